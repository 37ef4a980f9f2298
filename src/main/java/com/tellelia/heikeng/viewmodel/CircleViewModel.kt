/*
 * Loads paged fishpond lists through the base request block, passing the repository's current
 * page. The exposed textWatcher restarts loading from the first request when the typed text
 * changes.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextUtils
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class CircleViewModel(application: Application) : BRViewModel<BRRepository>(application) {
    var keyword: String? = ""
        set(value) {
            field = value
            // Observers are notified with id 15 on every assignment, even when the value is
            // unchanged.
            notifyChange(15)
        }

    val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            val text = editable.toString()
            // 搜索关键字
            if (!TextUtils.isEmpty(searchText) && text == searchText) {
                return
            }
            searchText = text
            launchFirstRequest()
        }
    }


    var searchText: String = ""

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        return suspend {
            ApiClient.service.fishpond(repository.page)
        }
    }
}
