/*
 * Holds a coupon creation form that is bound to a layout, checks it, and sends it to the API. Each
 * bindable setter stores its value and calls notifyChange with a fixed id, so bound views re-read
 * that field. setValidityMode records the validity mode and flips the two LiveData selection
 * flags. submit reads that mode to decide whether it checks the day count or the time range, and
 * which type string it sends. A successful response posts a refresh event on RxBus and finishes
 * the hosting activity.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class AddCouponViewModel(application: Application) : BViewModel<BRepository>(application) {

    // 抵用券名称
    @get:Bindable
    var couponName: String? = null
        set(value) {
            field = value
            notifyChange(37)
        }

    // 满减金额
    @get:Bindable
    var discountAmount: String? = null
        set(value) {
            field = value
            notifyChange(11)
        }

    @get:Bindable
    var thresholdAmount: String? = null
        set(value) {
            field = value
            notifyChange(6)
        }

    // 有效期模式: 1 = 有效天数, 其他 = 时间范围
    private var validityMode: Int = 1

    // 有效天数
    @get:Bindable
    var validDays: String? = null
        set(value) {
            field = value
            notifyChange(5)
        }

    // 有效时间 - 开始
    var startTime: String = ""

    // 有效时间 - 结束
    var endTime: String = ""

    // 活动ids
    var activityIds: String = ""

    // 数量
    @get:Bindable
    var quantity: String? = null
        set(value) {
            field = value
            notifyChange(19)
        }

    // UI 选择状态
    val validDaysSelected = MutableLiveData(true)
    val timeRangeSelected = MutableLiveData(false)

    // 展示文字（用于绑定）
    val timeRange = MutableLiveData<String>()
    val timeRangeLabel = MutableLiveData<String>()

    /**
     * Only modes 1 and 2 change the selection flags. Any other mode is stored but leaves the flags
     * as they were, while submit treats every mode other than 1 as the time range mode.
     */
    fun setValidityMode(mode: Int) {
        validityMode = mode
        if (mode == 1) {
            validDaysSelected.value = true
            timeRangeSelected.value = false
        } else if (mode == 2) {
            validDaysSelected.value = false
            timeRangeSelected.value = true
        }
    }
    fun submit() {
        // 校验
        if (TextUtils.isEmpty(couponName)) {
            toast("请输入抵用劵名称")
        } else if (TextUtils.isEmpty(discountAmount)) {
            toast("请输入满减金额")
        } else if (TextUtils.isEmpty(thresholdAmount)) {
            toast("请输入满减金额")
        } else if (validityMode == 1 && TextUtils.isEmpty(validDays)) {
            toast("请输入有效天数")
        } else if (validityMode != 1 && TextUtils.isEmpty(timeRange.value)) {
            toast("请选择时间范围")
        } else if (TextUtils.isEmpty(quantity)) {
            toast("请输入数量")
        } else {
            // Mode 1 sends "1", and every other mode sends "2".
            val typeStr = if (validityMode == 1) "1" else "2"
            viewModelScope.launch {
                // validDays, startTime and endTime are all sent whatever the mode, so the unused
                // pair goes with its current value.
                val response = repository.reqLoading {
                    ApiClient.service
                        .addCoupon(
                            couponName,
                            discountAmount,
                            thresholdAmount,
                            typeStr,
                            validDays,
                            startTime,
                            endTime,
                            activityIds,
                            quantity
                        )
                }
                // Only a response that passes ok(true) triggers the refresh post and the finish.
                // The cast assumes repository.context is an Activity.
                if (response.ok(true)) {
                    RxBus.get().post("REFRESH_COUPON", "")
                    (repository.context as Activity).finish()
                }
            }
        }
    }

}
