/*
 * Lists spaces by time range for a paged list that the BRViewModel base drives. getRequestBlock
 * gives it the request to run, the binding helpers decide whether to show an item's first picture,
 * and openDetail opens the chosen item.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.activity.SpaceDetailActivity
import com.tellelia.heikeng.model.bean.DateBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper

class SiteTwoViewModel(application: Application) :
    BRViewModel<BRRepository>(application) {
    /**
     * These filter values are read-only and never change here, so every request sends the same
     * values.
     */
    val startDate = ""
    val endDate = ""
    private val dateListLive = MutableLiveData<ArrayList<DateBean>>()
    val keyword = ""

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        return {
            // repository.page is read each time the block runs, so each call asks for whatever
            // page the repository holds at that moment.
            ApiClient.service.bytimelist(
                startDate,
                endDate,
                keyword,
                repository.page
            )
        }
    }


    fun visibilityOfFirst(pictures: ArrayList<String>?): Int {
        // The picture is hidden when the list is null, when it is empty, or when its first entry
        // is empty.
        if (pictures == null) {
            return View.GONE
        }
        if (pictures.size == 0) {
            return View.GONE
        }
        return if (TextUtils.isEmpty(pictures[0])) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


    fun openDetail(id: String) {
        // SpaceDetailActivity gets the item id under the bundle key "id".
        ActivityJumper.startActivityWithBundle(repository.context, SpaceDetailActivity::class.java, Bundle().apply {
            putString("id",id)
        })
    }

}
