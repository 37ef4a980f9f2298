/*
 * Backs a phone login screen with two modes. codeLoginMode decides whether submit calls the
 * presenter's smsLogin with phone and code or login with phone and password. toggleLoginMode flips
 * that flag and swaps the field visibilities and the mode label. sendCode asks for a code through
 * getRegisterCode and, on success, runs the same 60-second countdown as the change-number screen,
 * rewriting sendCodeText each second. The running countdown is kept in countdownDisposable and
 * cancelled on restart and in onCleared, and the companion keeps the last tick value, shared by
 * every instance and by ChangeMobileVModel.
 */
package com.tellelia.heikeng.viewmodel

import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.ForgetPasswordActivity
import com.tellelia.heikeng.base2.PhoneLoginPresenter
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BViewModel
import com.torverio.base.net.Resp
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.MmkvHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 验证码/密码登录 ViewModel。
 */
open class ForgetPasswordVModel(application: Application) : BViewModel<PhoneLoginPresenter>(application) {

    val codeVisibility = MutableLiveData(View.GONE)
    val passwordVisibility = MutableLiveData(View.VISIBLE)
    val loginModeText = MutableLiveData("使用密码登录")
    val sendCodeText = MutableLiveData("获取验证码")
    /**
     * Starts true, so submit uses smsLogin until toggleLoginMode is called.
     */
    private var codeLoginMode = true

    /**
     * Supplies a PhoneLoginPresenter as the repository, and submit's smsLogin and login calls go
     * through it.
     */
    override fun createRepository(): PhoneLoginPresenter = PhoneLoginPresenter()

    @get:Bindable
    var phone: String? = null
        set(value) {
            field = value
            notifyChange(BR.phone)
        }

    @get:Bindable
    var code: String? = null
        set(value) {
            field = value
            notifyChange(BR.code)
        }

    @get:Bindable
    var password: String? = null
        set(value) {
            field = value
            notifyChange(BR.newPassword)
        }

    private var countdownDisposable: Disposable? = null

    private fun disposeTimer() {
        if (countdownDisposable?.isDisposed == false) countdownDisposable?.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        disposeTimer()
    }

    private fun handleSendCodeResult(start: Long, resp: Resp<*>) {
        if (resp.ok(true)) startCountdown(start)
    }

    // 每秒计数直到 60，驱动验证码按钮的倒计时文字
    private fun startCountdown(
        start: Long,
    ) {
        disposeTimer()
        // With start = 0 this emits 0..60, which is 61 ticks over one minute. A start above 61
        // makes the count negative and intervalRange throws.
        countdownDisposable = Observable.intervalRange(start, 60.plus(1).minus(start), 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onCountdownTick(it)
            }
            .doOnComplete {
                onCountdownComplete()
            }
            .doOnDispose {
                onCountdownDispose()
            }
            .subscribe()
    }

    private fun onCountdownTick(elapsed: Long) {
        sendCodeText.value = if (60 - elapsed > 0) "${60 - elapsed}秒后重发" else "获取验证码"
        // Written to the companion field, so the value is shared across instances, not kept per
        // screen.
        countdownSeconds = elapsed
    }

    private fun onCountdownComplete() {
        // Completion and disposal write the same value, so the stored entry is 60 however the
        // countdown ends.
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)
    }

    private fun onCountdownDispose() {
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)
    }

    fun sendCode(start: Long) {
        // Ignores taps while the label shows a countdown.
        if (sendCodeText.value != "获取验证码") return
        if (phone.isNullOrEmpty()) {
            toastRes(R.string.please_input_user_phone)
            return
        }
        repository.wrapPageObservable(
            ApiClient.service.getRegisterCode(phone)
        ).doOnNext {
            handleSendCodeResult(start, it)
        }.subscribe()
    }

    fun openForgetPassword() {
        // The cast throws if the repository context is not an Activity.
        ActivityJumper.startActivity(
            repository.context as Activity, ForgetPasswordActivity::class.java
        )
    }

    fun submit() {
        if (codeLoginMode) repository.smsLogin(phone, code) else repository.login(
            phone,
            password
        )
    }

    fun toggleLoginMode() {
        if (codeLoginMode) {
            codeVisibility.value = View.VISIBLE
            passwordVisibility.value = View.GONE
            loginModeText.value = ("使用验证码登录")
        } else {
            codeVisibility.value = View.GONE
            passwordVisibility.value = View.VISIBLE
            loginModeText.value = ("使用密码登录")
        }
        // The flag is flipped after the UI update. The first call shows the code field, hides the
        // password field and sets codeLoginMode to false, and a second call restores the starting
        // state.
        codeLoginMode = !codeLoginMode
    }

    companion object {
        private var countdownSeconds = 1L

        /**
         * Lets ChangeMobileVModel write its countdown ticks into this shared field.
         */
        fun updateCountdownSeconds(seconds: Long) {
            countdownSeconds = seconds
        }
    }
}
