/*
 * Drives an order payment screen. payMode picks full price, deposit or balance, and payType picks
 * the channel; payWithPassword turns both into codes for a single orderPay request. pay() either
 * submits at once or, for payType 3, first opens a full-screen popup whose PasswordView input
 * calls payWithPassword. On success the result branches on payType: post an RxBus event and finish
 * the activity, hand Alipay data to AlipayHelper, or start a session payment through ShareUtils.
 * deposit and fullPrice feed amountText and payLabel, orderId feeds the request, and container
 * anchors the popup.
 */
package com.tellelia.heikeng.viewmodel

import com.hwangjr.rxbus.RxBus
import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.PayWordActivity
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.PasswordView
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import com.alipay.helper.AlipayHelper
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.io.IOException
import kotlinx.coroutines.launch

class PayVModel(application: Application) : BViewModel<BRepository>(application) {
    var deposit: String? = null
    var fullPrice: String? = null
    // 1：支付宝 2：微信 3：密码支付
    var payType = 2
        set(value) {
            // The value is stored first and then mapped onto the three selection flags. Type 1
            // sets altModeSelected, 2 sets defaultModeSelected and 3 sets modeSelected. Any other
            // value is stored but leaves the flags as they were.
            field = value
            when (payType) {
                1 -> {
                    modeSelected.setValue(false)
                    altModeSelected.setValue(true)
                    defaultModeSelected.setValue(false)
                }
                2 -> {
                    modeSelected.setValue(false)
                    altModeSelected.setValue(false)
                    defaultModeSelected.setValue(true)
                }
                3 -> {
                    modeSelected.setValue(true)
                    altModeSelected.setValue(false)
                    defaultModeSelected.setValue(false)
                }
            }
        }
    val payLabel = MutableLiveData("")
    /**
     * Defaults to 1, full price. payWithPassword sends 1 as "1", 0 as "2", 3 as "3" and anything
     * else as an empty string.
     */
    var payMode = 1
    val payEnabled = MutableLiveData(false)
    val amountText = MutableLiveData("")
    /**
     * These initial flags match the default payType of 2, because the property initializer does
     * not run the setter.
     */
    val defaultModeSelected = MutableLiveData(true)
    val altModeSelected = MutableLiveData(false)
    val modeSelected = MutableLiveData(false)
    val tipText = MutableLiveData<String>()
    var payRemark = ""
    var orderId: String? = null
    var payAccount = ""
    var container: LinearLayout? = null
    private var passwordText = ""
    private var payHint = ""
    /** 1 full price, 0 deposit, 3 balance. */
    fun selectPayType(mode: Int) {
        // Only stores the mode; unlike togglePayMode, it leaves amountText and payLabel untouched.
        payMode = mode
    }

    /**
     * Flips between full price and deposit, and any mode other than 1, including 3, goes to full
     * price. The label always offers the other option. For example, with payMode 1, deposit "100"
     * and fullPrice "500", the result is payMode 0, amountText "100" and payLabel "支付全款500元".
     */
    fun togglePayMode() {
        if (payMode == 1) {
            payMode = 0
            amountText.setValue(deposit)
            payLabel.setValue("支付全款${fullPrice}元")
        } else {
            payMode = 1
            amountText.setValue(fullPrice)
            payLabel.setValue("支付定金${deposit}元")
        }
    }

    fun pay() {
        // Only password payment needs input first; the other channels submit at once with an empty
        // password.
        if (payType != 3) {
            payWithPassword("")
        } else {
            showPasswordDialog()
        }
    }

    private fun dismissSheet(sheet: QMUIFullScreenPopup, it: View) {
        sheet.dismiss()
    }

    fun showPasswordDialog() {
        // Every view below is built on repository.context, so that context must be able to host a
        // popup.
        val sheet = QMUIPopups.fullScreenPopup(repository.context)
        val acquired: QMUISkinValueBuilder = QMUISkinValueBuilder.acquire()

        val realContentViewLayout: FrameLayout = QMUIFrameLayout(repository.context)
        realContentViewLayout.fitsSystemWindows = true

        val inflater = repository.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = inflater.inflate(R.layout.item_apy, null)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_setting_pwd)
        val btnClose = inflate.findViewById<ImageView>(R.id.iv_close)
        val tv_money = inflate.findViewById<TextView>(R.id.tv_money)
        // Shows what amountText holds when the dialog opens; the text is not refreshed afterwards.
        tv_money.text="￥"+ amountText.value
        val ppet = inflate.findViewById<PasswordView>(R.id.ppet)
        tvTitle.onClick {
            ActivityJumper.startActivity(repository.context, PayWordActivity::class.java)
        }

