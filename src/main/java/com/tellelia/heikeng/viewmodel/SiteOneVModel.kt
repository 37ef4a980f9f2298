/*
 * Backs a fishpond list by supplying the paged request, deciding whether an item's string list is
 * shown, and opening a detail screen for an id.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.activity.SiteDetailActivity
import com.tellelia.heikeng.model.FishpondBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper

class SiteOneVModel(application: Application) : BRViewModel<BRRepository>(application) {
    private val fishpondLiveData: MutableLiveData<List<FishpondBean>> = MutableLiveData()
    /**
     * These filters are fixed, so every page request uses sort "reads" with an empty category and
     * keyword; only the page changes.
     */
    val sortBy: String = "reads"
    val category: String = ""
    val keyword: String = ""
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        ApiClient.service.fishpondList(sortBy, category, keyword, repository.page)
    }

    fun listVisibility(list: ArrayList<String>?): Int {
        // Only the first element is checked: null, [] and ["", "a"] give GONE, while ["a", ""]
        // gives VISIBLE.
        if (list == null) return View.GONE
        if (list.size == 0) return View.GONE
        if (TextUtils.isEmpty(list[0])) return View.GONE
        return View.VISIBLE
    }


    fun openDetail(id: String) {
        val bundle = Bundle()
        // SiteDetailActivity receives the id under the key "id".
        bundle.putString("id", id)
        ActivityJumper.startActivityWithBundle(
            repository.context, SiteDetailActivity::class.java,
            bundle
        )
    }

}
