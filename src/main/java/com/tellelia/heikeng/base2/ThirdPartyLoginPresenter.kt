/*
 * Turns a WeChat authorization code or a phone number into a logged-in session. wxLogin sends the
 * code; if the reply passes ok(true), it stores the token under "token" in the default MMKV store,
 * opens MainActivity and finishes the hosting Activity. A reply with code() 0 instead passes the
 * WeChat profile fields to RegisterActivity in a Bundle. registerByPhone takes the same success
 * path with the simlRegister request. Both methods cast context to Activity.
 */
package com.tellelia.heikeng.base2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.tellelia.heikeng.activity.MainActivity
import com.tellelia.heikeng.activity.RegisterActivity
import com.tellelia.heikeng.model.LoginBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.tencent.mmkv.MMKV
import com.torverio.base.base.BRepository
import com.torverio.base.util.ActivityJumper

class ThirdPartyLoginPresenter : BRepository() {

    @SuppressLint("CheckResult")
    fun wxLogin(code: String) {
        wrapPageObservable(ApiClient.service().wxLogin(code))
            .doOnError {
                it.printStackTrace()

            }
            .doOnNext {

                // Success is tested first, so code() 0 leads to registration only when ok(true) is
                // false; any other failing reply does nothing.
                if (it.ok(true)) {
                    MMKV.defaultMMKV().putString("token", (it.data() as LoginBean).TOKEN)
                    ActivityJumper.startActivity(context, MainActivity::class.java)
                    (context as Activity).finish()
                } else if (it.code() == 0) {
                    // Here the data is cast to a nullable LoginBean, so an absent body puts null
                    // extras into the Bundle instead of throwing.
                    val bundle = Bundle().apply {
                        putString("openid", (it.data() as LoginBean?)?.openid)
                        putString("unionid", (it.data() as LoginBean?)?.unionid)
                        putString("nickname", (it.data() as LoginBean?)?.nickname)
                        putString("headimgurl", (it.data() as LoginBean?)?.headimgurl)
                    }

                    //跳转至注册界面
                    ActivityJumper.startActivityWithBundle(
                        context,
                        RegisterActivity::class.java,
                        bundle
                    )
                }

            }
            .subscribe()
    }

    @SuppressLint("CheckResult")
    fun registerByPhone(mobile: String, type: String) {
        // On success the user goes straight to MainActivity, and this screen is not finished until
        // then.
        wrapPageObservable(ApiClient.service().simlRegister(mobile, type))
            .doOnNext {
                if (it.ok(true)) {
                    MMKV.defaultMMKV().putString("token", (it.data() as LoginBean).TOKEN)
                    ActivityJumper.startActivity(context, MainActivity::class.java)
                    (context as Activity).finish()
                }
            }
            .subscribe()
    }

}
