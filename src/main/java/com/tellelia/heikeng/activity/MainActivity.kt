/*
 * Runs the home screen as a bottom tab bar with three fragments, and keeps the user's push alias
 * and launcher shortcuts in step with the loaded user. On init it finishes at once if it was
 * brought to the front; otherwise it makes the status bar translucent, builds and selects the
 * tabs, asks the view model for user info, checks for updates and then requests storage
 * permissions in a coroutine. Each user value that arrives binds the push alias to the uid and
 * either publishes or clears two dynamic shortcuts, depending on the user's type. The back key
 * sends the app to the home screen instead of finishing, and GET_ORDER bus events trigger
 * App.speak.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.eazypermissions.coroutinespermission.PermissionManager
import com.tellelia.heikeng.App
import com.tellelia.heikeng.R
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityMainBinding
import com.tellelia.heikeng.fragment.HomeSiteFragment
import com.tellelia.heikeng.fragment.HomeTicketFragment
import com.tellelia.heikeng.fragment.UserCenterFragment
import com.tellelia.heikeng.viewmodel.MainViewModel
import com.tellelia.jpush.componnent.PushLoginHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.torverio.update.util.UpdateManager
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Setting dynamicShortcuts replaces every dynamic shortcut published before, so repeated user
     * updates never duplicate the ids "0" and "1". Each intent gets ACTION_VIEW because
     * ShortcutManager rejects shortcut intents that have no action.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun createShortcuts() {
        val shortcutManager =
            getSystemService(ShortcutManager::class.java)
        val shortcutInfoList:
                MutableList<ShortcutInfo> = java.util.ArrayList()
        val shortcutInfo1 = ShortcutInfo
            .Builder(this, "0")
            .setShortLabel("快速回鱼")
            .setLongLabel("快速回鱼")
            .setIcon(
                Icon.createWithResource(
                    context(),
                    R.drawable.short_finish
                )
            )
            .setIntent(Intent(context(), ActiveListActivity::class.java).apply {
                action = Intent.ACTION_VIEW
            })
            .build()
        val shortcutInfo2 = ShortcutInfo
            .Builder(this, "1")
            .setShortLabel("分享收款二维码")
            .setLongLabel("分享收款二维码")
            .setIcon(
                Icon.createWithResource(
                    context(),
                    R.drawable.short_code
                )
            )
            .setIntent(Intent(context(), ShareCodeActivity::class.java).apply {
                action = Intent.ACTION_VIEW
            })
            .build()
        shortcutInfoList.add(shortcutInfo1)
        shortcutInfoList.add(shortcutInfo2)
        shortcutManager.dynamicShortcuts = shortcutInfoList
    }

    /**
     * Used for any user whose type is not 1, so shortcuts published for an earlier user do not
     * linger.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun removeShortcuts() {
        getSystemService(ShortcutManager::class.java).removeAllDynamicShortcuts()
    }

    /**
     * Tabs are added before index 0 is selected, and the observer is registered after userInfo()
     * is called. LiveData hands its latest value to a newly active observer, so a value set in
     * between still arrives.
     */
    private fun setupContent() {
        initMainMenu()
        //第一个Fragment下标为0
        binding.bottomTabs.selectTab(0)
        vm.userInfo()
        //检查更新
        UpdateManager.check(false, true)
        vm.userLiveData.observe(this) { user ->
            PushLoginHelper.bindAlias(context(), user.uid!!)
            // Type 1 gets the shortcuts and any other type has them removed. The runtime SDK
            // checks match the @RequiresApi level of both helpers.
            if (user.type == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    createShortcuts()
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    removeShortcuts()
                }
            }
        }
    }


    /**
     * The order_id payload is not read. An event only makes App.speak run, and it returns early
     * when context() is null.
     */
    @Subscribe(tags = [Tag("GET_ORDER")])
    fun getOrder(order_id: String) {
        if (context() == null) return
        App.speak()
    }


    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT ends here, after super.init, with none
        // of the setup below.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        QMUIStatusBarHelper.translucent(this, Color.parseColor("#00000000"))
        setupContent()

        // Running in lifecycleScope ties the suspended permission request to this activity's
        // lifecycle, with 1000 passed as the request code.
        this@MainActivity.lifecycleScope.launch {
            PermissionManager.requestPermissions(
                this@MainActivity, 1000,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * One builder carries the shared colours, and each chain swaps in its own fragment, icons and
     * title. The addTab order fixes the indices: 0 is the ticket fragment, which setupContent
     * selects first, 1 is the site fragment and 2 is the user centre.
     */
    fun initMainMenu() {
        if (binding.bottomTabs == null) return
        val builder = binding.bottomTabs.copyTabBuilder().setSelectColor(Color.parseColor("#0CA2FA")).setNormalColor(Color.parseColor("#999999"))
        val homeFragment = HomeTicketFragment()
        val homeSiteFragment = HomeSiteFragment()
        val userCenterFragment = UserCenterFragment()
        val tabHome = builder.fragment(homeFragment)
            .setIcon(ContextCompat.getDrawable(context(), R.drawable.menu_one))
            .setSelectIcon(ContextCompat.getDrawable(context(), R.drawable.menu_one_focus))
            .setTitle("鱼票")
            .build(context())
        val tabSite = builder.fragment(homeSiteFragment)
            .setIcon(ContextCompat.getDrawable(context(), R.drawable.menu_two))
            .setSelectIcon(ContextCompat.getDrawable(context(), R.drawable.menu_two_focus))
            .setTitle("钓场")
            .build(context())
        val tabUser = builder.fragment(userCenterFragment)
            .setTitle("我的")
            .setIcon(ContextCompat.getDrawable(context(), R.drawable.menu_four))
            .setSelectIcon(ContextCompat.getDrawable(context(), R.drawable.menu_four_focus))
            .build(context())
        binding.bottomTabs.addTab(tabHome).addTab(tabSite).addTab(tabUser).setupMenu()
    }

    /**
     * Back starts the launcher's HOME intent and returns true to consume the key, so this activity
     * stays alive in the background. Every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun binding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun title(): String? {
        return null
    }

    override fun translucent(): Boolean {
        return true
    }

    override fun vmClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }
}
