/*
 * Holds the filters for a paged log list and supplies the request that the paging base class runs.
 * keyword, endDate, startDate, chatType and the repository's current page are passed to getlogs in
 * that order. selectType and the text watcher call refreshFilterState to keep hasFilter up to
 * date, and clearFilter resets every filter at once. reloadList restarts loading from the first
 * request.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.activity.BusinessListActivity
import com.tellelia.heikeng.activity.ChoseMoveActivity
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder

/**
 * 记录分页与筛选 ViewModel。
 */
class RecordVModel(application: Application) : BRViewModel<BRRepository>(application) {

    var searchText: String? = ""
    var keyword: String? = ""
    val keywordData = MutableLiveData("")
    val selectedType = MutableLiveData(-1)
    var chatType: String = ""
    val hasFilter = MutableLiveData(false)
    @Bindable
    var startDate: String = ""
        set(value) {
            field = value
            notifyChange(BR.startDate)
        }

    @Bindable
    var endDate: String = ""
        set(value) {
            field = value
            notifyChange(BR.endDate)
        }

    override fun getRequestBlock(): suspend () -> ApiResult<*> =
        { ApiClient.service.getlogs(keyword, endDate, startDate, chatType, repository.page) }

    fun reloadList() = launchFirstRequest()

    fun clearFilter() {
        selectedType.value = -1
        chatType = ""
        startDate = ""
        endDate = ""
        keywordData.value = ""
        // keyword falls back to searchText, not to an empty string, so a typed search survives
        // clearing the filters.
        keyword = searchText
        hasFilter.value = false
    }

    // 任一筛选条件被设置时 hasFilter 为 true
    fun refreshFilterState() {
        val type = selectedType.value
        // Only keywordData, the two dates and selectedType count here; keyword and chatType are
        // not checked. A null selectedType also counts as a filter.
        val noFilter =
            TextUtils.isEmpty(keywordData.value) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(
                endDate
            ) && type != null && type == -1
        hasFilter.value = !noFilter
    }

    fun selectType(i: Int) {
        selectedType.value = i
        // Only 0, 1 and 2 map to a chatType. Any other index updates selectedType but leaves
        // chatType as it was. For example, selectType(-1) after selectType(2) keeps 群, yet
        // hasFilter becomes false if nothing else is set.
        when (i) {
            0 -> {
                chatType = "朋友圈"
            }
            1 -> {
                chatType = "朋友"
            }
            2 -> {
                chatType = "群"
            }
        }
        refreshFilterState()
    }

    fun openChoseMove() {
        // Request code 10086 comes back with the result to the calling Activity.
        ActivityJumper.startActivityForResult(
            repository.context as Activity, ChoseMoveActivity::class.java, BundleBuilder()
                .putString("type", "1")
                .getBundle(), 10086
        )
    }

    fun openBusinessList(id: String) {
        ActivityJumper.startActivityWithBundle(
            repository.context,
            BusinessListActivity::class.java,
            Bundle().apply {
                putString("id", id)
            }
        )
    }

    val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            // Recomputes hasFilter from the current state; the edited text itself is not read
            // here.
            refreshFilterState()
        }
    }
}
