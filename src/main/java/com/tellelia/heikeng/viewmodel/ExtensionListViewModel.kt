/*
 * Supplies a paged list request and cancels a single entry once the user confirms. getRequestBlock
 * hands the base class a block that fetches the page held in repository.page. cancelExtension
 * shows a confirmation popup anchored to container. On confirmation it calls the cancel endpoint
 * under a loading indicator and, if the result is ok, publishes the entry's position through
 * index.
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

class ExtensionListViewModel constructor(application: Application) :
    BRViewModel<BRRepository>(application) {

    val index: MutableLiveData<Int> = MutableLiveData()

    /**
     * Must be assigned before cancelExtension runs, since the popup call asserts it is non-null
     * and throws otherwise.
     */
    var container: LinearLayout? = null

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        return { ApiClient.service.getActList(repository.page) }
    }

    fun cancelExtension(kId: String, pos: Int) {
        TipsPopup.showText(repository.context!!

            , "确定取消推广么？", container!!, object : StringCallback {
                override fun onValue(value: String?) {
                    viewModelScope.launch {
                        val result = repository.reqLoading {
                            ApiClient.service.recommendhostCancel(kId)
                        }
                        if (result.ok(true)) {
                            index.value = pos
                        }
                    }
                }
            })
    }


}
