/*
 * ViewModel for an activity detail screen. It loads the activity, its participant list, its seats
 * and the user's seat through ApiClient calls wrapped in repository.reqLoading inside
 * viewModelScope, and it publishes each result to LiveData only when result.ok() passes. Set
 * activityId before any load. loadSeatName also needs order to hold a value and setSeatLayout to
 * have been called first. The formatPayAmount and visibilityOf helpers turn raw strings into
 * display values, and toggleSubscribe flips subscribeState locally once the server call succeeds.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.dialog.DecimalFormatter
import com.tellelia.heikeng.dialog.GuidePopup
import com.tellelia.heikeng.dialog.SuccessPopup
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.Actorder
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.launch

class SpaceDetailVModel(application: Application) : BViewModel<BRepository>(application) {
    /**
     * Sent as the id by loadInfo, loadListUsers and loadSeatInfo, so it must be set before any of
     * them runs.
     */
    var activityId: String? = ""
    val activity: MutableLiveData<ActiveList> = MutableLiveData()
    val order: MutableLiveData<Actorder> = MutableLiveData()
    val imageCount: MutableLiveData<String> = MutableLiveData("")
    var seatId: String? = null
    val page: MutableLiveData<String> = MutableLiveData("1")
    private val frontMoney: MutableLiveData<String> = MutableLiveData()
    val listUsers: MutableLiveData<ArrayList<ListUser>> = MutableLiveData()
    val userCount: MutableLiveData<String> = MutableLiveData()
    val subscribed: MutableLiveData<Boolean> = MutableLiveData(false)
    var seatName: String? = null
    val seats: MutableLiveData<ArrayList<FishpondSeat>> = MutableLiveData()
    /**
     * Anchor view for the seat success popup. loadSeatName dereferences it with !!, so it must be
     * set before that call.
     */
    private var seatLayout: LinearLayout? = null
    fun setSeatLayout(value: LinearLayout?) {
        seatLayout = value
    }

    // 关注状态，取自 is_guanzhu
    val subscribeState = MutableLiveData<Int>()

    /**
     * 加载渔塘信息
     */
    fun loadInfo() {
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.activityInfo(activityId)
            }
            if (result.ok()) {
                activity.value = result.datas
                // The image list size as text. When images is null, Kotlin's nullable toString
                // yields the text "null".
                imageCount.value = result.datas?.images?.size.toString()
                subscribeState.value = result.datas?.is_guanzhu
            }
        }
    }

    /**
     * 加载渔民集合数据
     */
    fun loadListUsers() {
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.getListUser(null, activityId, "seat_id", "0", 1)
            }
            if (result.ok()) {
                // userCount holds the server's total, while listUsers holds only the returned
                // rows.
                userCount.value = result.total.toString()
                listUsers.value = result.datas
            }
        }
    }

    /**
     * 加载座位查询数据
     */
    fun loadSeatInfo() {
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.activityseat(activityId)
            }
            if (result.ok()) {
                result.datas?.let {
                    // This cast assumes the returned list is already an ArrayList.
                    seats.value = it as ArrayList<FishpondSeat>
                }
            }
        }
    }

    /**
     * 加载座位名字
     */
    fun loadSeatName() {
        viewModelScope.launch {
            val result = repository.reqLoading {
                // The k_id of the current order is sent, so order must be filled in first or null
                // is sent.
                ApiClient.service.getMySeat(order.value?.k_id)
            }
            if (result.ok()) {
                val title = result.datas?.seat_name
                // The context is cast to Activity, so a non-Activity context throws here.
                SuccessPopup.showSuccess(
                    repository.context as Activity,
                    title,
                    seatLayout!!
                )
            }
        }
    }

    /**
     * 支付金额格式化
     */
    fun formatPayAmount(
        frontMoney: String?,
        price: String?,
        order: ActiveList.Order?
    ): String {
        // With no order, a positive front money such as "50" is returned; empty or "0" falls
        // through to price. With an order in state 6, price 200 and front money 50 give
        // formatFloor(150.0). Any other state behaves like the no-order case.
        if (order == null) {
            if (!TextUtils.isEmpty(frontMoney) && frontMoney!!.toDouble() > 0)
                return frontMoney
        } else {
            if (order.state != null && order.state == 6) {
                return DecimalFormatter.formatFloor(
                    price!!.toDouble() - frontMoney!!.toDouble()
                )
            }
            if (!TextUtils.isEmpty(frontMoney) && frontMoney!!.toDouble() > 0)
                return frontMoney
        }
        return "$price"
    }

    /**
     * Shows a view only for text that starts with "0": "0.5" is VISIBLE, while "12", "" and null
     * are GONE.
     */
    fun visibilityOf(s: String?): Int {
        return if (TextUtils.isEmpty(s)) {
            View.GONE
        } else if (s!!.startsWith("0")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 地图导航
     */
    fun openMap(view: View) {
        // Returns without showing the guide when no context is available.
        if (repository.context == null) {
            return
        }
        val address = activity.value?.fishpond_address
        val lat = activity.value?.fishpond_lat
        val lng = activity.value?.fishpond_lng
        GuidePopup.showNavigationGuide(repository.context!!, address, lat, lng, view)
    }

    /**
     * 切换关注/取消关注的逻辑
     */
    fun toggleSubscribe() {
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.collectIndex(activity.value?.fid)
            }
            if (result.ok(true)) {
                // 根据当前状态切换状态
                subscribeState.value = if (subscribeState.value == 0) 1 else 0
            }
        }
    }
}
