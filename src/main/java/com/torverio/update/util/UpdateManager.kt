package com.torverio.update.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.upgrade.UpgradeListener
import com.torverio.update.StormUpgradeActivity

/**
 * Upgrade check on Bugly: an upgrade found opens StormUpgradeActivity. Bugly starts only when the
 * setting "heikeng.buglyAppId" (system property) names an app; without it a check finds no update.
 */
object UpdateManager {
    private var app: Application? = null
    private var started = false

    fun init(application: Application) {
        app = application
        val appId = System.getProperty("heikeng.buglyAppId", "")
        Beta.autoCheckUpgrade = false
        Beta.upgradeListener = UpgradeListener { _, info, isManual, _ ->
            if (info != null) showUpgrade(application) else noUpdate(application, isManual)
        }
        if (appId.isNotEmpty()) {
            Bugly.init(application, appId, false)
            started = true
        }
    }

    /** isManual: asked for by the user (a toast tells when there is none); isSilence: no checking tip. */
    fun check(isManual: Boolean, isSilence: Boolean) {
        val context = app ?: return
        if (started) Beta.checkUpgrade(isManual, isSilence) else noUpdate(context, isManual)
    }

    private fun showUpgrade(context: Context) {
        context.startActivity(Intent(context, StormUpgradeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun noUpdate(context: Context, isManual: Boolean) {
        if (isManual) Toast.makeText(context, Beta.strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show()
    }
}
