/*
 * Builds the user-centre screen: it sizes a status-bar spacer, hands the orders layout and the
 * "type" argument to HomeMyVModel, then asks it to load its info. listeners() binds each row or
 * icon to opening another activity, sometimes with a bundle of values read from vm.userLiveData,
 * or to a view-model call. Withdrawal, recharge and the pond-owner row are started for a result,
 * and an OK result, a reload, or a "REFRESH_USER" bus event each end in vm.getUserInfo(). The bus
 * handler depends on isRxbus() answering true to the base class.
 */
package com.tellelia.heikeng.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.tellelia.heikeng.activity.ActiveListActivity
import com.tellelia.heikeng.activity.AddPositionActivity
import com.tellelia.heikeng.activity.BalanceActivity
import com.tellelia.heikeng.activity.CouponActivity
import com.tellelia.heikeng.activity.ExtensionListActivity
import com.tellelia.heikeng.activity.FishRecordActivity
import com.tellelia.heikeng.activity.LaunchEventActivity
import com.tellelia.heikeng.activity.ManageListActivity
import com.tellelia.heikeng.activity.MyFollowActivity
import com.tellelia.heikeng.activity.MyOwnerActivity
import com.tellelia.heikeng.activity.OfflinePositionActivity
import com.tellelia.heikeng.activity.OrderListActivity
import com.tellelia.heikeng.activity.PersonalInfoActivity
import com.tellelia.heikeng.activity.PondOwnerActivity
import com.tellelia.heikeng.activity.RechargeActivity
import com.tellelia.heikeng.activity.SendCouponActivity
import com.tellelia.heikeng.activity.SettingActivity
import com.tellelia.heikeng.activity.WebViewActivity
import com.tellelia.heikeng.activity.WithdrawalActivity
import com.tellelia.heikeng.base.BaseBindingFragment
import com.tellelia.heikeng.binding.HomeMyBinding
import com.tellelia.heikeng.viewmodel.HomeMyVModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.PhoneUtils
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.eazypermissions.coroutinespermission.PermissionManager
import com.eazypermissions.common.model.PermissionResult

class UserCenterFragment : BaseBindingFragment<HomeMyVModel, HomeMyBinding>() {

    //调整状态栏高度,实现沉浸式状态栏
   private fun adjustStatusBarHeight() {
        // Below API 19 the spacer is left exactly as inflated; from 19 up it is given the real
        // status-bar height and made visible so the content starts beneath the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            val statusBarHeight: Int = ScreenUtils.getStatusBarHeight()
            // The params object is read, changed and passed back through setLayoutParams so the
            // view requests a new layout; only changing the height field would not re-measure it.
            val layoutParams: ViewGroup.LayoutParams = binding.statusBar.getLayoutParams()
            layoutParams.height = statusBarHeight
            binding.statusBar.setLayoutParams(layoutParams)
            binding.statusBar.visibility = View.VISIBLE
        }
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun title(): String? {
        return null
    }

    override fun binding(inflater: LayoutInflater, parent: ViewGroup?): HomeMyBinding {
        return HomeMyBinding.inflate(layoutInflater)
    }

