/*
 * Wraps the JPush push SDK and the JVerification one-key login SDK behind one stateless object
 * that screens call directly. Callers set up each SDK with its init method, can warm up the number
 * lookup with preLogin, and start login with tryOneKeyLogin. tryOneKeyLogin checks for support and
 * a mobile network before startLoginAuth opens the styled auth page. The auth page returns its
 * result to handleLoginResult, which passes the token on code 6000 and otherwise maps the code to
 * a toast. bindAlias and unbindAlias tie push delivery to a numeric user id and resume or stop
 * push to match.
 */
package com.tellelia.jpush.componnent

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jpush.android.api.JPushInterface
import com.tellelia.jpush.alias.AliasManager
import com.torverio.base.router.Router
import com.torverio.base.route.IApp

object PushLoginHelper {

    /**
     * Starts the verification SDK and sends its asynchronous init result to onInitResult, which
     * ignores it. Debug mode is switched off right after init is requested.
     */
    fun initVerifySdk(context: Context) {
        JVerificationInterface.init(context,{code,message->onInitResult(code,message)})
        JVerificationInterface.setDebugMode(false)
    }

    private fun onInitResult(code: Int, message: String) {
        // 初始化结果，不做处理
    }

    /**
     * Turns off push debug logging first, so the setting is in place before init starts the push
     * service.
     */
    fun initPush(context: Context) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(context)
    }

    /**
     * Both failed checks show the same toast, so the user can't tell a device without one-key
     * support from a device with no mobile network. Login starts only when both checks pass.
     */
    fun tryOneKeyLogin(context: Context) {
        val isSupport= JVerificationInterface.checkVerifyEnable(context)
        val isNetAvailable = isNetworkAvailable(context)
        if (!isSupport){
            Toast.makeText(context,"当前网络环境不支持认证",Toast.LENGTH_SHORT).show()
        }else if(!isNetAvailable) {
            Toast.makeText(context,"当前网络环境不支持认证",Toast.LENGTH_SHORT).show()
        }else{
            startLoginAuth(context)
        }
    }

    /**
     * Looks only at the mobile data interface, so a device on Wi-Fi alone returns false. A null
     * context, or no mobile interface info, also returns false. The result reflects isAvailable,
     * not an active connection.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        var result = false
        if (context != null) {
            val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (mobileInfo != null) {
                result = mobileInfo.isAvailable
            }
        }
        return result
    }

    /**
     * Asks the SDK to prefetch the phone number with a timeout value of 5*1000, which is 5000. The
     * result is only logged, so nothing else depends on this call having finished.
     */
    fun preLogin(context: Context) {
        JVerificationInterface.preLogin(context,5*1000){code,content->logPreLoginResult(code,content) }
    }

    /**
     * uid must be a decimal integer string, or toInt throws NumberFormatException before any SDK
     * call. The same number serves as the sequence for deleteAlias. Push is then stopped until
     * bindAlias calls resumePush.
     */
    fun unbindAlias(context: Context,uid:String){
        JPushInterface.deleteAlias(context, uid.toInt())
        JPushInterface.stopPush(context)
    }

    /**
     * The alias is "HK_" plus the uid, and the sequence is the uid parsed as an Int. For example,
     * uid "42" gives alias "HK_42" and sequence 42. AliasManager records the same alias and
     * sequence that are passed to setAlias. Push is resumed before the alias is set, which undoes
     * the stopPush in unbindAlias.
     */
    fun bindAlias(context: Context,uid:String){
        val aliasManager = AliasManager.instance
        aliasManager.setAlias("HK_${uid}")
        aliasManager.setSequence(uid.toInt())
        JPushInterface.resumePush(context)
        JPushInterface.setAlias(context, uid.toInt(),"HK_${uid}")
    }

    /**
     * Logs the prefetch code and message under the tag "MiPush".
     */
    private fun logPreLoginResult(code: Int, message: String) {
        Log.d("MiPush",  "[$code]message=$message")
    }

    /**
     * Builds the auth page look: image resource names, colors, sizes and vertical offsets. Privacy
     * state starts as true.
     */
    fun startLoginAuth(context: Context) {
        Log.d("jpush", "一键登录开始")
        val uiConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("main_bg")
            .setNavColor(-0x14208e)
            .setNavText("登录")
            .setNavTextColor(-0x1)
            .setNavReturnImgPath("umcsdk_return_bg")
            .setLogoWidth(80)
            .setLogoHeight(80)
            .setLogoHidden(false)
            .setNumberColor(-0xcccccd)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(-0x1)
            .setLogBtnHeight(50)
            .setLogBtnTextSize(18)
            .setLogBtnImgPath("umcsdk_login_btn_bg")
            .setAppPrivacyColor(-0x99999a, -0xff7a30)
            .setCheckedImgPath("umcsdk_check_image")
            .setUncheckedImgPath("umcsdk_uncheck_image")
            .setSloganTextColor(-0x666667)
            .setSloganTextSize(13)
            .setLogoOffsetY(50)
            .setLogoImgPath("logo_cm")
            .setNumFieldOffsetY(190)
            .setSloganOffsetY(220)
            .setLogBtnOffsetY(254)
            .setNumberSize(22)
            .setPrivacyState(true)
            .setNavTransparent(false)
            .setPrivacyOffsetY(30)
            .build()

        // The custom UI must be registered before loginAuth opens the page, or the page won't use
        // this config.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
        val settings = LoginSettings()
        // With auto-finish on, the SDK closes the auth page itself once it has a result. The login
        // timeout is 15000.
        settings.isAutoFinish = true
        settings.timeout = 15000
        settings.authPageEventListener = AuthPageListener()
        // The SDK calls this callback with the result code, a token or error message, and the
        // operator, and it is forwarded along with the context.
        JVerificationInterface.loginAuth(context, settings) { code, content, operator ->
            handleLoginResult(context,code, content, operator)
        }
    }

    /**
     * Code 6000 means success, and content then holds the login token. Every other code is logged,
     * and only the codes listed below show a toast. Any other code is only logged.
     */
    private fun handleLoginResult(context: Context,code: Int, content: String, operator: String) {
        if (code == 6000) {
            // Hands the token to the app module through the router. subscribe is called with no
            // handlers, so success or failure of setLogin is not observed here.
            val iApp = Router.getInstance().create(IApp::class.java)
            iApp.setLogin(content).subscribe()
            Log.d("shy", "code=$code, token=$content ,operator=$operator")
        } else {
            Log.d("shy", "code=$code, message=$content")

            // Maps each known result code to a user-facing message. Because 6000 is handled above,
            // its branch here is never reached.
            when (code) {
                8000 -> Toast.makeText(context,"初始化成功", Toast.LENGTH_SHORT).show()
                8004 -> Toast.makeText(context,"初始化失败，详见日志", Toast.LENGTH_SHORT).show()
                8005 -> Toast.makeText(context,"初始化超时，稍后再试", Toast.LENGTH_SHORT).show()
                6000 -> Toast.makeText(context,"获取loginToken成功", Toast.LENGTH_SHORT).show()
                6001 -> Toast.makeText(context,"获取loginToken失败", Toast.LENGTH_SHORT).show()
                6002 -> Toast.makeText(context,"用户取消获取loginToken", Toast.LENGTH_SHORT).show()
                6003 -> Toast.makeText(context,"未正常添加sdk所需的资源文件", Toast.LENGTH_SHORT).show()
                6004 -> Toast.makeText(context,"正在登录中，稍后再试", Toast.LENGTH_SHORT).show()

                2008 -> Toast.makeText(context,"正在获取token中，稍后再试", Toast.LENGTH_SHORT).show()
                2009 -> Toast.makeText(context,"正在认证中，稍后再试", Toast.LENGTH_SHORT).show()
                2010 -> Toast.makeText(context,"未开启读取手机状态权限", Toast.LENGTH_SHORT).show()
                2011 -> Toast.makeText(context,"获取配置时代码异常", Toast.LENGTH_SHORT).show()
                2012 -> Toast.makeText(context,"获取token时代码异常", Toast.LENGTH_SHORT).show()
                2013 -> Toast.makeText(context,"网络发生异常", Toast.LENGTH_SHORT).show()
                2014 -> Toast.makeText(context,"请求token时发生内部错误", Toast.LENGTH_SHORT).show()
                2016 -> Toast.makeText(context,"当前网络环境不支持认证", Toast.LENGTH_SHORT).show()
                2017 -> Toast.makeText(context,"运营商配置错误", Toast.LENGTH_SHORT).show()
                2018 -> Toast.makeText(context,"本地不支持的运营商", Toast.LENGTH_SHORT).show()
                2000 -> Toast.makeText(context,"获取token成功", Toast.LENGTH_SHORT).show()
                2001 -> Toast.makeText(context,"获取token失败", Toast.LENGTH_SHORT).show()
                2002 -> Toast.makeText(context,"SDK初始化失败", Toast.LENGTH_SHORT).show()
                2003 -> Toast.makeText(context,"网络连接不通", Toast.LENGTH_SHORT).show()
                2004 -> Toast.makeText(context,"极光服务注册失败", Toast.LENGTH_SHORT).show()
                2005 -> Toast.makeText(context,"请求超时", Toast.LENGTH_SHORT).show()
                2006 -> Toast.makeText(context,"获取应用配置失败", Toast.LENGTH_SHORT).show()
                2007 -> Toast.makeText(context,"验证遇到代码异常", Toast.LENGTH_SHORT).show()

                7000 -> Toast.makeText(context,"sdk 预取号成功", Toast.LENGTH_SHORT).show()
                7001 -> Toast.makeText(context,"sdk 预取号失败", Toast.LENGTH_SHORT).show()
                7002 -> Toast.makeText(context,"正在预取号中，稍后再试", Toast.LENGTH_SHORT).show()

                3000 -> Toast.makeText(context,"获取短信验证码成功", Toast.LENGTH_SHORT).show()
                3001 -> Toast.makeText(context,"没有初始化", Toast.LENGTH_SHORT).show()
                3002 -> Toast.makeText(context,"无效电话号码", Toast.LENGTH_SHORT).show()
                3003 -> Toast.makeText(context,"前后两次请求少于设定时间", Toast.LENGTH_SHORT).show()
                3004 -> Toast.makeText(context,"请求错误,具体查看错误信息msg", Toast.LENGTH_SHORT).show()

                1000 -> Toast.makeText(context,"手机号验证一致", Toast.LENGTH_SHORT).show()
                1001 -> Toast.makeText(context,"手机号验证不一致", Toast.LENGTH_SHORT).show()
                1002 -> Toast.makeText(context,"未知结果", Toast.LENGTH_SHORT).show()
                1003 -> Toast.makeText(context,"token失效", Toast.LENGTH_SHORT).show()
                1004 -> Toast.makeText(context,"SDK发起认证未开启", Toast.LENGTH_SHORT).show()
                1005 -> Toast.makeText(context,"请检查客户端配置的包名与官网对应 Appkey 应用下配置的包名是否一致", Toast.LENGTH_SHORT).show()
                1006 -> Toast.makeText(context,"同一号码自然日内认证消耗超过限制", Toast.LENGTH_SHORT).show()
                1007 -> Toast.makeText(context,"appKey自然日认证消耗超过限制", Toast.LENGTH_SHORT).show()
                1008 -> Toast.makeText(context,"请到官网检查此应用信息中的 appkey，确认无误", Toast.LENGTH_SHORT).show()
                1009 -> Toast.makeText(context,"请到官网检查此应用的应用详情；更新应用中集成的极光SDK至最新", Toast.LENGTH_SHORT).show()
                1010 -> Toast.makeText(context,"同一号码连续两次提交认证间隔过短", Toast.LENGTH_SHORT).show()
                1011 -> Toast.makeText(context,"应用签名错误，检查签名与Portal设置的是否一致", Toast.LENGTH_SHORT).show()

                4033 -> Toast.makeText(context,"不是一键登录用户（请在认证设置-一键登录中配置RSA公钥）", Toast.LENGTH_SHORT).show()
                6006 -> Toast.makeText(context,"预取号结果超时，需要重新预取号", Toast.LENGTH_SHORT).show()
                4014 -> Toast.makeText(context,"功能被禁用", Toast.LENGTH_SHORT).show()
                -996 -> Toast.makeText(context,"网络连接断开", Toast.LENGTH_SHORT).show()
                -997 -> Toast.makeText(context,"注册失败/登录失败", Toast.LENGTH_SHORT).show()
                -994 -> Toast.makeText(context,"网络连接超时", Toast.LENGTH_SHORT).show()
                5000 -> Toast.makeText(context,"服务器未知错误", Toast.LENGTH_SHORT).show()
                4032 -> Toast.makeText(context,"获取不到用户配置", Toast.LENGTH_SHORT).show()
                4031 -> Toast.makeText(context,"不是认证SDK用户", Toast.LENGTH_SHORT).show()
                4001 -> Toast.makeText(context,"参数错误。请检查参数，比如是否手机号格式不对", Toast.LENGTH_SHORT).show()
                4018 -> Toast.makeText(context,"没有足够的余额", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Receives auth page events such as clicks and page changes. onEvent leaves them unhandled,
     * and an instance is attached to the settings in startLoginAuth.
     */
    class AuthPageListener : AuthPageEventListener() {
        override fun onEvent(cmd: Int, msg: String) {
            // 授权页事件回调，不做处理
        }
    }
}
