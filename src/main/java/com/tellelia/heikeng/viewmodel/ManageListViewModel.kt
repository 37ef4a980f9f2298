/*
 * Loads a paged user list through the shared view-model base and opens BusinessListActivity for a
 * chosen entry.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import com.tellelia.heikeng.activity.BusinessListActivity
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper

class ManageListViewModel(
    application: Application,
) :BRViewModel<BRRepository>(application)
{


    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        ApiClient.service.getUserList(repository.getPage())
    }

    /**
     * The entry's id is passed to BusinessListActivity under the "id" key of the bundle, and the
     * start uses the repository's context.
     */
    fun openBusinessList(data_id: String) {
        val context  =repository.getContext()
        val bundle  = Bundle()
        bundle.putString("id",data_id)
        ActivityJumper.startActivityWithBundle(context, BusinessListActivity::class.java,bundle)
    }

}
