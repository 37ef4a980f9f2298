/*
 * Backs a personal home screen. It keeps the cached user in LiveData and refreshes it from the
 * server, fetches call credentials to open a video chat screen, loads contact text, and shows an
 * app code in a share popup anchored on a layout. getUserInfo saves and publishes the user. When
 * pendingKId is "1", it clears the flag and chains into fetchUrl with the fishpond k_id, and
 * fetchUrl passes the returned appcode to showAppCode. setLayout must be given a non-null layout
 * before showAppCode gets a non-empty url, because the popup reads layout with !!.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.activity.VideoChatViewActivity
import com.tellelia.heikeng.dialog.ShareHelper
import com.tellelia.heikeng.model.InfoBean
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.Resp
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

class HomeMyVModel(application: Application) : BViewModel<BRepository>(application) {
    val userLiveData = MutableLiveData(User.get())
    private var layout: LinearLayout? = null
    fun setLayout(value: LinearLayout?) {
        layout = value
    }
    var pendingKId: String? = "" // 为 "1" 时，刷新用户信息后按鱼塘 k_id 获取 appcode

    val contact = MutableLiveData<String?>()

    fun getServiceInfo() =
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.getServiceInfo()
            }

            if (resp.ok(false)) {
                // The four extras go to the started activity under these exact keys, so renaming a
                // key on either side breaks the call setup.
                ActivityJumper.startActivityWithBundle(
                    repository.context, VideoChatViewActivity::class.java, Bundle().apply {
                        putInt("uid", resp.data()!!.uid)
                        putString("token", resp.data()?.token)
                        putString("channel", resp.data()?.channel)
                        putString("appid", resp.data()?.appid)
                    })
            }
        }

    fun fetchUrl(kId: String?) {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.getAppCode(kId, "1")
            }
            if (resp.ok()) {
                val url = resp.getDatas()?.appcode
                showAppCode(url)
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.getUser()
            }
            if (resp.ok(false)) {
                resp.data()?.save()
                userLiveData.value = resp.getDatas()

                // The equals("1") check alone decides this branch. Clearing pendingKId before
                // fetchUrl means one request produces one appcode lookup, even if getUserInfo runs
                // again.
                if (!TextUtils.isEmpty(pendingKId) && pendingKId.equals("1")) {
                    pendingKId = ""
                    val kId=userLiveData.value?.fishpond?.k_id
                    fetchUrl(kId)
                }


                // The refresh indicator is stopped in both branches, so it ends whether or not the
                // request succeeds.
                getBView().refreshing(false)

            }else{
                getBView().refreshing(false)

            }

        }
    }

    fun getInfo() {
        // The response reaches onInfoLoaded through doOnNext, so contact only changes when that
        // response is ok.
        repository.wrapPageObservable(ApiClient.service.getInfoget())
            .doOnNext { this.onInfoLoaded(it) }
            .subscribe()
    }

    private fun onInfoLoaded(resp: Resp<InfoBean>) {
        if (resp.ok(false)) {
            contact.value = (resp.data() as InfoBean).lianxiwomen
        }
    }

    /**
     * For money "10" and donge "2.5", this returns "余额：10 冻结:2.5元". A donge of "0", "abc" or null
     * gives "余额：10", because an unparsable value counts as 0.0.
     */
    fun formatBalance(money: String?, donge: String?): String {
        if (donge == null) {
            return "余额：$money"
        }
        return if ((donge.toDoubleOrNull() ?: 0.0) > 0) {
            "余额：$money 冻结:${donge}元"
        } else {
            "余额：$money"
        }
    }

    fun showAppCode(url: String?) {
        // A null or empty url returns before the !! unwraps, so only a real url needs a context
        // and a layout.
        if (TextUtils.isEmpty(url)) {
            return
        }
        ShareHelper.showSharePopup(repository.context!!, url!!, layout!!)
    }
}
