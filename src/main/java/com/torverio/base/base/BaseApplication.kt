/*
 * Application base that does its setup only in the main process. There it stores the instance,
 * then initializes MMKV, the RxJava error handler, CC flags and the LoadSir callbacks, and finally
 * calls the subclass's initApp. Other processes skip all of these, so getInstance returns null in
 * them and initApp never runs.
 */
package com.torverio.base.base

import android.app.ActivityManager
import android.app.Application
import com.billy.cc.core.component.CC
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.tencent.mmkv.MMKV
import com.torverio.base.client.Client
import com.torverio.base.config.AppConfig
import com.torverio.base.config.AppHost
import com.torverio.base.status.LoadingCallback
import com.torverio.base.status.EmptyCallback
import com.torverio.base.status.ErrorCallback
import com.torverio.base.status.RetryCallback
import com.torverio.base.status.TimeoutCallback
import com.torverio.base.status.NoNetworkCallback
import com.torverio.base.status.ServerErrorCallback
import com.torverio.base.status.ToLoginCallback
import io.reactivex.plugins.RxJavaPlugins

abstract class BaseApplication : Application(), AppHost {

    /**
     * 获取ApplicationContext
     * @return BaseApplication
     */
    companion object {

        /**
         * Null until onCreate runs in the main process.
         */
        private var instance: BaseApplication? = null
        /**
         * Not assigned here; reading it before a subclass sets it throws.
         */
        lateinit var config: AppConfig

        @JvmStatic
        fun getInstance(): BaseApplication? {
            return instance
        }

        @JvmStatic
        fun defaultClient(): Client = Client()
    }

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess()) {
            instance = this

            initExtra()
            initMmkv()
            initErrorHandler()
            initCc()
            initLoadSir()
            // Runs last, so subclass setup can rely on MMKV and LoadSir already being initialized.
            initApp()
        }
    }

    private fun initExtra() {

    }

    protected abstract fun initApp()

    private fun initCc() {
        // Switch off CC component framework options
        CC.enableDebug(false)
        CC.enableVerboseLog(false)
    }

    private fun initLoadSir() {
        // Only the callbacks registered here can be passed to showCallback, such as RetryCallback
        // and NoNetworkCallback in BRRepository; pages start on SuccessCallback.
        LoadSir.beginBuilder()
            .addCallback(TimeoutCallback())
            .addCallback(ErrorCallback())
            .addCallback(RetryCallback())
            .addCallback(NoNetworkCallback())
            .addCallback(EmptyCallback())
            .addCallback(ServerErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(ToLoginCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }

    private fun initMmkv() {
        MMKV.initialize(this)
    }

    private fun initErrorHandler() {
        // Errors RxJava cannot deliver are printed here instead of reaching the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }
    }

    /**
     * 判断当前进程是否为主进程
     */
    private fun isMainProcess(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as the main process.
        val processes = am.runningAppProcesses ?: return true
        val myProcName = packageName
        val myPid = android.os.Process.myPid()
        for (info in processes) {
            // Secondary processes run under names like package:suffix, so only the process named
            // exactly after the package matches.
            if (info.pid == myPid && myProcName == info.processName) {
                return true
            }
        }
        return false
    }
}
