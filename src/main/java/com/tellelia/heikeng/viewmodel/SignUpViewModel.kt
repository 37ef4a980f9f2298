package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.dialog.SuccessPopup
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.Actorder
import com.tellelia.heikeng.model.Coupon
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sign-up for an activity: the coupons usable for it, the order (api/actorder/add) and, for drawn
 * seats (seat types 2 and 3), the seat the draw gave.
 */
class SignUpViewModel(application: Application) : BViewModel<BRepository>(application) {
    val activeListLive = MutableLiveData<ActiveList>()
    val actorderLive = MutableLiveData<Actorder>()
    val seatLive = MutableLiveData<String>()
    val priceLive = MutableLiveData<String>()
    val discountLive = MutableLiveData<String>()
    val loadingLive = MutableLiveData<Boolean>()
    val couponListLive = MutableLiveData<List<Coupon>>()
    var container: LinearLayout? = null
    var activeId: String = ""
    /** The seat chosen before signing up ("seat id/seat name" of ORDER_SEAT, stored by setOrderId). */
    var seatId: String = ""
    /** "1" until the user confirmed that a coupon replaces the deposit price. */
    var couponFlag: String = "1"
    var couponId: String = ""
    var discount: String = ""

    // What the sign-up layout binds besides the activity (ActiveDetailBinding).
    val user = MutableLiveData(User.get())
    @get:JvmName("getIsExpanded") val isExpanded = MutableLiveData(false)
    @get:JvmName("getIsSwitchOn") val isSwitchOn = MutableLiveData(false)
    @get:JvmName("getIsVisible") val isVisible = MutableLiveData(false)
    val name = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val summary = MutableLiveData<String>()
    var frontMoney: String? = null
    var searchText: String? = null

    fun getFrontMoneyVisibility(frontMoney: String?) = if (frontMoney.isNullOrEmpty()) View.GONE else View.VISIBLE
    fun getSeatTypeVisibility(seatType: String?) = if (seatType.isNullOrEmpty()) View.GONE else View.VISIBLE
    fun formatSummary(summary: String?) = summary ?: ""
    fun onExpandClick() { isExpanded.value = isExpanded.value != true }
    fun onSwitchClick() { isSwitchOn.value = isSwitchOn.value != true }

    fun setOrderId(id: String) {
        seatId = id
    }

    /** Called before the screen parses its intent: Dispatchers.Main (not immediate) runs it after that. */
    @JvmName("loadData")
    fun loadCoupons() {
        viewModelScope.launch(Dispatchers.Main) {
            val resp = repository.reqQuiet { ApiClient.service.getCoupon("1", activeListLive.value?.k_id ?: activeId) }
            if (resp.ok()) couponListLive.value = resp.datas
            isVisible.value = !couponListLive.value.isNullOrEmpty()
        }
    }

    fun requestSignUp() {
        val user = User.get()
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.actorderAdd(activeId, user?.name ?: user?.nickname, user?.avatar, user?.mobile,
                    seatId, seatLive.value ?: "", if (isSwitchOn.value == true) "1" else "0", couponId)
            }
            if (resp.ok(true)) actorderLive.value = resp.datas
        }
    }

    fun submitOrder() {
        viewModelScope.launch {
            val resp = repository.reqLoading { ApiClient.service.getMySeat(actorderLive.value?.k_id) }
            if (resp.ok()) {
                seatLive.value = resp.datas?.seat_name
                SuccessPopup.showSuccess(repository.context as Activity, resp.datas?.seat_name, container!!)
            }
        }
    }
}