    /**
     * setLayout and pendingKId are both set before getInfo() is called, so they are already in
     * place on the view model when the load starts.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        adjustStatusBarHeight()
        vm.setLayout(binding.llOrders)
        // This is null when the fragment has no arguments or no "type" entry.
        vm.pendingKId = arguments?.getString("type")
        vm.getInfo()
    }


    override fun listeners() {
        super.listeners()
        binding.llMyFollow.onClick {
            ActivityJumper.startActivity(context, MyFollowActivity::class.java)
        }

        binding.llMyShare.onClick {
            // If no user or share object is loaded yet, Gson serialises the null to the text
            // "null", and that is what goes into the "bean" extra.
            ActivityJumper.startActivityWithBundle(
                context(),
                WebViewActivity::class.java, BundleBuilder().putString("bean", Gson().toJson(vm.userLiveData.value?.share ))
                    .bundle
            )

        }

        binding.tvCall.onClick {
            // The permission check runs inside launch, using request code 1000. The number is
            // dialled only when the check returns a PermissionGranted and a contact value is present;
            // otherwise nothing happens.
            launch {
                if (PermissionManager.requestPermissions(
                            this@UserCenterFragment, 1000,
                            Manifest.permission.CALL_PHONE
                        ) is PermissionResult.PermissionGranted
                ) {
                    vm.contact.value?.let { contact ->
                        PhoneUtils.dial(context(), contact)
                    }
                }
            }

        }


        binding.tvMoney.onClick {
            ActivityJumper.startActivity(context, BalanceActivity::class.java)
        }
        binding.tvCode.onClick {
            // Type 0 only shows a toast. Any other value, including null when no user has loaded,
            // calls fetchUrl. The pond's k_id may itself be null when there is no fishpond.
            when (vm.userLiveData.value?.type) {
                0 -> toast("请先成为塘主")
                else -> vm.fetchUrl(vm.userLiveData.value?.fishpond?.k_id)
            }

        }

        binding.llCoupon.onClick {
           ActivityJumper.startActivity(context, CouponActivity::class.java)
        }

        // Same gate as tvCode: type 0 shows the toast, anything else fetches the URL for the
        // pond's k_id.
        binding.imgCode .onClick {
            when (vm.userLiveData.value?.type) {
                0 -> toast("请先成为塘主")
                else -> vm.fetchUrl(vm.userLiveData.value?.fishpond?.k_id)
            }

        }

        // Third copy of the same type-0 gate, so changes to that rule must be made in all three
        // handlers.
        binding.llMyPromotion .onClick {
            when (vm.userLiveData.value?.type) {
                0 -> toast("请先成为塘主")
                else -> vm.fetchUrl(vm.userLiveData.value?.fishpond?.k_id)
            }

        }

        binding.llManageData.onClick {
            ActivityJumper.startActivity(context, ManageListActivity::class.java)

        }

        binding.llOffline   .onClick {
            ActivityJumper.startActivity(context, OfflinePositionActivity::class.java)

        }
        binding.llOrderOne.onClick {
            // The order tabs pass "type" as a string: "0", "2" and "3" here. The "all" entries
            // below pass an empty string.
            ActivityJumper.startActivityWithBundle(context, OrderListActivity::class.java, BundleBuilder().putString("type", "0").bundle)
        }
        binding.llOrderTwo.onClick {

            ActivityJumper.startActivityWithBundle(context, OrderListActivity::class.java, BundleBuilder().putString("type", "2").bundle)
        }
        binding.llOrderThree.onClick {
            ActivityJumper.startActivityWithBundle(context, OrderListActivity::class.java, BundleBuilder().putString("type", "3").bundle)
        }
        // Registered with no action
        binding.llOrderFour.onClick {
        }
        binding.llOrderAll.onClick {
            ActivityJumper.startActivityWithBundle(context, OrderListActivity::class.java, BundleBuilder().putString("type", "").bundle)
        }
        binding.llMyOrder.onClick {
            ActivityJumper.startActivityWithBundle(context, OrderListActivity::class.java, BundleBuilder().putString("type", "").bundle)
        }
        //头像
        binding.imgAvater.onClick {
            ActivityJumper.startActivity(context, PersonalInfoActivity::class.java)
        }
        //个人信息
        binding.tvName.onClick {
            ActivityJumper.startActivity(context, PersonalInfoActivity::class.java)
        }
        // k_id comes from the loaded user's fishpond and is put into the bundle as null when
        // either is missing.
        binding.llManage.onClick {
            ActivityJumper.startActivityWithBundle(
                context,
                AddPositionActivity::class.java,
                BundleBuilder().putString("k_id", vm.userLiveData.value?.fishpond?.k_id).bundle
            )
        }
        binding.llRedPacket.onClick {
            ActivityJumper.startActivity(context,SendCouponActivity::class.java)
        }
        binding.llActivePush.onClick {
         ActivityJumper.startActivity(context,LaunchEventActivity::class.java)
        }
        //活动记录
        binding.llActiveList.onClick {
            ActivityJumper.startActivity(context,ActiveListActivity::class.java)
        }
        binding.llFishRecord.onClick {
            ActivityJumper.startActivity(context,FishRecordActivity::class.java)
        }
        binding.llPondOwner.onClick {
            // Request code 10087 is shared with recharge. onActivityResult cannot tell them apart,
            // and both only refresh user info.
            ActivityJumper.startFragmentForResultSimple(this@UserCenterFragment, MyOwnerActivity::class.java, 10087)
        }
        binding.llExtension.onClick {
            ActivityJumper.startActivity(context,ExtensionListActivity::class.java)
        }
        binding.llFinishManage.onClick {
            ActivityJumper.startActivity(context,PondOwnerActivity::class.java)
        }

        //提现
        binding.llWithdrawal.onClick {
            // The current balance and nickname, each possibly null, are passed to the withdrawal
            // screen. Code 10086 makes an OK return refresh the user info.
            ActivityJumper.startFragmentForResult(this@UserCenterFragment, WithdrawalActivity::class.java, BundleBuilder().putString("money", vm.userLiveData.value?.money).putString("nickname", vm.userLiveData.value?.nickname).bundle, 10086)
        }

        binding.llRecharge.onClick {
            ActivityJumper.startFragmentForResultSimple(this@UserCenterFragment, RechargeActivity::class.java, 10087)
        }

        //进入设置页面
        binding.ivSetting.onClick {
            ActivityJumper.startActivity(context,SettingActivity::class.java)
        }

        binding.llMyService.onClick {
            // No screen is opened here; the view model fetches the service info itself.
            vm.getServiceInfo()
        }


    }


    /**
     * Only RESULT_OK returns do anything. For example, a recharge closed with RESULT_CANCELED
     * leaves the shown data as it was. Codes 10086 and 10087 both call getUserInfo(), and any
     * other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 10087) {
            vm.getUserInfo()
        }
        if (requestCode == 10086) {
            vm.getUserInfo()
        }
    }

    /**
     * A reload re-fetches only the user info, not the fuller getInfo() load run from init.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        vm.getUserInfo()
    }

    override fun vmClass(): Class<HomeMyVModel> {
        return HomeMyVModel::class.java
    }

    /**
     * Runs on any post tagged "REFRESH_USER". The string payload is not read, so every post
     * triggers the same refresh.
     */
    @Subscribe(tags = [Tag("REFRESH_USER")])
    fun setRefreshUser(type: String) {
        vm.getUserInfo()
    }

}