        // The listener holds this view model and the sheet so it can both submit the payment and
        // dismiss the popup.
        ppet.setPasswordListener(PasswordInputListener(this, sheet))

        btnClose.setOnClickListener {
            dismissSheet(sheet, it)
        }
        acquired.release()
        //真正显示的视图
        realContentViewLayout.addView(
            inflate,
            FrameLayout.LayoutParams(
                QMUIDisplayHelper.getScreenWidth(repository.context),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The inflated content is sized to the full screen width and its own height before being
        // added.
        sheet.addView(realContentViewLayout)
        sheet.onDismiss {

        }
        sheet.closeBtn(false)
        sheet.animStyle(3)
        // Shown without a close button and with animation style 3, anchored to container.
        sheet.show(container)
    }

    /**
     * Bridges PasswordView callbacks to payWithPassword. element!! throws if the view reports
     * null.
     */
    class PasswordInputListener(private val owner: PayVModel, private val sheet: QMUIFullScreenPopup) : PasswordView.PasswordListener {

        private var password: String = ""

        override fun onPasswordComplete(element: String?) {
            password = element!!
            // Submits only once six characters are present. It then dismisses the popup and runs
            // the shell command "input keyevent 4", logging the IOException if the command cannot
            // start.
            if (!TextUtils.isEmpty(password) && password.length == 6) {
                owner.payWithPassword(password)
                sheet.dismiss()
                try {
                    Runtime.getRuntime().exec("input keyevent 4")
                } catch (e: IOException) {
                    Log.e("Exception when doBack", e.toString())
                }
            }
        }

        override fun onPasswordChanged(element: String?, z: Boolean) {
            password = element!!
            // Same check as onPasswordComplete, so reaching the sixth character also submits from
            // here.
            if (!TextUtils.isEmpty(password) && password.length == 6) {
                owner.payWithPassword(password)
                sheet.dismiss()
                try {
                    Runtime.getRuntime().exec("input keyevent 4")
                } catch (e: IOException) {
                    Log.e("Exception when doBack", e.toString())
                }
            }
        }

        override fun onPasswordCleared(text: String?) {

        }
    }

    fun payWithPassword(password: String) {
        // Channel code sent to the server: payType 1 becomes "2", and every other type becomes
        // "1".
        val type = if (payType == 1) {
            "2"
        } else {
            "1"
        }
        val payfront = if (payMode == 1) "1" else if (payMode==0)"2"else if (payMode==3){
            "3"
        }else
        {
            ""
        }
        // Nothing happens on failure. On success, the branch is chosen by the payType value at the
        // moment the response arrives.
        viewModelScope.launch {
            val resultVo = repository.req {
                ApiClient.service.orderPay(orderId, type, payfront, payAccount, payRemark, "详情支付")
            }
            if (ApiResult.isSuccess(resultVo)) {
                when {
                    payType == 3 -> {
                        // Posts "PAY_COMPLETE" with an empty payload, then closes the screen.
                        // repository.context must be an Activity, or the cast throws.
                        RxBus.get().post("PAY_COMPLETE", "")
                        (repository.context as Activity).finish()
                    }
                    payType == 1 -> {
                        // Requires datas to be non-null; its alipay field goes straight to
                        // AlipayHelper.pay.
                        val alipay = resultVo.datas!!.alipay
                        AlipayHelper.pay(
                            repository.context!!,
                            alipay
                        )
                    }
                    payType == 2 -> {
                        // The order data reaches startPay only when isLogin returns true;
                        // otherwise nothing is done.
                        if (ShareUtils.SessionManager.isLogin(repository.context)) {
                            ShareUtils.SessionManager.startPay(repository.context, resultVo.datas!!)
                        }
                    }
                }
            }
        }
    }

}
