/*
 * Drives a paged order list and formats each order row. getRequestBlock supplies the fetch and
 * reads userToken, keyword and the repository's current page each time it runs, so a keyword
 * changed before the next load changes the query. The status helpers map a status code to a label,
 * an amount, a colour and a visibility.
 */
package com.tellelia.heikeng.viewmodel

import com.torverio.base.net.ApiResult
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.activity.OrderDetailActivity
import com.tellelia.heikeng.fragment.HostContext
import com.tellelia.heikeng.model.Actorderfol
import com.tellelia.heikeng.model.FishpondBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.Resp
import com.torverio.base.util.ActivityJumper

class OrderListViewModel(application: Application) : BRViewModel<BRRepository>(application) {

    var host: HostContext? = null
    var userToken: String = ""
    var keyword: String = ""

    private val orderList = MutableLiveData<List<FishpondBean>>()

    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        ApiClient.service.actorderfol(userToken, keyword, repository.page)
    }

    /**
     * Status 9 picks the refund label. A status of 0, null or any other code gets the same total
     * label.
     */
    fun statusText(status: Int?): String = when (status) {
        9 -> "退款金额"
        0 -> "共计"
        else -> "共计"
    }

    fun amountLabel(status: Int?, total: String?, refund: String?): String = when (status) {
        9 -> "$refund"
        else -> "$total"
    }

    fun statusColor(status: Int?): Int = when (status) {
        1 -> Color.parseColor("#FF0000")
        0 -> Color.parseColor("#FF0000")
        else -> Color.parseColor("#333333")
    }

    fun statusVisibility(status: Int?): Int = when (status) {
        1 -> View.VISIBLE
        0 -> View.VISIBLE
        else -> View.GONE
    }

    // 跳转订单详情
    fun openOrderDetail(id:String) {
        // host must be set first. The id travels under the key "id" with request code REQ.
        ActivityJumper.startFragmentForResult(host!!, OrderDetailActivity::class.java,Bundle().apply { putString("id",id) },REQ)
    }

    companion object {
        private const val REQ = 10086
    }
}
