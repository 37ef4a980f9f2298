/*
 * Shows one tab and one list page for each match group decoded from the JSON "bean" extra.
 * __before reads the extras into vm.uid, data and list, and initTabs depends on list being set
 * there first. initTabs builds a MatchListFragment per group and links the tab strip to the pager.
 * listeners wires the title-bar filter drawer, export, the sort dialog and search, and search
 * pushes the current view-model filter to the lists over RxBus. Tab selection keeps the view
 * model's group id on the active group.
 */
package com.tellelia.heikeng.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator
import com.tellelia.heikeng.adapter.ImagePagerAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityMatchGroupBinding
import com.tellelia.heikeng.callback.TwoStringCallback
import com.tellelia.heikeng.dialog.ChoiceDialogHelper
import com.tellelia.heikeng.fragment.MatchListFragment
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.MatchBeanTo
import com.tellelia.heikeng.model.SelectData
import com.tellelia.heikeng.model.bean.MatchBean
import com.tellelia.heikeng.viewmodel.MatchGroupViewModel
import com.torverio.base.util.BundleBuilder
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.hwangjr.rxbus.RxBus
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.coroutines.launch

class MatchGroupToActivity : BaseActivity<MatchGroupViewModel, ActivityMatchGroupBinding>() {
    var data: String? = null
    var list: ArrayList<ActiveList.MatchList>? = null

    override fun __before() {
        super.__before()
        val intent = intent
        // uid stays null when the "id" extra is absent, and that null is then passed into every
        // fragment's arguments.
        vm.uid = intent?.extras?.getString("id")
        this.data = intent?.extras?.getString("bean")
        if (!TextUtils.isEmpty(this.data)) {
            // A non-empty "bean" extra is required later: initTabs dereferences list with !!, so a
            // missing extra throws there; an empty list leaves no tabs and no group id set.
            this.list = (Gson().fromJson(this.data, ActiveList::class.java) as ActiveList).list
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val rightText = titleBar()?.tvRight
        if (rightText != null) {
            rightText.setText("筛选")
        }
        initTabs()
    }

    private fun initTabs() {
        val titles: ArrayList<String?> = ArrayList<String?>()
        // Titles are collected in list order, so tab i always matches fragment i and list[i].
        for (list2 in list!!) {
            titles.add(list2.name)
        }
        val pagers: ArrayList<Fragment> = ArrayList<Fragment>()
        var index = 0
        for (list3 in list!!) {
            val fragment: Fragment = MatchListFragment()
            // Each fragment gets a JSON snapshot of uid, its group's k_id, its position as a
            // string (the third group gets "2"), and the channel, sort key and page number at
            // creation time, along with the raw bean JSON. Later changes to those view-model
            // fields never reach these arguments; they arrive only through the REFRESH_MATCH_LIST
            // event.
            fragment.arguments = BundleBuilder().putString("item", Gson().toJson(MatchBeanTo(vm.uid, list3.k_id, index.toString() + "", vm.channel, vm.seatIdKey, vm.pageNumber.value.toString())))
                .putString("bean", this.data).getBundle()
            pagers.add(fragment)
            index++
        }
        binding.viewPager.adapter = ImagePagerAdapter(supportFragmentManager, pagers)
        // The indicator height is 2dp, converted to pixels for this screen's density.
        binding.tabSegment.setIndicator(QMUITabIndicator(QMUIDisplayHelper.dp2px(this, 2), false, true))
        val contentEdge: Int = QMUIDisplayHelper.dp2px(this, 20)
        binding.tabSegment.setItemSpaceInScrollMode(contentEdge)
        binding.tabSegment.setPadding(contentEdge, 0, contentEdge, 0)
        binding.tabSegment.setMode(0)
        binding.tabSegment.setRight(contentEdge)
        val selectedSize: Int = QMUIDisplayHelper.dp2px(this, 14)
        val builder: QMUITabBuilder = binding.tabSegment.tabBuilder()
        // Normal and selected text sizes are both 14dp, so only the colour changes when a tab is
        // selected.
        builder.skinChangeWithTintColor(false).setSelectColor(Color.parseColor("#0CA2FA")).setNormalColor(Color.parseColor("#302E2F")).setTextSize(selectedSize, selectedSize).setDynamicChangeIconColor(false)
        val tabs: ArrayList<QMUITab> = ArrayList<QMUITab>()
        for (title in titles) {
            tabs.add(builder.setText(title).build(this))
        }
        for (tab in tabs) {
            binding.tabSegment.addTab(tab)
        }
        binding.tabSegment.setupWithViewPager(binding.viewPager, false)
        // The first group starts as the active one, matching the pager's initial page at position
        // 0.
        if (list!!.isNotEmpty()) {
            vm.setGroupId(list!![0].k_id)
        }
    }

    override fun listeners() {
        super.listeners()
        val rightText = titleBar()?.tvRight
        if (rightText != null) {
            // Tapping the "筛选" text set in init opens the filter drawer at bottomLayout.
            rightText.onClick { _: View ->
                binding.drawerLayout.openDrawer(binding.bottomLayout)
            }
        }
        val flExport = binding.flExport
        flExport.onClick { _: View ->
            // Exporting needs storage permission first
            lifecycleScope.launch {
                val result = PermissionManager.requestPermissions(this@MatchGroupToActivity, 1000, *arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
                // Any result other than PermissionGranted does nothing, so a denial gives the user
                // no feedback.
                if (result is PermissionResult.PermissionGranted) {
                    vm.fetchDownloadUrl()
                }
            }
        }
        val llChoseSort = binding.llChoseSort
        llChoseSort.onClick { _: View ->
            val sortKey: ArrayList<SelectData> = arrayListOf(SelectData("seat_id", "钓位号"), SelectData("huiyu", "回鱼"), SelectData("create_time", "报名时间"))
            ChoiceDialogHelper.INSTANCE.showSelectDialog(context(), sortKey, object : TwoStringCallback {
                override fun onTwoValues(value1: String?, value2: String?) {
                    // The label goes to the observable seatLabel, while the key is stored as a
                    // plain field. A null value1 becomes the string "null", because toString on a
                    // nullable String returns that.
                    vm.seatLabel.setValue(value2)
                    vm.seatIdKey = value1.toString()
                }
            })
        }
        val flToSearch = binding.flToSearch
        flToSearch.onClick { _: View ->
            val matchBean: MatchBean = MatchBean(vm.channel, vm.seatIdKey, vm.pageNumber.value.toString())
            RxBus.get().post("REFRESH_MATCH_LIST", matchBean)
            binding.drawerLayout.closeDrawers()
        }
        binding.tabSegment.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
            override fun onDoubleTap(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            // Switch the view model to the group of the chosen tab
            override fun onTabSelected(index: Int) {
                // The position counter walks list until it equals index, which is the same as
                // list[index]. An index past the end of list leaves the group id unchanged.
                var position = 0
                for (item in list!!) {
                    if (position == index) {
                        vm.setGroupId(item.k_id)
                    }
                    position++
                }
            }

            override fun onTabUnselected(index: Int) {
                // Leaving the first tab posts REFRESH_MATCH_ALL with "0"; leaving any other tab
                // posts nothing.
                if (index == 0) {
                    RxBus.get().post("REFRESH_MATCH_ALL", "0")
                }
            }
        })
    }

    override fun binding(): ActivityMatchGroupBinding {
        return ActivityMatchGroupBinding.inflate(layoutInflater)
    }

    override fun title(): String {
        return "报名人员列表"
    }

    override fun vmClass(): Class<MatchGroupViewModel> {
        return MatchGroupViewModel::class.java
    }
}
