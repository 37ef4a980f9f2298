/*
 * Backs a followed-items list by supplying the paged follow request and handling unfollowing.
 * Unfollowing shows a confirmation popup and sends the request only from its callback. On success
 * it publishes the item's index through selectedIndex.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

class MyFollowVModel(application: Application) : BRViewModel<BRRepository>(application) {

    /**
     * Holds the list position of the last item whose unfollow request succeeded.
     */
    val selectedIndex = MutableLiveData<Int>()
    var container: LinearLayout? = null

    override fun getRequestBlock(): suspend () -> ApiResult<*> = { ApiClient.service.collectList(repository.page) }

    fun toCancel(fid: String?, index: Int) {
        // Both repository.context and container must be set before this call, or the !! throws.
        TipsPopup.showText(repository.context!!, "确定取消关注么？", container!!, object : StringCallback {
            override fun onValue(value: String?) {
                viewModelScope.launch {
                    repository.reqLoading { ApiClient.service.collectIndex(fid) }.let {
                        if (it.ok(true)) {
                            selectedIndex.value = index
                        }
                    }
                }
            }
        })
    }
}
