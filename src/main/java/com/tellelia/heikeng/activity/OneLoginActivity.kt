/*
 * Login screen that starts push-based pre-login on init and, one second later, shows a limits
 * popup unless the stored "limits" flag is true. The popup's answer is saved as the "Enable" flag,
 * and any answer other than "0" also initializes the SDK. The one-click button asks for storage
 * and phone-state permissions before it tries one-key login. Results come back over RxBus: an
 * ADD_ONELOGIN token goes to loginWithJiguang, ADD_SEND_CODE goes to saveToken, and CLOSE_LOGIN
 * closes the screen. The counter i is shared by the logo and tvChange click handlers and gates the
 * APPDEV toggle.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.kotlin.onClick
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.OneLoginBinding
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.LimitPopup
import com.tellelia.heikeng.k.commondialog.CommonDialog
import com.tellelia.heikeng.viewmodel.LoginViewModel
import com.tellelia.jpush.componnent.PushLoginHelper
import com.tencent.mmkv.MMKV
import com.third.sdk.init.SdkInitializer
import com.torverio.base.util.KeyEventUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class OneLoginActivity : BaseActivity<LoginViewModel, OneLoginBinding>() {
    /**
     * Number of logo taps since the last tvChange tap; every tvChange click resets it to 0.
     */
    var i = 0
    override fun binding(): OneLoginBinding {
        return OneLoginBinding.inflate(layoutInflater)
    }

    override fun vmClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun translucent(): Boolean {
        return true
    }

    override fun title(): String? {
        return null
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        vm.rootLayout = binding.cl
        // Show the limits popup one second after start
        launch {
            // The single empty value only marks the delay; the collector ignores it, and only the
            // timing matters.
            flow<String> {
                delay(1000)
                emit("")
            }.collect(LoginCodeCollector(this@OneLoginActivity))
        }
        PushLoginHelper.preLogin(context())
    }


    override fun isRxbus(): Boolean {
        return true
    }


    override fun listeners() {
        super.listeners()


        binding.btnOneClickLogin.onClick {
            lifecycleScope.launch {
                val result = PermissionManager.requestPermissions(
                    this@OneLoginActivity, 1000,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
                // Only a granted result goes on to one-key login; any other result does nothing.
                if (result is PermissionResult.PermissionGranted) {
                    PushLoginHelper.tryOneKeyLogin(context())
                }
            }
        }

        binding.ivLogo.onClick {
            i++
        }

        // Tapping the logo at least three times before this button toggles the dev environment flag
        binding.tvChange.onClick {
            // For example, three logo taps make i 3 and unlock the toggle; tapping tvChange after
            // only two taps resets i, so the count starts over.
            if (i >= 3) {
                val appDev: String? = MMKV.defaultMMKV().getString("APPDEV", "")
                // When APPDEV is already "1", it is cleared only after the user confirms in the
                // dialog; otherwise it is set to "1" straight away, with no dialog.
                if (!TextUtils.isEmpty(appDev) && appDev.equals("1")) {
                    setChanDdev()
                    i = 0
                } else {
                    MMKV.defaultMMKV().putString("APPDEV", "1")
                    i = 0
                    onResume()
                }
            } else {
                i = 0
            }
        }
    }

    // Behave like the home key instead of leaving the login screen
    override fun onBackPressed() {
        KeyEventUtils.dispatchKey(KeyEvent.KEYCODE_HOME)
    }

    /**
     * The payload is unused; any post on this tag finishes the activity.
     */
    @Subscribe(tags = [Tag("CLOSE_LOGIN")])
    fun setClose(code: String) {
        finish()
    }

    @Subscribe(tags = [Tag("ADD_SEND_CODE")])
    fun setLoginCode(code: String) {
        vm.saveToken(code)
    }

    @Subscribe(tags = [Tag("ADD_ONELOGIN")])
    fun setOneLogin(token: String) {
        vm.loginWithJiguang(token)
    }

    /**
     * Receives the delayed value from init and decides whether to show the limits popup, passing
     * its result to AuthResultHandler.
     */
    class LoginCodeCollector(private val activity: OneLoginActivity) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (!MMKV.defaultMMKV().getBoolean("limits", false)) {
                LimitPopup.show(activity.context(), activity.binding.cl, AuthResultHandler(activity))
            }
        }
    }

    class AuthResultHandler(private val activity: OneLoginActivity) : StringCallback {
        override fun onValue(value: String?) {
            // Kotlin's equals on a nullable String gives false for null, so a null value takes the
            // else branch: it enables the flag and initializes the SDK.
            if (value.equals("0")) {
                MMKV.defaultMMKV().putBoolean(
                    "Enable", false
                )
            } else {
                MMKV.defaultMMKV().putBoolean(
                    "Enable", true
                )
                SdkInitializer.initSdk(activity.application)
            }
        }
    }


    fun setChanDdev() {
        val dialog = CommonDialog(context())
        dialog.setMessage("确定切换环境么？")
            .setTitle("提示")
            .setNegativeHidden(false)
            .setListener(ConfirmDialogCallback(dialog, this)).show()
    }

    /**
     * The positive button clears APPDEV to an empty string, so the next unlocked tvChange tap sets
     * it back to "1".
     */
    class ConfirmDialogCallback(
        private val dialog: CommonDialog,
        private val activity: OneLoginActivity
    ) : CommonDialog.ButtonListener {
        override fun onPositiveClick() {
            MMKV.defaultMMKV().putString("APPDEV", "")
            dialog.dismiss()
            activity.onResume()
        }

        override fun onNegativeClick() {
            dialog.dismiss()
        }
    }

}
