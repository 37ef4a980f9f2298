/*
 * Supplies the paged list request to the BRViewModel base. The lambda reads category and the
 * repository's page each time it runs, so category must be set before loading starts.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class RedDetailsViewModel(application: Application):BRViewModel<BRRepository>(application){
    var category:String? = null
    val messageLiveData = MutableLiveData<String>()

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        return { ApiClient.service.getList(category, repository.getPage()) }
    }


}
