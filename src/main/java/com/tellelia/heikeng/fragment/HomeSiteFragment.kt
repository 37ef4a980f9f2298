/*
 * Drives the home list screen. On init it sizes the top spacer to the status bar, loads weather
 * and header info, and spaces the recycler items. Each time fishpondsLiveData emits, a new header
 * is inflated with a pager holding one FishpondDetailFragment per item and two sort tabs, and it
 * is set as the adapter header. Building the header and tapping a tab both call getLocation with a
 * sort key. When the location arrives, that key and the latitude and longitude are stored in the
 * view model and the list is refreshed. That is how the sort order and position reach the data
 * load.
 */
package com.tellelia.heikeng.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.MainActivity
import com.tellelia.heikeng.activity.OrderListActivity
import com.tellelia.heikeng.adapter.HomeSiteAdapter
import com.tellelia.heikeng.adapter.ImagePagerAdapter
import com.tellelia.heikeng.base.BaseListBindingFragment
import com.tellelia.heikeng.binding.FragmentHomeSiteBinding
import com.tellelia.heikeng.binding.TabViewBinding
import com.tellelia.heikeng.callback.ThreeStringCallback
import com.tellelia.heikeng.dialog.CurrentLocationUtils
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.model.FishpondBean
import com.tellelia.heikeng.viewmodel.HomeSiteViewModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick

class HomeSiteFragment :
    BaseListBindingFragment<HomeSiteViewModel, HomeSiteAdapter, FragmentHomeSiteBinding>() {
    var headSiteBinding: TabViewBinding? = null


    /**
     * A null list gives an empty pager. Each bean is serialized with Gson and passed under the
     * "bean" argument, so its page rebuilds it from a string.
     */
    private fun setupPager(list: List<FishpondBean>?) {
        val arrayList = ArrayList<Fragment>()
        list?.forEach { bean ->
            val fragment = FishpondDetailFragment()
            fragment.arguments =
                BundleBuilder().putString("bean", Gson().toJson(bean)).bundle
            arrayList.add(fragment)
        }

        // childFragmentManager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        val adapter = ImagePagerAdapter(childFragmentManager, arrayList)
        headSiteBinding?.pager?.adapter = adapter
        headSiteBinding?.pager?.let {
            // ViewPager takes pageMargin in pixels, so the gap is 20 px whatever the screen
            // density.
            it.pageMargin = 20
        }
        headSiteBinding?.pager?.let {
            // The limit equals the page count, so all pages stay alive instead of being destroyed
            // and recreated while swiping.
            it.offscreenPageLimit = arrayList.size
        }
    }

    /**
     * <p>添加头布局</p>
     */
    private fun addHeader(list: List<FishpondBean>?) {
        // A fresh binding is created on every emission and overwrites headSiteBinding, so the tab
        // listeners and pager below always belong to the newest header.
        headSiteBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context()),
            R.layout.item_home_head,
            null,
            false
        )
        val root = headSiteBinding!!.root
        setupPager(list)


        // The first tab takes the highlighted colours and drawables, the second is dimmed, and a
        // location request follows with sort key "reads". The second tab's handler mirrors this
        // with "juli".
        headSiteBinding?.firstText?.onClick {
            headSiteBinding?.firstText?.setTextColor(resources.getColor(R.color.white))
            headSiteBinding?.secondText?.setTextColor(resources.getColor(R.color.site_on))
            headSiteBinding?.firstText?.setBackgroundResource(R.drawable.bg_hot_left_on);
            headSiteBinding?.secondText?.setBackgroundResource(R.drawable.bg_hot_right_off);
            getLocation("reads")
        }
        headSiteBinding?.secondText?.onClick {
            headSiteBinding?.secondText?.setTextColor(resources.getColor(R.color.white))
            headSiteBinding?.firstText?.setTextColor(resources.getColor(R.color.site_on))
            headSiteBinding?.firstText?.setBackgroundResource(R.drawable.bg_hot_left_off)
            headSiteBinding?.secondText?.setBackgroundResource(R.drawable.bg_hot_right_on)
            getLocation("juli")
        }
        adapter().setHeaderView(root)
        // Every header build starts a location request with the first tab's key, so the list is
        // refreshed once a position is known.
        getLocation("reads")
    }

    private fun applyStatusBarHeight() {

        // On API 19 and above, textOne is set to the status bar height and made visible. Below
        // that it keeps its layout values.
        if (Build.VERSION.SDK_INT >= 19) {
            val heightPx: Int = ScreenUtils.getStatusBarHeight()
            val flParams = binding.textOne.layoutParams
            flParams.height = heightPx
            binding.textOne.layoutParams = flParams
            binding.textOne.visibility = View.VISIBLE

        }
    }
    fun getLocation(type: String) {
        // The block runs once the lifecycle reaches at least CREATED. The cast throws if the
        // fragment is hosted by an activity other than MainActivity.
        lifecycleScope.launchWhenCreated {
            CurrentLocationUtils().requestLocation(activity as MainActivity,
                object : ThreeStringCallback {
                    override fun onThreeValues(
                        lat: String,
                        lng: String,
                        address: String
                    ) {
                        // The sort key and coordinates are written before onRefresh, so the reload
                        // reads the new values. The address argument is not used.
                        vm.setSortOrder(type)
                        vm.setLatitude(lat)
                        vm.setLongitude(lng)
                        onRefresh()

                    }
                })
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        applyStatusBarHeight()
        vm.loadWeather()
        // The 8 and 12 dp values are converted to pixels for this device before they are passed to
        // the decoration.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                2,
                ScreenUtils.dp2px(context(), 8f),
                ScreenUtils.dp2px(context(), 12f)
            )
        )
        vm.loadHeadInfo()
        // Every emission rebuilds the whole header and triggers a new location lookup.
        vm.fishpondsLiveData.observe(this) {
            addHeader(it)
            // The view model is bound after addHeader because headSiteBinding is only created
            // there.
            headSiteBinding!!.setViewModel(vm)
        }
    }

    override fun initAdapter(): HomeSiteAdapter {
        // The adapter receives the view model, so rows can reach it.
        return HomeSiteAdapter(vm)
    }

    override fun vmClass(): Class<HomeSiteViewModel> {
        return HomeSiteViewModel::class.java
    }

    override fun title(): String? {
        return null
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeSiteBinding {
        // The container argument is not passed, so the root is inflated with no parent.
        return FragmentHomeSiteBinding.inflate(layoutInflater)
    }

    override fun listeners() {
        super.listeners()
        binding.tvMyFish.onClick {
            // This opens the order list with "type" set to an empty string.
            ActivityJumper.startActivityWithBundle(
                context,
                OrderListActivity::class.java,
                BundleBuilder().putString("type", "").bundle
            )
        }
    }
}
