/*
 * Drives the change-phone-number screen. sendCode asks for an SMS code for the entered number; on
 * success it starts a one-second countdown that rewrites codeText. submit sends the number and
 * code; on success it updates the saved User and returns the number to the calling Activity. The
 * countdown subscription lives in timerDisposable, and each new countdown and onCleared cancel the
 * previous one. Both normal completion and cancellation write 60 under "REGISTER_TIME_START" in
 * MMKV, and each tick is also pushed into ForgetPasswordVModel's shared countdown value.
 */
package com.tellelia.heikeng.viewmodel

import io.reactivex.schedulers.Schedulers
import com.hwangjr.rxbus.RxBus
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.R
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.Resp
import com.torverio.base.util.MmkvHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 修改手机号 ViewModel。
 */
class ChangeMobileVModel(application: Application) : BViewModel<BRepository>(application) {

    val codeText = MutableLiveData("获取验证码")
    /**
     * Snapshot of the saved user's number, taken at construction. It is null when User.get()
     * returns no user, and submit does not update it.
     */
    val phoneData = MutableLiveData(User.get()?.mobile)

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

    /**
     * Holds the running countdown so it can be cancelled. It stays null until the first successful
     * sendCode.
     */
    private var timerDisposable: Disposable? = null

    private fun disposeTimer() {
        // Disposing a live countdown fires its doOnDispose handler, so the MMKV write also happens
        // on cancel, including from onCleared.
        if (timerDisposable?.isDisposed == false) timerDisposable?.dispose()
    }

    override fun onCleared() {
        disposeTimer()
        super.onCleared()
    }

    private fun handleSendCodeResult(start: Long, resp: Resp<*>) {
        // The countdown starts only when the response passes ok(true). A failed request leaves
        // codeText unchanged, so the user can tap again at once.
        if (resp.ok(true)) startCountdown(start)
    }

    // 每秒计数直到 60，驱动验证码按钮的倒计时文字
    private fun startCountdown(
        start: Long,
    ) {
        disposeTimer()
        // Emits start, start+1 ... 60 one second apart, with the first value at once. For example,
        // start = 55 gives a count of 6, and the label runs 5,4,3,2,1秒后重发 and then back to 获取验证码.
        // start must not exceed 61, because intervalRange rejects a negative count.
        timerDisposable = Observable.intervalRange(start, 60.plus(1).minus(start), 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                onCountdownTick(it)
            }.doOnComplete {
                onCountdownComplete()
            }.doOnDispose {
                onCountdownDispose()
            }.subscribe()
    }

    private fun onCountdownTick(elapsed: Long) {
        // At elapsed 60 the label returns to 获取验证码, and that label is what lets sendCode run
        // again.
        codeText.value = if (60 - elapsed > 0) "${60 - elapsed}秒后重发" else "获取验证码"
        ForgetPasswordVModel.updateCountdownSeconds(elapsed)
    }

    private fun onCountdownComplete() {
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)
    }

    private fun onCountdownDispose() {
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)
    }

    fun sendCode(start: Long) {
        // Any other label means a countdown is running, so repeat taps are ignored.
        if (codeText.value != "获取验证码") return
        if (phone.isNullOrEmpty()) {
            toastRes(R.string.please_input_user_phone)
            return
        }
        repository.wrapPageObservable(
            ApiClient.service.getRegisterSms(phone)
        ).doOnNext {
            handleSendCodeResult(start, it)
        }.subscribe()
    }

    fun submit() {
        if (phone.isNullOrEmpty()) {
            toastRes(R.string.please_input_user_phone)
            return
        }
        if (code.isNullOrEmpty()) {
            toastRes(R.string.please_input_code)
            return
        }
        viewModelScope.launch {
            val resp = repository.reqLoading<Any> {
                ApiClient.service.register(phone, code)
            }
            if (resp.ok(true)) {
                val user = User.get()
                user?.mobile = phone
                user?.save()
                RxBus.get().post("REFRESH_USER", "")
                val intent =
                    Intent()
                val bundle =
                    Bundle()
                bundle.putString("phone", phone)
                intent.putExtras(bundle)
                val activity = repository.context as Activity
                // The caller gets the new number in the "phone"
                // extra. repository.context must be an Activity or the cast throws.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    companion object {
        private var countdownSeconds = 1L
    }
}
