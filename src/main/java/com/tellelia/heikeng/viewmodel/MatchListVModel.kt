/*
 * Backs a match order list screen: it builds the paged list request from the session id, order
 * key, seat type, seat filter and page, and turns per-row actions into popups and API calls.
 * Setters fill the request fields and the popup anchor before any loading or action runs. Results
 * come back as string codes in stateLive ("1" to "5") and stateEvent, plus RxBus refresh events.
 * The remaining methods are binding helpers that map row fields to colors, labels or View
 * visibility values, where 0 is VISIBLE and 8 is GONE.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.activity.OrderDetailActivity
import com.tellelia.heikeng.activity.RechargeActivity
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.BitmapUtils
import com.tellelia.heikeng.dialog.MatchPopup
import com.tellelia.heikeng.dialog.RemarkDialog
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.popup.FinishSumPopup
import com.tellelia.heikeng.popup.RefundPopup
import com.tellelia.heikeng.popup.MatchSuccessPopup
import com.tellelia.heikeng.model.CountData
import com.tellelia.heikeng.model.CouponShare
import com.tellelia.heikeng.model.FishNum
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.model.OrderconSeat
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class MatchListVModel constructor(
    application: Application) : BRViewModel<BRRepository>(application) {

    /**
     * Round index kept as text. loadSeatName parses it to pick a seat, and both refresh events
     * post it as their payload.
     */
    var seatIndexLive = MutableLiveData("0")
    var stateEvent = MutableLiveData<String>()
    var userId: String? = ""
    private var sessionId: String? = ""
    private var userLive = MutableLiveData<User>(User.get())
    private var countLive = MutableLiveData<CountData>()
    var statusLive = MutableLiveData<String>()
    var seatIdLive = MutableLiveData<Int>()
    private var searchKey = ""
    private var extraInfo = ""
    private var defaultFee = ""
    private var tagText = ""
    var visibilityLive = MutableLiveData<Int>()

    var seatCount = ""

    private var fishCountLive = MutableLiveData<Int>()
    private var chosenSeatName = ""
    private var chosenSeatId = ""
    var listUserLive = MutableLiveData<ListUser>()
    var chosenIndex: Int? = 0
    var fishNumber: String = ""
    var orderId = ""

    /**
     * Result codes set below: "1" after a cancel, "2" after a seat pick is confirmed, "3" after a
     * fish number is saved, "4" after arrival, and "5" after settlement.
     */
    var stateLive = MutableLiveData<String>()

    private var showCouponLive = MutableLiveData(true)
    private var showSeatLive = MutableLiveData(false)
    private var showFeeLive = MutableLiveData(true)
    private var showPayLive = MutableLiveData(false)

    var remarkLive = MutableLiveData<String>()    // 备注
    private var seatType: String? = ""
    private var seatFilter: String? = ""
    private var orderKey: String? = ""
    var huiyuText: String? = ""


    var payTime = ""

    /**
     * Set only by selectPending. loadSeatName sends it to request the seat list.
     */
    private var pendingId: String? = null

    /**
     * "1" is set by chooseFishPay and "2" by selectPending. Both also switch loadingLive on.
     */
    var pendingType: String? = null

    /**
     * loadSeatName and loadAllSeats reset this to false on success and on failure alike.
     */
    var loadingLive = MutableLiveData(false)
    val pageNumberLive = MutableLiveData<Int>()

    @Override
    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        // The lambda reads the fields when it runs, not when it is built, so a setter called
        // before the next page load changes that request.
        return { ApiClient.service.getListUser(userId, getSessionId(), getOrderKey(), getSeatType(), getSeatFilter(), repository.getPage()) }
    }

    /**
     * Stored value is sent as the order key argument of the list request.
     */
    public open fun setOrderKey(orderKey: String?) {
        this.orderKey = orderKey

    }

    /**
     * 弹窗所依附的布局
     */
    private var seatLayout: LinearLayout? = null

    /**
     * Anchor view for every popup here. Most callers force-unwrap it, so it must be set before any
     * action or seat load.
     */
    public open fun setSeatLayout(seatLayout: LinearLayout?) {
        this.seatLayout = seatLayout
    }

    /**
     * 加载鱼位
     */
    public fun loadSeatName() {
        // Quiet request for the seats of the pending order. On success it reads the name and id at
        // seatIndexLive, then shows the whole list in MatchSuccessPopup.
        viewModelScope.launch {
            val loadCourse = repository.reqQuiet<List<OrderconSeat>> {
                ApiClient.service.setOrderconOneSeat(getPendingId())
            }
            if (loadCourse.ok()) {
                loadingLive.value = false
                val listSeats = loadCourse.datas
                var name = ""
                var id = ""
                // seatIndexLive holds the 0-based page (round) index, as MatchGroupToActivity
                // numbers the pages. toInt() throws NumberFormatException on non-numeric text, and
                // an index past the list throws too.
                name = listSeats!!.get(seatIndexLive.value!!.toInt()).seat_name ?: ""
                id = listSeats!!.get(seatIndexLive.value!!.toInt()).seat_id ?: ""
                // The context must be an Activity, or the cast throws. The confirm callback
                // ignores the popup's value and stores the name and id read above, so fishNumber
                // holds a seat name here.
                MatchSuccessPopup.show(repository.getContext() as Activity, listSeats!!, name, seatLayout!!, object : StringCallback {
                    override fun onValue(value: String) {
                        fishNumber = name
                        orderId = id
                        stateLive.value = "2"
                    }
                })
            } else {
                loadingLive.value = false
            }
        }
    }

    /**
     * remarkLive changes only on a successful save, so a failed call keeps the old remark on
     * screen.
     */
    public fun setRemark(k_id: String, remark: String) {
        viewModelScope.launch {
            repository.reqLoading<Any> {
                ApiClient.service.setMark(k_id, remark)
            }.let { resp ->
                if (resp.ok()) {
                    remarkLive.value = remark
                }
            }
        }
    }



    public fun setTagText(tagText: String) {
        this.tagText = tagText
    }

    //    -------userId的get、set---------------------




    fun getCancelVisibility(state: String?, state1: String?): Int {
        // This is a substring test, so any state containing '0' hides the view. For example "10"
        // returns 8, and so does a state1 of "3". Two empty inputs return 0.
        if (!TextUtils.isEmpty(state) && state!!.contains("0")) {
            return 8
        }
        if (!TextUtils.isEmpty(state1) && state1!!.contains("3")) {
            return 8
        }
        return 0
    }

    public fun getSessionId(): String? {
        return sessionId
    }

    public fun setSeatFilter(seatFilter: String?) {
        this.seatFilter = seatFilter

    }



    public fun setSeatType(seatType: String?) {
        this.seatType = seatType

    }



    public fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey

    }

    /**
     * The fishNumber parameter shadows the field, so the field keeps its value. On success the
     * returned huiyu value is kept for display and the state moves to "3".
     */
    fun loadFishNum(seatId: String?, fishNumber: String) {
        viewModelScope.launch {

            val resp = repository.reqLoading<FishNum> {
                ApiClient.service.setOrderconFishNum(seatId, fishNumber)
            }
            if (resp.ok()) {
                huiyuText = resp.datas?.huiyu
                stateLive.value = "3"

            }
        }
    }

    public fun setChosenSeatId(chosenSeatId: String) {
        this.chosenSeatId = chosenSeatId
    }



    /**
     * Visible only when the text parses to a positive number. "0.5" gives 0, while "0" or empty
     * gives 8. Non-numeric text throws NumberFormatException.
     */
    fun getFeeVisibility(fee: String?): Int {
        if (!TextUtils.isEmpty(fee)) {
            if (fee!!.toDouble()>0) {
                return 0
            }
        }
        return 8
    }


    /**
     * Same rule as getFeeVisibility, applied to a money amount.
     */
    fun getPayVisibility(money: String?): Int {
        if (!TextUtils.isEmpty(money)) {
            if (money!!.toDouble()>0) {
                return 0
            }
        }
        return 8
    }

    public fun getOrderKey(): String? {
        return orderKey
    }

    /**
     * Sets only the pending type and the loading flag. No request is sent from here.
     */
    public fun chooseFishPay() {
        pendingType = "1"
        loadingLive.value = true
    }

    public fun getFishCountLive(): MutableLiveData<Int> {
        return fishCountLive
    }

    /**
     * 结束场次
     */
    fun endSessions() {
        // Ends the current session using sessionId. On success it posts the refresh event first
        // and then sets stateEvent to "3".
        viewModelScope.launch {
            repository.reqLoading<Any> {
                ApiClient.service.setstate(getSessionId())
            }.let { resp ->
                if (resp.ok(true)) {
                    // Listeners get the seat index string here, as under REFRESH_MATCH.
                    RxBus.get().post("REFRESH_ACTIVE_LIST", seatIndexLive.value)
                    stateEvent.value = "3"
                }
            }
        }
    }


    public fun getSeatLayout(): LinearLayout? {
        return seatLayout
    }


    /**
     * The server message is toasted whatever the outcome. Only on success is the first page
     * reloaded and REFRESH_MATCH posted.
     */
    fun loadAllSeats() {
        viewModelScope.launch {

            val loadCourse = repository.reqLoading<Any> {
                ApiClient.service.setOrderconAllSeat(userId)
            }
            Toast.makeText(repository.getContext(), loadCourse.msg(), Toast.LENGTH_LONG).show()
            if (loadCourse.ok()) {
                loadingLive.value = false
                launchFirstRequest()
                RxBus.get().post("REFRESH_MATCH", seatIndexLive.value)
            } else {
                loadingLive.value = false
            }
        }
    }


    public fun getPendingId(): String? {
        return pendingId
    }









    /**
     * Records which order is pending and raises the loading flag. loadSeatName later uses the
     * stored id.
     */
    public fun selectPending(pendingId: String) {
        pendingType = "2"
        this.pendingId = pendingId
        loadingLive.value = true

    }



    fun getTagText(): String {
        return tagText
    }


    public fun getSeatFilter(): String? {
        return seatFilter
    }

    public fun getSeatType(): String? {
        return seatType
    }



    fun getSearchKey(): String {

        return searchKey
    }

    /**
     * Shares only when the response carries a non-empty image. If User.get() is null, the template
     * writes "null" into the title.
     */
    fun shareBattleReport() {
        viewModelScope.launch {
            repository.reqLoading<CouponShare> {
                ApiClient.service.zhanbao(userId)
            }.let { resp ->
                if (resp.ok(true)) {
                    if (!TextUtils.isEmpty(resp.datas?.img)) {
                        val title = "${User.get()?.nickname}分享的战报"
                        // A plain Thread keeps bitmap loading and the share call off the main
                        // thread.
                        Thread(Runnable {
                            val bitmap = BitmapUtils.loadBitmap(resp.datas?.img!!)
                            ShareUtils.SessionManager.share(repository.getContext()!!, title,
                                    "", resp.datas?.path, resp.datas?.user_name, bitmap)
                        }).start()
                    }
                }
            }
        }
    }

    /**
     * State 1 gets blue. Every other value, null included, gets dark grey.
     */
    fun getTextColorByState(state: Int?): Int {
        if (state != 1) {
            return Color.parseColor("#333333")
        } else {
            return Color.parseColor("#0CA2FA")
        }
    }

    /**
     * For example "3" becomes "回鱼:3斤", while null or empty yields only the prefix "回鱼:".
     */
    fun formatHuiyu(huiyu: String?): String {
        if (TextUtils.isEmpty(huiyu)) {
            return "回鱼:"
        }

        return "回鱼:${huiyu}斤"
    }

    /**
     * Visible only when type is exactly "1" and state is 0 or 6. Every other combination, nulls
     * included, returns 8.
     */
    fun getVisibilityByState(type: String?, state: Int?): Int {
        if (type != null && type == "1") {
            if (state != null) {
                return if (state == 0 || state == 6) {
                    0
                }else {
                    8
                }
            }else {
                return 8
            }
        }
        return 8
    }

    /**
     * State 1 gets grey. Any other value, null included, gets red.
     */
    fun getPriceColor(state: Int?): Int {
        if (state != 1) {
            return Color.parseColor("#FF0000")
        } else {
            return Color.parseColor("#999999")
        }
    }

    /**
     * Hides the unpaid marker whenever is_pay contains "1". Null or empty input leaves it visible.
     */
    fun getUnpaidVisibility(is_pay: String?): Int {
        if (!TextUtils.isEmpty(is_pay) && is_pay!!.contains("1")) {
            return 8
        }

        return 0
    }

    /**
     * Only states 0 and 6 have labels. Null and all other states give an empty string.
     */
    fun getStateLabel(state: Int?): String {
        if (state != null && state == 0) {
            return "(等待支付)"
        } else if (state != null && state == 6) {
            return "(已付定金)"
        }
        return ""
    }

    /**
     * State 1 gets grey. Any other value, null included, gets orange.
     */
    fun getFeeColor(state: Int?): Int {
        if (state != 1) {
            return Color.parseColor("#FF9900")
        } else {
            return Color.parseColor("#999999")
        }
    }




    public fun setChosenSeatName(chosenSeatName: String) {
        this.chosenSeatName = chosenSeatName
    }


    /**
     * Dispatches on the first digit from 1 to 7 that type contains, in that order. For example,
     * "12" runs only branch 1. Any type with none of these digits is passed to toast. chosenIndex
     * is recorded before any branch runs, including the unmatched case.
     */
    fun handleChoseType(type: String, state: Int, title: String
                        , time: String, kId: String, bean: ListUser, index: Int) {
        chosenIndex = index
        if (type.contains("1")) {
            // Confirming only marks kId as pending through selectPending. The seat list is fetched
            // later by loadSeatName.
            TipsPopup.showText(repository.getContext()!!, "确定抽取鱼位么？",
                    seatLayout!!, object : StringCallback {
                override fun onValue(value: String) {
                    selectPending(kId)
                }
            })
            return
        }
        if (type.contains("2")) {
            // The value entered in the popup is saved as the fish number for the row's seat_id.
            // This call passes seatLayout without a null check.
            MatchPopup.showMatchPopup(repository.getContext(), time, bean.avatar, bean.name, seatLayout, object : StringCallback {
                override fun onValue(value: String) {
                    loadFishNum(bean.seat_id, value)

                }

            })
            return
        }
        if (type.contains("3")) {
            // The popup flag is "1" only for a paid row whose state is not 0. For example is_pay
            // "1" with state 6 gives "1", and state 0 gives "0".
            var isShow = if (bean.is_pay == "1" && bean.state != 0) {
                "1"
            } else {
                "0"
            }
            var fee = bean.total_fee
            var refundType = 1

            // This uses the state argument, not bean.state. With state 6 the refund shows
            // defaultFee with type 2; otherwise it shows total_fee with type 1.
            if (state == 6) {
                fee = defaultFee
                refundType = 2
            }
            RefundPopup.show(repository.getContext()!!, refundType, fee, isShow, seatLayout!!, object : StringCallback {
                override fun onValue(value: String) {
                    // The cancel request is sent only when the popup returns an empty value. A
                    // non-empty value does nothing here.
                    if (TextUtils.isEmpty(value)) {
                        viewModelScope.launch {
                            val resp = repository.reqLoading<Any> {
                                ApiClient.service.orderconCancel(bean.k_id, "")
                            }
                            if (resp.ok(true)) {
                                // The list refresh is posted before stateLive moves to "1".
                                RxBus.get().post("REFRESH_LIST", "")
                                stateLive.value = "1"
                            }
                        }
                    }
                }
            })
            return
        }

        if (type.contains("4")) {
            viewModelScope.launch {
                val resp = repository.reqLoading<Any> {
                    ApiClient.service.setDaochang(bean.k_id)
                }
                if (resp.ok(true)) {
                    // Arrival time comes from the device clock, in the default locale and time
                    // zone, formatted as year-month-day hour:minute.
                    val dateformat1 = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    payTime = dateformat1.format(Date(System.currentTimeMillis()))
                    stateLive.value = "4"
                }
            }
            return
        }

        if (type.contains("5")) {
            viewModelScope.launch {
                val resp = repository.reqLoading<Any> {
                    ApiClient.service.getOneStr(bean.k_id)
                }
                if (resp.ok()) {
                    // The summary text returned by getOneStr is shown, and confirming it starts
                    // settlement.
                    FinishSumPopup.show(repository.getContext()!!, resp.datas as String,
                            getSeatLayout()!!, object : StringCallback {
                        override fun onValue(value: String) {
                            viewModelScope.launch {
                                val resp = repository.reqLoading<Any> {
                                    ApiClient.service.setOneJiesuan(bean.k_id)
                                }
                                // Status 2 is checked before ok. It shows the insufficient-balance
                                // tip and leads to recharge. Any other status falls through to the
                                // ok check.
                                if (resp.status == 2) {
                                    TipsPopup.showText(repository.getContext()!!, "余额不足，请充值", seatLayout!!, object : StringCallback {
                                        override fun onValue(value: String) {
                                            ActivityJumper.startActivity(repository.getContext(), RechargeActivity::class.java)
                                        }
                                    })
                                } else {
                                    if (resp.ok(true)) {
                                        stateLive.value = "5"
                                    }
                                }
                            }

                        }
                    })
                }
            }
            return
        }

        if (type.contains("6")) {
            RemarkDialog.show(repository.getContext()!!, title,
                    seatLayout!!, object : StringCallback {
                override fun onValue(value: String) {
                    setRemark(kId, value)
                }
            })
            return
        }

        if (type.contains("7")) {
            // Opens order details for kId with type "2" and request code 10086, so the calling
            // Activity receives the result.
            val activity = repository.getContext() as Activity
            val bundle = Bundle()
            bundle.putString("id", kId)
            bundle.putString("type", "2")
            ActivityJumper.startActivityForResult(activity, OrderDetailActivity::class.java, bundle, 10086)
            return
        }
        // Reached only when type contains none of the digits 1 to 7.
        toast(type)
    }

    /**
     * Visible only when the state text contains "3". Null or empty input gives 8.
     */
    fun getSeatVisibility(stateText: String?): Int {
        if (!TextUtils.isEmpty(stateText) && stateText!!.contains("3")) {
            return 0
        }
        return 8
    }


    /**
     * The list request and endSessions both read this value.
     */
    public fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }


    public fun setExtraInfo(extraInfo: String) {
        this.extraInfo = extraInfo
    }

    /**
     * Used as the refund amount when a refund is opened for state 6.
     */
    public fun setDefaultFee(default_fee: String) {
        this.defaultFee = default_fee
    }

}
