/*
 * Supplies the base view model with a paged search request that sends the current keyword and the
 * repository's page to getUserinfoMore.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class BusinessListVModel(application: Application) : BRViewModel<BRRepository>(application) {

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        // The lambda reads keyword each time it runs, so a setKeyword call before the next request
        // changes what is sent.
        return { ApiClient.service.getUserinfoMore(keyword, repository.page) }
    }

    private var keyword: String? = ""

    fun getKeyword(): String? {
        return keyword
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
