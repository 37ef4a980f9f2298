/*
 * Holds a search keyword fed by a text watcher and supplies the base view model with a paged
 * getlogs request; each accepted text change stores the new keyword and calls launchFirstRequest.
 * The bindable query is a separate field with its own setter and is not touched by the watcher.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextUtils
import androidx.databinding.Bindable
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult

class HomeSpaceVModel(application: Application) : BRViewModel<BRRepository>(application) {

    var keyword: String = ""

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        return { ApiClient.service.getlogs("", "", "", "", repository.page) }
    }

    @Bindable
    fun getQuery(): String? {
        return query
    }

    fun setQuery(query: String?) {
        this.query = query
        // 数据绑定字段 id
        notifyChange(15)
    }

    private var query: String? = ""

    private var watcher = object : SimpleTextWatcher() {

        // Skips only when a non-empty stored keyword equals the new text: stored "ab" with text
        // "ab" returns early, but stored "" with text "" still relaunches.
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            val keyword = editable.toString()
            if (!TextUtils.isEmpty(this@HomeSpaceVModel.keyword)&& keyword == this@HomeSpaceVModel.keyword) {
                return
            }
            this@HomeSpaceVModel.keyword = keyword
            launchFirstRequest()
        }

    }


    fun reset() {

    }


    fun getWatcher() = watcher
}
