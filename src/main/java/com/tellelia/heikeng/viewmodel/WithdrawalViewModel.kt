/*
 * Drives a two-step withdrawal flow and the account details around it. submitWithdrawal checks the
 * typed amount and sends a first withdraw request; if the reply carries text, TipsPopup shows it,
 * and its callback calls confirmWithdrawal. That method repeats the request with an extra "1"
 * argument and, on success, closes the activity with RESULT_OK. loadInfo fills tipText, and
 * saveRealName updates the server before the local User. Both layout and a repository context that
 * is an Activity must be present before the popup and confirmation steps run.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.InfoBean
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.model.Withdraw
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.Resp
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class WithdrawalViewModel(application: Application) : BViewModel<BRepository>(application) {

    // 基础UI状态
    val accountText = MutableLiveData<String>()
    val balanceText = MutableLiveData<String>()
    val realNameText = MutableLiveData<String>()  // 真实姓名
    val tipText = MutableLiveData<String>()       // 提示信息
    
    // 私有结果状态
    private val infoResult = MutableLiveData<InfoBean>()
    var layout: LinearLayout ?= null

    /**
     * The setter runs on every assignment, including the one from initWithdrawAmount.
     */
    var withdrawAmount: String? = null
        set(value) {
            field = value
            // 通知绑定刷新提现金额
            notifyChange(17)
        }

    // 数据处理辅助方法
    private fun onInfoResponse(response: Resp<*>) {
        if (response.ok(false)) {
            // The payload is cast straight to InfoBean, and only its tips reach the UI.
            val info = response.data() as InfoBean
            tipText.postValue(info.tips)
        }
    }

    // 操作方法
    fun submitWithdrawal() {
        if (TextUtils.isEmpty(withdrawAmount)) {
            toast("请输入提现金额")
            return
        }
        // The empty check only rules out null and ""; text that does not parse as a number is rejected here.
        val amount = withdrawAmount!!.toDoubleOrNull()
        if (amount == null) {
            toast("请输入提现金额")
            return
        }
        // With an input of "0.5" the parsed 0.5 is rejected, while "1" passes.
        if (amount < 1) {
            toast("单笔不低于1元")
            return
        }
        
        viewModelScope.launch {
            val result = repository.reqLoading<Withdraw> {
                // The amount is sent as the typed string, not the parsed number, so "1.50" goes
                // out as "1.50".
                ApiClient.service.withdraw(withdrawAmount, "1")
            }
            if (result.ok(false)) {
                val withdraw = result.datas
                // If the reply has no text, no popup appears and the confirmation request is never
                // sent.
                if (withdraw != null && withdraw.str != null) {
                    TipsPopup.showText(repository.context!!, withdraw.str, layout!!, object : StringCallback {
                        override fun onValue(value: String?) {
                            confirmWithdrawal()
                        }
                    })
                }
            }
        }
    }

    /**
     * With an input of "abc" this returns "abc[" plus the openid plus "]"; if there is no current
     * user, the template yields "abc[null]".
     */
    fun formatAccount(payAccount: String?): String {
        return if (TextUtils.isEmpty(payAccount)) {
            "未绑定"
        } else {
            "$payAccount[${User.get()?.openid}]"
        }
    }

    fun formatRealName(realName: String?): String {
        return if (TextUtils.isEmpty(realName)) {
            "去填写"
        } else {
            realName!!
        }
    }

    fun loadInfo() {
        // onInfoResponse runs for each emitted response, and only successful ones update tipText.
        repository.wrapPageObservable(ApiClient.service.getInfoget())
            .doOnNext(::onInfoResponse)
            .subscribe()
    }

    fun saveRealName(realName: String?) {
        viewModelScope.launch {
            val response = repository.reqLoading<Any> {
                ApiClient.service.setProfile(realName)
            }
            if (response.ok(true)) {
                // 更新本地用户信息
                val user = User.get()!!
                user.real_name = realName
                user.save()
                // 发送刷新用户信息事件
                RxBus.get().post("REFRESH_USER", "")
                realNameText.postValue(realName)
            }
        }
    }

    fun confirmWithdrawal() {
        viewModelScope.launch {
            val result = repository.reqLoading<Withdraw> {
                ApiClient.service.withdraw(withdrawAmount, "1", "1")
            }
            if (result.ok(true)) {
                // 提现成功，设置结果并关闭页面
                val activity = repository.context as Activity
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
        }
    }
    
    // 初始化提现金额
    fun initWithdrawAmount() {
        // This copies the current accountText value, which may still be null if nothing has been
        // posted.
        withdrawAmount = accountText.value
    }
}
