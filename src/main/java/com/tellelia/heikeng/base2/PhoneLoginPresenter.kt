/*
 * Checks phone login input and, when the server accepts it, starts a session and leaves the login
 * screen. Each login method checks its two fields in order, shows a string-resource toast at the
 * first empty one and returns. Otherwise it sends the request through wrapPageObservable and
 * reacts only in doOnNext. On ok(true) the token is saved under "token" in the default MMKV store,
 * MainActivity is started, "CLOSE_LOGIN" is posted on RxBus and the hosting Activity is finished,
 * so context must be an Activity.
 */
package com.tellelia.heikeng.base2

import android.annotation.SuppressLint
import android.app.Activity
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.MainActivity
import com.tellelia.heikeng.model.LoginBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BRepository
import com.torverio.base.util.ActivityJumper

import com.hwangjr.rxbus.RxBus

class PhoneLoginPresenter : BRepository() {

    @SuppressLint("CheckResult")
    fun login(phone: String?, password: String?) {
        // The phone is checked before the password, so when both are empty only the phone toast
        // appears.
        if (phone.isNullOrEmpty()) {
            toastResId(R.string.please_input_user_phone)
            return
        }

        if (password.isNullOrEmpty()) {
            toastResId(R.string.please_input_pwd)
            return
        }

        // The Disposable returned by subscribe is discarded, which the CheckResult suppression
        // allows; a reply that fails ok(true) leaves the screen as it is.
        wrapPageObservable(ApiClient.service().login(phone, password))
            .doOnNext {
                if (it.ok(true)) {
                    MMKV.defaultMMKV().putString("token", (it.data() as LoginBean).TOKEN)
                    ActivityJumper.startActivity(context, MainActivity::class.java)
                    // The event is posted before this Activity finishes, so listeners on the
                    // CLOSE_LOGIN tag can close other login screens.
                    RxBus.get().post("CLOSE_LOGIN", "")
                    (context as Activity).finish()
                }
            }.subscribe()
    }

    /**
     * Same flow as login, with an SMS code in place of the password.
     */
    @SuppressLint("CheckResult")
    fun smsLogin(phone: String?, code: String?) {

        if (phone.isNullOrEmpty()) {
            toastResId(R.string.please_input_user_phone)
            return
        }

        if (code.isNullOrEmpty()) {
            toastResId(R.string.please_input_code)
            return
        }

        wrapPageObservable(ApiClient.service().smsLogin(phone, code))
            .doOnNext {
                if (it.ok(true)) {
                    MMKV.defaultMMKV().putString("token", (it.data() as LoginBean).TOKEN)
                    ActivityJumper.startActivity(context, MainActivity::class.java)
                    RxBus.get().post("CLOSE_LOGIN", "")
                    (context as Activity).finish()
                }
            }.subscribe()
    }

}
