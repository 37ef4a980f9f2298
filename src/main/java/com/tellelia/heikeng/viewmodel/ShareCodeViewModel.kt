/*
 * Loads the current user, then requests an app code for the user's fishpond k_id and shows it in a
 * share popup inside container. loadUserInfo starts that chain.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.dialog.ShareHelper
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.launch

class ShareCodeViewModel(application: Application) : BViewModel<BRepository>(application) {
    var container: LinearLayout? = null

    val userLiveData = MutableLiveData<User>()

    fun fetchAppCode(kId: String?) {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.getAppCode(kId, "1")
            }
            if (resp.ok()) {
                showAppCode(resp.datas?.appcode)
            }
        }
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.getUser()
            }
            if (resp.ok(false)) {
                userLiveData.value = resp.datas
                // The safe calls pass a null k_id on unchanged when the user or its fishpond is
                // missing.
                fetchAppCode(userLiveData.value?.fishpond?.k_id)
            }
        }
    }

    fun showAppCode(code: String?) {
        // A null or empty code returns without showing anything.
        if (TextUtils.isEmpty(code)) {
            return
        }
        // container and repository.context must be non-null here, or the !! operators throw
        // NullPointerException, so container has to be set before loadUserInfo runs.
        ShareHelper.showSharePopup(repository.context!!, code!!, container!!)
    }
}
