/*
 * Backs a password reset form. Each bound field notifies data binding when it is set. sendSmsCode
 * asks for a code for the phone and then runs a 60-second countdown shown in codeText, and submit
 * checks the fields before sending the new password with the code. The countdown is an Rx interval
 * that is disposed when it restarts and when the view model is cleared, and its completion or
 * disposal writes 60 under the REGISTER_TIME_START key. codeText also acts as state, because a new
 * code can be requested only while it shows its idle label.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.R
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.util.MmkvHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ForgetPasswordViewModel(application: Application) : BViewModel<BRepository>(application) {
    // notifyChange arguments are data binding field ids; confirmPassword's 25 has no BR constant
    var phone: String? = null
        set(value) {
            field = value
            notifyChange(BR.phone)
        }

    var smsCode: String? = null
        set(value) {
            field = value
            notifyChange(BR.smsCode)
        }

    var password: String? = null
        set(value) {
            field = value
            notifyChange(BR.newPassword)
        }
    var confirmPassword: String? = null
        set(value) {
            field = value
            notifyChange(25)
        }

    /**
     * Holds the button label; sendSmsCode compares the idle label by value, so the two strings
     * must stay identical.
     */
    val codeText = MutableLiveData("获取验证码")
    private var timerDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        disposeTimer()
    }



    private fun disposeTimer() {
        // Already disposed timers are skipped; disposing a live one runs onCountdownDispose.
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
    }




    private fun startCountdown(start: Long) {
        disposeTimer()
        // Emits start through 60 once a second with no initial delay, so start 1 gives 60 ticks,
        // from 1 to 60.
        timerDisposable = Observable.intervalRange(
                start, 60 - start + 1, 0, 1, TimeUnit.SECONDS
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::onCountdownTick)
            .doOnComplete(::onCountdownComplete)
            .doOnDispose(::onCountdownDispose)
            .subscribe()
    }

    companion object {
        private var countdownSeconds = 1L
    }

    private fun onCountdownTick(seconds: Long) {
        countdownSeconds = seconds
        // Shows the seconds left, so tick 45 gives 15; the last tick, 60, restores the idle label
        // and lets sendSmsCode run again.
        codeText.value = if (60 - seconds > 0) "${60 - seconds}秒后重发" else {
            "获取验证码"
        }
    }

    private fun onCountdownComplete() {
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)
    }

    fun sendSmsCode(start: Long) {
        // A running countdown blocks resending.
        if (codeText.value != "获取验证码") return
        when {
            phone.isNullOrEmpty() -> toastRes(R.string.please_input_user_phone)
            else -> {
                viewModelScope.launch {
                    val result = repository.reqLoading {
                        ApiClient.service.getPassword(phone)
                    }
                    if (result.ok(true)) {
                        // The countdown starts only after the server accepts the request.
                        startCountdown(start)
                    }
                }
            }
        }
    }

    private fun onCountdownDispose() {
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)
    }

    fun submit() {
        // Checks run in order and only the first failure is toasted; the passwords are compared
        // only once both are non-empty.
        when {
            TextUtils.isEmpty(phone) -> toast("请输入手机号")
            TextUtils.isEmpty(smsCode) -> toast("请输入验证码")
            TextUtils.isEmpty(password) -> toast("请输入登录密码")
            TextUtils.isEmpty(confirmPassword) -> toast("请再次输入登录密码")
            password != confirmPassword -> toast("两次登录密码不一致")
            else -> viewModelScope.launch {
               val result = repository.reqLoading {
                    ApiClient.service.setPassword(password, smsCode)
                }
               if (result.ok(true)) {
                   (repository.context as Activity).finish()
               }
            }
        }
    }
}
