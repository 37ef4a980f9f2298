/*
 * Drives a registration form. The data-bound name, phone and code fields notify the binding on
 * every set. sendSmsCode requests an SMS code and starts a resend countdown ending at tick 60, and
 * register checks the inputs and the agreement flag before submitting. The countdown position is
 * kept in MMKV and in a shared companion field, so onPageReady can resume an unfinished countdown
 * and onCleared saves where it stopped.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.ArticleDetailActivity
import com.tellelia.heikeng.activity.MainActivity
import com.tellelia.heikeng.base2.AppBase
import com.tellelia.heikeng.model.LoginBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BViewModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.MmkvHolder
import com.hwangjr.rxbus.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class RegisterViewModel(application: Application):BViewModel<AppBase>(application){
    /**
     * Doubles as the countdown state: while it differs from this initial label, sendSmsCode
     * refuses to send.
     */
    var sendCodeText = MutableLiveData("获取验证码")
    var agreedLiveData = MutableLiveData(false)
    open var userName:String? = null
        set(value) {
            field = value
            notifyChange(40) // data binding property id
        }
    open var phone:String? = null
        set(value) {
            field = value
            notifyChange(BR.phone)
        }
    open var code:String? = null
        set(value) {
            field = value
            notifyChange(BR.code)
        }
    var schoolId: String? = null
    var departmentId: String? = null
    var gradeId: String? = null
    var classId: String? = null

    companion object{
        /**
         * Shared by all instances; it holds the last emitted tick so doOnDispose can persist it.
         */
        private var lastCountdown = 1L
    }



    private var timerDisposable: Disposable? = null

    private fun disposeTimer() {
        if(timerDisposable?.isDisposed == false){
            timerDisposable?.dispose()
        }
    }
    private fun startCountdown(start:Long){
        disposeTimer()
        // Emits start through 60 inclusive, one per second, the first immediately. For example,
        // start 55 emits 55 to 60 and shows 5 down to 1 seconds; at 60 the label returns to its
        // initial text, which allows sending again.
        timerDisposable = Observable.intervalRange(start, 60 - start + 1, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                lastCountdown = it
                MmkvHolder.getMmkv().encode("REGISTER_TIME_START", it.toInt())
                sendCodeText.value = if (60 - it>0) "${60 - it}秒后重发" else "获取验证码"
            }
            .doOnComplete {
                // Storing 60 marks the countdown finished, so onPageReady will not resume it.
                MmkvHolder.getMmkv().encode("REGISTER_TIME_START", 60)
            }
            .doOnDispose{
                MmkvHolder.getMmkv().encode("REGISTER_TIME_START", lastCountdown.toInt())
            }
            .subscribe()
    }

    override fun createRepository(): AppBase {
        return AppBase()
    }

    override fun onPageReady() {
        super.onPageReady()
        // The default of 60 means no countdown is pending; a stored 52 resumes with 8 seconds
        // left.
        lastCountdown = MmkvHolder.getMmkv().decodeLong("REGISTER_TIME_START", 60L)
        if (lastCountdown<60) {
            startCountdown(lastCountdown)
        }
    }

    fun sendSmsCode(start: Long){
        if(sendCodeText.value!="获取验证码"){
            return
        }
        if (phone.isNullOrEmpty()) {
            toastRes(R.string.please_input_user_phone)
            return
        }
        repository.wrapPageObservable(ApiClient.service.getRegisterSms(phone)).doOnNext {
            if (it.ok(true)) {
                // start is the first tick, so 0 gives a full 60-second wait.
                startCountdown(start)
            }
        }.subscribe()
    }

    fun openUserAgreement(){
        ActivityJumper.startActivityWithBundle(repository.getContext(),ArticleDetailActivity::class.java, Bundle().apply {
            putString("type","7")
        })
    }

    fun toggleAgreementFlag() {
        agreedLiveData.value = !agreedLiveData.value!!
    }
    fun toggleAgreed() {
        agreedLiveData.value = !agreedLiveData.value!!
    }
    fun register(view:View){
        // The checks run in this order: name, phone, code, then agreement; each shows its own
        // message and stops on failure.
        if (userName.isNullOrEmpty()) {
            toastRes(R.string.please_input_user_name)
            return
        }
        if (phone.isNullOrEmpty()) {
            toastRes(R.string.please_input_user_phone)
            return
        }
        if (code.isNullOrEmpty()) {
            toastRes(R.string.please_input_code)
            return
        }
        if(agreedLiveData.value!!.not()){
            toast("请勾选已阅读并同意《平台服务协议》")
            return
        }
        repository.wrapPageObservable(ApiClient.service.register(userName,phone,code,"",schoolId,departmentId,gradeId,classId)).doOnNext {
            // The token is saved before MainActivity opens, and CLOSE_LOGIN lets RxBus listeners
            // close; the cast needs an Activity context.
            if(it.ok(true)){
                val d = it.data() as LoginBean
               MMKV.defaultMMKV().putString("token",d.TOKEN)
                ActivityJumper.startActivity(repository.getContext(),MainActivity::class.java)
                RxBus.get().post("CLOSE_LOGIN", "")
                (repository.getContext() as Activity).finish()
            }
        }.subscribe()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing fires doOnDispose, which stores the current tick so a later page resumes the
        // countdown.
        disposeTimer()
    }
}
