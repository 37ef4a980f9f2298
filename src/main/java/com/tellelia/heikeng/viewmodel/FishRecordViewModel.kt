/*
 * Gives the base view model a request that fetches the fish count list for the repository's
 * current page.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class FishRecordViewModel(application: Application) : BRViewModel<BRRepository>(application){
    override fun getRequestBlock(): suspend (() -> ApiResult<*>) =
        {
            ApiClient.service.getFishNumList(repository.getPage())
        }
}
