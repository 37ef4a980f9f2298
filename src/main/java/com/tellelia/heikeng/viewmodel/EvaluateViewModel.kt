/*
 * Pages through the list for one fid. Set fid before the first load, since the request block reads
 * it each time a page is fetched.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class EvaluateViewModel(application: Application) : BRViewModel<BRRepository>(application) {
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
            ApiClient.service.getListByFid(fid, repository.getPage())
        }
    var fid: String = ""
}
