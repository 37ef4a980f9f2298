/*
 * Loads areas under the parent id held in areaId, one repository page at a time.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class AreaSelectViewModel(application: Application) : BRViewModel<BRRepository>(application) {
    override fun getRequestBlock(): suspend (() -> ApiResult<*>) = {
        ApiClient.service.getArea(areaId, repository.getPage())
    }

    /**
     * Read anew on every request, so a change applies to the next page load.
     */
    var areaId = "0"

}
