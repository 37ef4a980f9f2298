/*
 * Drives login through the ThirdPartyLoginPresenter built in createRepository. saveToken and
 * bindMobile only forward to it, and openLoginPage opens ShareUtils.SessionManager.
 * loginWithJiguang subscribes to its own request and handles the response itself.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellelia.heikeng.activity.MainActivity
import com.tellelia.heikeng.base2.ThirdPartyLoginPresenter
import com.tellelia.heikeng.model.LoginBean
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.utils.net.ApiClient
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BViewModel
import com.torverio.base.util.ActivityJumper

open class LoginViewModel(application: Application) : BViewModel<ThirdPartyLoginPresenter>(application) {
    var rootLayout: ConstraintLayout? = null

    override fun createRepository(): ThirdPartyLoginPresenter {
        return ThirdPartyLoginPresenter()
    }

    fun saveToken(token: String) {
        repository.wxLogin(token)

    }
    fun loginWithJiguang(code:String) {
        repository.request(ApiClient.service.jiguangLogin(code))
            .doOnNext {
                // On success, TOKEN is stored in the default MMKV under "token", MainActivity
                // opens and the current screen finishes, which requires an Activity context.
                // Otherwise only code 0 leads to phone binding with the response's mobile and an
                // empty type.
                if (it.ok(true)) {
                    val loginBean = it.data() as LoginBean
                    MMKV.defaultMMKV().putString("token", loginBean.TOKEN)
                    ActivityJumper.startActivity(repository.context, MainActivity::class.java)
                    (repository.context as Activity).finish()
                } else {
                    // This local code shadows the method's code parameter.
                    val code = it.code()
                    if (code == 0)
                        bindMobile((it.data() as LoginBean).mobile, "")
                }
            }.subscribe()
    }
    fun bindMobile(mobile:String, type:String){
        repository.registerByPhone(mobile, type)
    }

    fun openLoginPage() {
        ShareUtils.SessionManager.open(repository.context)
    }

}
