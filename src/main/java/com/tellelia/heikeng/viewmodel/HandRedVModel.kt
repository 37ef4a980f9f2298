/*
 * Collects a red packet's count and total amount through data-bound fields, checks them, and then
 * either posts the packet or offers a recharge. `loadUserInfo` fills `balance`, and `submit` later
 * compares the amount against it, so `submit` before a successful load always leads to the
 * recharge popup. `maxPacketCount` and `anchorLayout` are set from outside; `submit` needs
 * `anchorLayout` whenever it shows the popup. `setMode` keeps the three mode flags so that at most
 * one of them is true.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.activity.RechargeActivity
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class HandRedVModel(application: Application) : BViewModel<BRepository>(application) {
    var actId: String? = null
    var anchorLayout: LinearLayout? = null
    /**
     * The setter calls `notifyChange(BR.packetCount)` so that bound views refresh when the value
     * is assigned in code.
     */
    var packetCount: String? = null
        set(value) {
            field = value
            notifyChange(BR.packetCount)
        }

    val balance = MutableLiveData<String>()

    val normalModeSelected = MutableLiveData(true)
    val luckyModeSelected = MutableLiveData(false)
    val exclusiveModeSelected = MutableLiveData(false)

    /**
     * The default of 3 matches the initial flags, where only `normalModeSelected` is true.
     */
    private var mode = 3
    /**
     * When this stays null, `submit` skips the ceiling check on the packet count.
     */
    val maxPacketCount = MutableLiveData<String>()

    var totalAmount: String? = null
        set(value) {
            field = value
            notifyChange(BR.totalAmount)
        }


    /**
     * Posts actId, count and amount as entered; sets no mode field.
     */
    fun sendRedPacket() {
        viewModelScope.launch {
            val resultBody = repository.reqLoading {
                ApiClient.service.hongbaoAdd(actId, packetCount, totalAmount)
            }

            if (ApiResult.isSuccess(resultBody)) {
                // On success an empty payload is broadcast under `"PAY_RED_COMPLETE"` before the
                // host is finished; the cast requires `repository.context` to be an Activity.
                RxBus.get().post("PAY_RED_COMPLETE", "")
                (repository.context as Activity).finish()
            }
        }
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            val resultBody = repository.reqLoading {
                ApiClient.service.getUser()
            }
            // `refreshing(false)` runs on both branches, so the refresh indicator stops whether or
            // not the request succeeds.
            if (resultBody.ok(false)) {
                resultBody.data()?.save()
                balance.value = resultBody.datas?.money
                getBView().refreshing(false)
            } else {
                getBView().refreshing(false)
            }
        }
    }

    fun setMode(mode: Int) {
         this.mode  = mode
        // Any value other than 1, 2 or 3 is stored but leaves the flags unchanged; `setMode(2)`,
        // for example, leaves only `exclusiveModeSelected` true.
        when (mode) {
            1 -> {
                normalModeSelected.value = false
                luckyModeSelected.value = true
                exclusiveModeSelected.value = false
            }

            2 -> {
                normalModeSelected.value = false
                luckyModeSelected.value = false
                exclusiveModeSelected.value = true
            }

            3 -> {
                normalModeSelected.value = true
                luckyModeSelected.value = false
                exclusiveModeSelected.value = false
            }
        }
    }


    fun submit() {
        if (TextUtils.isEmpty(packetCount)) {
            toast("请填写红包个数")
            return
        }

        // The comparison uses doubles: a count of "12" against a maximum of "10" gives 12.0 > 10.0
        // and stops with a toast.
        if (maxPacketCount.value != null && packetCount!!.toDouble() > maxPacketCount.value!!.toDouble()) {
            toast("红包个数不能超过最大红包数")
            return
        }
        if (totalAmount?.toDoubleOrNull() == null) {
            toast("请填写红包总金额")
            return
        }

        // Unknown or insufficient balance: offer to recharge instead of sending
        if (balance.value == null || totalAmount!!.toDouble() > balance.value!!.toDouble()) {

            // The popup is anchored to `anchorLayout`; its callback opens `RechargeActivity` for a
            // result with request code 10087. Nothing is sent on this path, so the packet goes out
            // only on a later `submit`.
            TipsPopup.showText(
                    repository.context!!, "余额不足，前去充值", anchorLayout!!
            ) { s ->
                ActivityJumper.startActivityForResultSimple(
                        repository.context as Activity,
                        RechargeActivity::class.java,
                        10087
                )
            }
            return
        }

        // This is reached only after the count, maximum, amount and balance checks have all
        // passed.
        sendRedPacket()
    }
}
