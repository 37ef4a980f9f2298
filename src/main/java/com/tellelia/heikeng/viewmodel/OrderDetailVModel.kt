/*
 * Backs an order detail screen. Each network call runs in viewModelScope with the order id held in
 * orderId: loading the order, cancelling it, deleting it and fetching its fish number list.
 * Results go into LiveData only on success. Cancel and delete post "ORDER_REFRESH" on RxBus so
 * other listeners reload. The remaining methods are pure mappings that turn numeric status codes
 * and money strings into colors, labels and View visibility constants.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.dialog.DecimalFormatter
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.Actorderfol
import com.tellelia.heikeng.model.MyFishNumList
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.ApiResult
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class OrderDetailVModel : BViewModel<BRepository> {
    /**
     * Must be set before any request method is called, since each one sends it to the server as
     * is.
     */
    var orderId: String? = null
    val orderInfo = MutableLiveData<Actorderfol>()
    /**
     * Anchor view for the cancel tip popup; cancelOrder throws if it is still null when the server
     * answers with status 2.
     */
    var layout: LinearLayout? = null
    var isEnabled =true
    val payText = MutableLiveData<String>()
    val orderStatus = MutableLiveData<Int>(1)
    val fishNumList = MutableLiveData<List<MyFishNumList>>()
    constructor(application: Application) : super(application)

    /**
     * 加载订单详情页面
     */
    fun loadOrderInfo() {
        // A failed result leaves orderInfo untouched, so observers keep showing the previous
        // order.
        viewModelScope.launch {
            val result = repository.reqPage { ApiClient.service.actorderfolInfo(orderId) }
            if(ApiResult.isSuccess(result)){

                    orderInfo.setValue(result.datas)

            }

        }
    }

    /**
     * Red for every status other than 4 and 9, null included; statuses 4 and 9 get dark grey.
     */
    fun getStatusColor(status: Int?): Int {
        if (status != 4) {
            if (status != 9) {
                return Color.parseColor("#FF0000")
            }
        }
        return Color.parseColor("#333333")
    }

    /**
     * Returns str2 only for status 9, and str1 for any other status including null.
     */
    fun formatStatusText(status: Int?, str1: String?, str2: String?): String {
        var text = ""
        if (status != 9) {
            text += str1
        } else {
            text += str2
        }
        return text
    }

    /**
     * Blue only for status 0; null and every other status get dark grey.
     */
    fun getHighlightColor(status: Int?): Int {
        if (status != 0) {
            return Color.parseColor("#333333")
        }
        return Color.parseColor("#0CA2FA")
    }

    /**
     * Cancel is offered for statuses 0, 1 and 6 only.
     */
    fun getCancelVisibility(status: Int?): Int {
        var visibility = View.GONE
        if (status != null && status == 0) visibility = View.VISIBLE
        if (status != null && status == 1) visibility = View.VISIBLE
        if (status != null && status == 6) visibility = View.VISIBLE
        return visibility
    }

    /**
     * Status 3 alone is not enough: refundDisplay must also be null or empty.
     */
    fun getRefundVisibility(status: Int?, refundDisplay: String?): Int {
        var visibility = View.GONE
        if (TextUtils.isEmpty(refundDisplay) && status != null && status == 3) visibility =
            View.VISIBLE
        return visibility
    }

    fun getConfirmVisibility(status: Int?, confirmDisplay: String?): Int {
        var visibility = View.GONE
        if (TextUtils.isEmpty(confirmDisplay) && status != null && status == 2) visibility =
            View.VISIBLE
        return visibility
    }

    /**
     * pay is compared as text, so only the exact string "1" together with status 0 shows the
     * control; a null pay compares false.
     */
    fun getEditVisibility(pay: String?, status: Int?): Int {
        var visibility = View.GONE
        if (pay.equals("1")) {
            if (status != null && status == 0) {
                visibility = View.VISIBLE
            }
        }
        return visibility
    }

    fun getPayButtonText(deposit:String?)=if(TextUtils.isEmpty(deposit)){
        "付全款"
    }else{
        if(deposit!!.toDouble()>0){
            "付 款"
        }else{
            "付全款"
        }
    }
    fun getDepositText(deposit:String?)=if(TextUtils.isEmpty(deposit)){
        "支付定金"
    }else{
        if(deposit!!.toDouble()>0){
            "支付定金￥"+deposit
        }else{

            "支付定金"
        }
    }

    fun getBalanceVisibility(status: Int?, bz: String?, deposit: String?): Int {
        // Any positive deposit hides the row before status is checked. For example, deposit "0",
        // status 0 and bz "12.5" give VISIBLE, while deposit "20" gives GONE whatever bz is.
        if (!TextUtils.isEmpty(deposit) && deposit!!.toDouble() > 0) {
            return View.GONE
        }
        return if (status != null && status == 0) {
            if (!TextUtils.isEmpty(bz) && bz!!.toDouble() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
    }


    fun getDepositVisibility(deposit: String?) =
        if (!TextUtils.isEmpty(deposit) && deposit!!.toDouble() > 0) {
            View.VISIBLE
        } else View.GONE

    /**
     * If either value is empty, only the plain label is returned.
     */
    fun getTailPaymentText(frontMoney: String?, totalAmount: String?): String {
        if (TextUtils.isEmpty(frontMoney) && TextUtils.isEmpty(totalAmount)) {
            return "支付尾款"
        }

        if (TextUtils.isEmpty(frontMoney)) {
            return "支付尾款"
        }

        if (TextUtils.isEmpty(totalAmount)) {
            return "支付尾款"
        }

        // 计算尾款：总价 - 定金
        val total = totalAmount!!.toDouble()
        val deposit = frontMoney!!.toDouble()
        val correctTailAmount = total - deposit

        return "支付尾款" + DecimalFormatter.formatFloor(correctTailAmount)
    }

    fun cancelOrder(cancelReason: String?) {
        viewModelScope.launch {


            val result = repository.reqPage { ApiClient.service.cancel(orderId,cancelReason) }
            // The status 2 check and ok(true) are evaluated independently. On status 2 the refresh
            // and reload wait in the lambda passed to TipsPopup.showText. That path needs context,
            // message and layout all non-null, or !! throws.
            if(result.status==2){
                TipsPopup.showText(repository.context!!, result.message!!, layout!!) {
                    RxBus.get().post("ORDER_REFRESH", "")
                    loadOrderInfo()
                }
            }
            if(result.ok(true)){
                RxBus.get().post("ORDER_REFRESH", "")
                loadOrderInfo()
            }


        }
    }

    fun deleteOrder() {
        viewModelScope.launch {


            val result = repository.reqPage { ApiClient.service.orderDel(orderId) }
            if(ApiResult.isSuccess(result)){
                // Listeners are notified before the screen closes; repository.context must be an
                // Activity for the finish call.
                RxBus.get().post("ORDER_REFRESH", "")
                (repository.context as Activity).finish()
            }


        }
    }
fun fetchFishNumList(){
    viewModelScope.launch {
        val result = repository.reqLoading { ApiClient.service.getFishNumList(orderId) }
        if(ApiResult.isSuccess(result)){
            fishNumList.setValue(result.datas)
        }
    }
}
    fun getRefundActionVisibility(status: Int?): Int {
        // Visible only for statuses 3 and 4.
        return if (status == 3 || status == 4) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getTotalLabel(status: Int?): String {
        // Only status 9 switches to the refund amount label; 0, null and all other values show the
        // total label.
        return when (status) {
            0 -> "共计"
            9 -> "退款金额"
            else -> "共计"
        }
    }


    fun getStatusVisibility(status: Int?): Int {
        // Visible for statuses 2, 3, 4 and 6; null stays GONE.
        var visibility = View.GONE
        if (status != null && status == 2)
            visibility = View.VISIBLE
        if (status != null && status == 3)
            visibility = View.VISIBLE
        if (status != null && status == 4)
            visibility = View.VISIBLE
        if (status != null && status == 6)
            visibility = View.VISIBLE
        return visibility
    }
}
