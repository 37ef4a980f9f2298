package com.tellelia.heikeng.viewmodel

import android.app.Application

import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

/**
 * Uses the generic BRRepository only for its page number; the request itself goes directly through
 * ApiClient.
 */
class WxMsgVModel(application: Application) : BRViewModel<BRRepository>(application) {

    // Loads the WeChat message list for the repository's current page.
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        ApiClient.service.wxMsgList(repository.getPage())
    }
}
