/*
 * Drives a list page. The first request resets the repository's page to 0 and hands the subclass's
 * request block to the repository, along with whether the adapter is still empty and the refresh
 * flag. The class also keeps a lazily created PropertyChangeRegistry, so data binding callbacks
 * can be added, removed and notified. Toasts are shown through the bound view's context.
 */
package com.torverio.base.base

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.viewModelScope
import com.torverio.base.mvp.ListPage
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BRViewModel<R : BRRepository>(application: Application) : BViewModel<R>(application) {
    var needRefresh: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun createRepository() = BRRepository() as R

    fun isNeedRefresh() = needRefresh

    fun reqMore(): Job = viewModelScope.launch {
        repository.reqListDefault()
    }

    /**
     * Throws ClassCastException if the bound view is not a ListPage.
     */
    override fun getBView(): ListPage<*> = requireBView() as ListPage<*>

    abstract fun getRequestBlock(): suspend () -> ApiResult<*>
    override fun onPageReady() {}

    override suspend fun firstReqImpl() {
        super.firstReqImpl()
        // An adapter with no rows marks the first load. A page that already shows items passes
        // false even though the page is reset to 0.
        val isFirstReq = getBView().adapter().data.isEmpty()
        repository.setPage(0)
        repository.reqListWith(
            isFirstReq,
            isNeedRefresh(),
            getRequestBlock()
        )
    }

    @Transient
    private var callbackRegistry: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            // The registry is only created by the first add, so remove and notify return without
            // doing anything until a callback has been added.
            if (callbackRegistry == null) {
                callbackRegistry = PropertyChangeRegistry()
            }
        }
        this.callbackRegistry!!.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (callbackRegistry == null) {
                return
            }
        }
        callbackRegistry!!.remove(callback)
    }

    override fun notifyChange(propertyId: Int) {
        synchronized(this) {
            if (callbackRegistry == null) {
                return
            }
        }
        callbackRegistry!!.notifyCallbacks(this, propertyId, null)
    }

    override fun toast(s: String?) {
        ToastUtils.showToast(getBView().context(), s)
    }

}
