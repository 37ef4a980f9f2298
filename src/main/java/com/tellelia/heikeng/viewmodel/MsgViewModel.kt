/*
 * Gives its BRViewModel base the paged message-list request, which reads repository.page each time
 * it runs, and marks single messages as read.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class MsgViewModel(application: Application) : BRViewModel<BRRepository>(application) {

    /**
     * 发起请求
     *
     * @return 请求结果
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> =
        {
            ApiClient.service.msgList(repository.page)
        }


    /**
     * 将消息标记为已读
     *
     * @param dataId 信息id
     */
    fun markAsRead(dataId: String) {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.msgRead(dataId)
            }
            // REFRESH_USER is posted only after the server accepts the read mark, so subscribers
            // reload user data.
            if (resp.ok()) {
                RxBus.get().post("REFRESH_USER", "")
            }
        }
    }
}
