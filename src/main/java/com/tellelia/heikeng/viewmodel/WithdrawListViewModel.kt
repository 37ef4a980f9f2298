package com.tellelia.heikeng.viewmodel

import com.torverio.base.net.ApiResult
import android.app.Application
import com.tellelia.heikeng.model.Withdrawlist
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.Resp

class WithdrawListViewModel(application: Application) : BRViewModel<BRRepository>(application) {
    var userToken: String = ""


    /**
     * userToken and the page are read when the request runs, not when getRequestBlock is called.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        return {
            ApiClient.service.withdrawlist(userToken, repository.page)
        }
    }

}
