/*
 * Resets the payment password in two steps. First it requests an SMS code; on success a one-second
 * Rx countdown updates `sendButtonText`. Then it posts the code and the new password, marks the
 * cached user as having one, and finishes the host. `timerDisposable` holds the only countdown:
 * starting a new one disposes the old one, and `onCleared` disposes it too. `mobile` and
 * `countdown` live in the companion, so they are shared by all instances, and `mobile` is read
 * once when the class is first loaded.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.model.User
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

class PayWordVModel(application: Application) : BViewModel<BRepository>(application) {
    var smsCode: String? = null
        set(value) {
            field = value
            notifyChange(BR.smsCode)
        }

    /**
     * Unlike `smsCode`, this field sends no change notification.
     */
    var newPayPassword: String = ""

    private var timerDisposable: Disposable? = null
    val mobileLabel = MutableLiveData(mobile)
    val sendButtonText = MutableLiveData("获取验证码")

    private fun disposeTimer() {
        // A null or already-disposed subscription is left alone.
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
    }

    private fun startCountdown(limit: Long) {
        disposeTimer()
        // Arguments are start `limit`, count `60 - limit + 1`, no initial delay and a one-second
        // period. With `limit` 55 it emits 55 through 60; with 0 it emits 0 through 60.
        timerDisposable =
                Observable.intervalRange(limit, 60 - limit + 1, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { presentTime -> onCountdownTick(presentTime) }
                        .doOnComplete { onCountdownComplete() }
                        .doOnDispose { onCountdownDispose() }
                        .subscribe()
    }


    private fun onCountdownTick(presentTime: Long) {
        countdown = presentTime
        // A tick of 45 shows 15 seconds remaining, and the final tick of 60 restores the initial
        // label.
        sendButtonText.value = if (60 - presentTime > 0) (60 - presentTime).toString() + "秒后重发" else "获取验证码"
    }

    private fun onCountdownComplete() {
        // Completion and disposal both write 60 under `"REGISTER_TIME_START"`.
        MmkvHolder.getMmkv().putInt("REGISTER_TIME_START", 60)
    }

    private fun onCountdownDispose() {
        MmkvHolder.getMmkv().putInt("REGISTER_TIME_START", 60)
    }

    fun sendSmsCode(limit: Long) {
        viewModelScope.launch {
            val resultBody = repository.reqLoading {
                ApiClient.service.getSmsCode()
            }

            // The countdown starts only after the SMS request reports success.
            if (resultBody.ok(true)) {
                startCountdown(limit)
            }
        }

    }

    fun submit() {
        if (TextUtils.isEmpty(smsCode)) {
            toast("请输入短信验证码")
            return
        }

        if (TextUtils.isEmpty(newPayPassword)) {
            toast("请输入新支付密码")
            return
        }
        val map = HashMap<String, String>()
        map["code"] = smsCode.toString()
        map["newpwd"] = newPayPassword
        map["type"] = "1"
        viewModelScope.launch {
            val resultBody = repository.reqLoading {
                ApiClient.service.setPwd(map)
            }

            if (resultBody.ok(true)) {
                toast(resultBody.msg())

                // The cached user is updated and saved only when it does not already report a pay
                // password; `User.get()` must be non-null here.
                if (!User.get()!!.isPayPwd) {
                    val user = User.get()!!
                    user.is_pay_pwd = 1
                    user.save()
                }

                (repository.context as Activity).finish()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing an active countdown here also triggers `onCountdownDispose`.
        disposeTimer()
    }

    companion object {
        private var countdown = 1L
        private var mobile: String? = null

        init {
            // This runs once, on first use of the class, and needs a cached user at that moment.
            mobile = User.get()!!.mobile
        }
    }
}
