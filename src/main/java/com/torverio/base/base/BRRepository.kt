/*
 * Runs paged list requests for a ListPage view and pushes each result into its adapter, refresh
 * indicator and LoadSir status. reqListWith stores the request block and sets the page to 1.
 * reqListDefault calls nextPage and reruns that stored block, so reqListWith must run first. Both
 * go through reqList, which replaces the list on page 1 or below, appends on later pages, and sets
 * the load-more state from apiResult.more(page). Any exception except cancellation is turned into
 * a returned Resp with code -12 instead of being thrown.
 */
package com.torverio.base.base

import android.util.Log
import com.torverio.base.mvp.ListPage
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import com.torverio.base.error.ErrorMessages
import com.torverio.base.status.ErrorCallback
import com.torverio.base.status.NoNetworkCallback
import com.torverio.base.status.RetryCallback
import com.torverio.base.status.ServerErrorCallback
import java.util.concurrent.CancellationException

open class BRRepository : BRRepositoryBase() {

    /**
     * Set only by reqListWith; calling reqListDefault before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiFunc: suspend () -> ApiResult<*>

    /**
     * Casts bView, so a view that is not a ListPage throws ClassCastException here.
     */
    override fun view(): ListPage<*> {
        return bView as ListPage<*>
    }

    suspend fun <T : ApiResult<*>> reqListWith(
        showStatus: Boolean,
        refresh: Boolean,
        block: suspend () -> T
    ): T {
        apiFunc = block
        setPage(1)
        return reqList<T>(showStatus, refresh, block);
    }

    suspend fun reqListDefault(): ApiResult<*> {
        // The page is moved before the request; if the request throws, reqList subtracts one from
        // it again.
        nextPage()
        return reqList<ApiResult<*>>(false, false, apiFunc)
    }

    private suspend fun <T : ApiResult<*>> reqList(
        showStatus: Boolean,
        refresh: Boolean,
        block: suspend () -> T
    ): T {
        try {
            if (showStatus) {
                bView.loadService?.showCallback(RetryCallback::class.java)
            }
            val apiResult = block()
            // onListReceive sees every successful result, including code 10, before any branching.
            view().onListReceive(apiResult)
            // Code 10 leaves the adapter and load-more state untouched: it only ends the status or
            // refresh spinner and then calls toLogin.
            if (apiResult.code() == 10) {
                if (showStatus) {
                    bView.loadService?.showCallback(ServerErrorCallback::class.java)
                } else {
                    if (view().isNeedRefresh()) {
                        view().refreshing(false)
                    }
                }
                bView.toLogin()
            } else {
                if (getPage() <= 1) {
                    //有数据为空
                    if (apiResult.empty()) {
                        Log.e("-ff-", "isEmpty=: $refresh")
                        if (apiResult.code() == 0) {
                            bView.toast(apiResult.msg())
                        }
                        // On refresh, an empty list is set so old rows disappear; otherwise
                        // ErrorCallback is shown and the adapter keeps its rows.
                        if (refresh) {
                            view().adapter().setList(apiResult.data() as Collection<Nothing>)
                            bView.loadService?.showSuccess()
                        } else {
                            view().loadService?.showCallback(ErrorCallback::class.java)
                        }
                    } else {
                        view().adapter().setList(apiResult.data() as Collection<Nothing>);
                        bView.loadService?.showSuccess()
                    }
                } else {
                    view().adapter().addData(apiResult.data() as Collection<Nothing>)
                }
                if (view().isNeedRefresh()) {
                    view().refreshing(false)
                }
                // loadMoreComplete keeps paging open; loadMoreEnd stops further load-more calls.
                if (apiResult.more(getPage())) {
                    view().adapter().loadMoreModule.loadMoreComplete()
                } else {
                    view().adapter().loadMoreModule.loadMoreEnd()
                }
            }
            return apiResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace();
            if (showStatus) {
                bView.loadService?.showCallback(NoNetworkCallback::class.java)
            } else {
                // Without the status layer, a refreshable page only stops its spinner; a toast is
                // shown only when the page does not use refresh.
                if (view().isNeedRefresh()) {
                    view().refreshing(false)
                } else {
                    view().toast(ErrorMessages.toUserMessage(e))
                }
            }

            // Example: page 2 fails, load-more shows failure and the page returns to 1; a failed
            // first page drops it to 0.
            if (getPage() >= 1) {
                view().adapter().loadMoreModule.loadMoreFail()
                setPage(getPage() - 1)
            }
            return Resp<Any>(
                -12,
                ErrorMessages.toUserMessage(e)
            ) as T
        }
    }



}
