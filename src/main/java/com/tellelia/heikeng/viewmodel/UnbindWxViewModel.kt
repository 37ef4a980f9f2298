/*
 * Unbinds an account using a password and drives an SMS code countdown. getSmsCode ignores calls
 * while a countdown is showing and otherwise requests a code. On success, startCountdown emits one
 * tick per second on the main thread, counting from time up to 60. Each tick updates
 * countdownSeconds and the button text. Completion or disposal writes 60 under
 * REGISTER_TIME_START. submit sends the password, posts REFRESH_USER on RxBus and closes the
 * Activity on success.
 */
package com.tellelia.heikeng.viewmodel

import io.reactivex.schedulers.Schedulers
import com.hwangjr.rxbus.RxBus
import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.util.MmkvHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class UnbindWxViewModel constructor(application: Application) :
    BViewModel<BRepository>(application) {

    var smsCodeText = MutableLiveData<String>("获取验证码")
    var user: MutableLiveData<User> =
        MutableLiveData(User.get())
    private var countdownTimer: Disposable? = null


    var password: String? = null
        set(value) {
            field = value
            notifyChange(3)
        }

    /**
     * 取消倒计时
     */
    private fun cancelCountdown() {
        if (countdownTimer?.isDisposed == false)
            countdownTimer?.dispose()
    }

    private fun startCountdown(time: Long) {
        cancelCountdown()
        // For time 0 this gives 61 ticks, 0 through 60; for time 45 it gives 16 ticks, 45 through
        // 60.
        val duration = 60 - time + 1 // 需要加上1秒因为是从0开始的
        countdownTimer = Observable.intervalRange(time, duration, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { tick -> onCountdownTick(tick!!) }
            .doOnComplete { onCountdownComplete() }
            .doOnDispose { onCountdownDispose() }
            .subscribe()

    }

    private fun onCountdownTick(tick: Long) {
        countdownSeconds = tick
        // The final tick, 60, gives 0 and restores the idle label, which lets getSmsCode's guard
        // pass again.
        if (60 - tick > 0)
            smsCodeText.value = "${60 - tick}秒后重发"
        else
            smsCodeText.value = "获取验证码"
    }

    private fun onCountdownComplete() {
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)

    }

    private fun onCountdownDispose() {
        MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing an unfinished countdown fires onCountdownDispose, so the stored value is reset
        // when the ViewModel is cleared.
        cancelCountdown()
    }

    fun getSmsCode(time: Long) {
        // The label doubles as the state: only the idle text lets a new code request through.
        if (smsCodeText.value != "获取验证码") {
            return
        }
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.sendmsg()
            }
            if (result.ok(true)) {
                startCountdown(time)
            }
        }
    }

    fun submit() {
        if (password.isNullOrEmpty()){
            toast("请输入登录密码")
            return
        }
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.unBind(password)
            }
            if (result.ok(true)) {
                RxBus.get().post("REFRESH_USER", "")
                (repository.context as Activity).finish()
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so the last tick value is shared across instances and outlives
         * this ViewModel.
         */
        var countdownSeconds: Long = 1
    }
}
