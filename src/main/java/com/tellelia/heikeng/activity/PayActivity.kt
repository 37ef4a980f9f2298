/*
 * Payment screen that copies the order id, price, deposit and payment type from intent extras into
 * PayVModel, then picks the pay type, the amount shown and the button label. On init it also asks
 * for the current location and stores the reported latitude and longitude in the view model. The
 * pay button calls vm.pay at most once per two-second window. A PAY_COMPLETE bus event closes the
 * screen with RESULT_OK, except when payType is 3.
 */
package com.tellelia.heikeng.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.kotlin.onClick
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityPayBinding
import com.tellelia.heikeng.callback.ThreeStringCallback
import com.tellelia.heikeng.dialog.CurrentLocationUtils
import com.tellelia.heikeng.viewmodel.PayVModel
import kotlinx.coroutines.launch

class PayActivity : BaseActivity<PayVModel, ActivityPayBinding>() {
    private var lastClickTime: Long = 0
    private val MIN_CLICK_DELAY_TIME = 2000

    override fun title(): String? {
        return "支付费用"
    }

    override fun binding(): ActivityPayBinding {
        return ActivityPayBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun vmClass(): Class<PayVModel> {
        return PayVModel::class.java
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        getLocation()
        vm.container = binding.container
        vm.orderId = intent?.extras?.getString("order_id")
        val deposit = intent?.extras?.getString("front_money")
        vm.fullPrice = intent?.extras?.getString("price")
        // The amount starts as the full price and is replaced only by a positive deposit; for
        // example, price "100" with front_money "30" shows 30, and the label offers the full 100.
        vm.amountText.setValue(intent?.extras?.getString("price"))
        if (!TextUtils.isEmpty(deposit)) {
            if (deposit!!.toDouble() > 0.00) {
                vm.amountText.setValue(deposit)
                vm.selectPayType(0)
                vm.payEnabled.setValue(true)
                vm.payLabel.setValue("支付全款" + vm.fullPrice + "元")
                vm.deposit = deposit
            }
        }

        // Type "1" selects 1, "2" selects 0 and "3" selects 3; any other value leaves the
        // selection unchanged, and "dep" is read only when type is non-empty.
        val type = intent?.extras?.getString("type")
        if (!TextUtils.isEmpty(type)) {
            if (type == "1") {
                vm.selectPayType(1)
            }
            if (type == "2") {
                vm.selectPayType(0)
            }
            if (type == "3") {
                vm.selectPayType(3)
            }
            val dep = intent?.extras?.getString("dep")
            if (!TextUtils.isEmpty(dep)) {
                if (dep!!.toDouble() > 0.00) {
                    // These checks use payMode after the selection above. In mode 0 the deposit
                    // label set first is then replaced with the full-price label, and the amount
                    // becomes dep.
                    if (vm.payMode == 1 || vm.payMode == 0) {
                        vm.payEnabled.setValue(true)
                        vm.payLabel.setValue("支付定金" + dep + "元")
                        vm.deposit = dep
                    }
                    if (vm.payMode == 0) {
                        vm.selectPayType(0)
                        vm.amountText.setValue(dep)
                        vm.payLabel.setValue("支付全款" + vm.fullPrice + "元")
                    }
                }
            }
        }
    }


    /**
     * Returns the launched Job; the result arrives later through LocationReceiver.
     */
    fun getLocation() = lifecycleScope.launch {
        val currentLocationUtil = CurrentLocationUtils()
        currentLocationUtil.requestLocation(this@PayActivity, LocationReceiver(this@PayActivity))
    }

    override fun listeners() {
        super.listeners()

        // Ignore repeated taps within MIN_CLICK_DELAY_TIME
        binding.butPay.onClick {
            val currentClickTime = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first tap always goes through. A rejected tap does
            // not update lastClickTime, so the window is measured from the last accepted tap; a
            // tap 1500 ms after it shows the toast.
            if (currentClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
                toast("正在请求中")
            } else {
                lastClickTime = currentClickTime
                vm.pay()
            }
        }
    }

    class LocationReceiver(activity: PayActivity) : ThreeStringCallback {
        private val activity: PayActivity = activity
        override fun onThreeValues(lat: String, lng: String, address: String) {
            // Latitude and longitude are stored in payAccount and payRemark; the address is
            // dropped.
            activity.vm.payAccount = lat
            activity.vm.payRemark = lng
        }
    }

    @Subscribe(tags = [Tag("PAY_COMPLETE")])
    fun setPayComplete(type: String) {
        // When payType is 3 the screen stays open and no result is set.
        if (vm.payType != 3) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }
}
