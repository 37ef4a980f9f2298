/*
 * Shows a paged ticket list that is filtered by a horizontal strip of date tabs and by the device
 * location. On init it asks the view model for weather and date data, then waits for the date
 * list. When the list arrives it labels today's entry, builds the fixed-width grid strip, clears
 * the time filter, refreshes and scrolls the strip. Later, tab picks arrive over the "CHOSE_TAB"
 * RxBus tag, the "all" button clears them, and the location callback sets coordinates; each of
 * these paths ends in onRefresh.
 */
package com.tellelia.heikeng.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.heikeng.activity.MainActivity
import com.tellelia.heikeng.activity.OrderListActivity
import com.tellelia.heikeng.adapter.DateTabsAdapter
import com.tellelia.heikeng.adapter.HomeTicketAdapter
import com.tellelia.heikeng.base.BaseListBindingFragment
import com.tellelia.heikeng.binding.FragmentHomeTicketBinding
import com.tellelia.heikeng.callback.ThreeStringCallback
import com.tellelia.heikeng.dialog.CurrentLocationUtils
import com.tellelia.heikeng.viewmodel.HomeTicketVModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick
import java.text.SimpleDateFormat
import java.util.Date

class HomeTicketFragment : BaseListBindingFragment<HomeTicketVModel, HomeTicketAdapter, FragmentHomeTicketBinding>() {
    override fun vmClass(): Class<HomeTicketVModel> = HomeTicketVModel::class.java; override fun isRxbus(): Boolean = true

    /**
     * Stays null until setupDateGrid runs, so the safe calls in listeners do nothing before the
     * first date list arrives.
     */
    var adapter: DateTabsAdapter? = null
    /**
     * Read only by init's observer and never changed here, so every non-null date list is handled.
     */
    var flag = true

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.needRefresh = true
        vm.loadWeatherInfo()
        vm.loadYmdInfo()

        vm.dateListLiveData.observe(this, Observer {
            if (it != null) {
                Log.e("-shy-", "init:==== ${it.size}")
                if (flag) {
                    // The formatted day is compared as a plain string, so an item matches only if
                    // its cur uses this exact zero-padded year-month-day form.
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val today = sdf.format(Date(System.currentTimeMillis()))
                    var hasToday = false
                    for (item in it) {
                        if (item.cur == today) {
                            hasToday = true
                            // Every item whose cur equals today gets the label, so duplicate days
                            // are all labeled.
                            item.week = "今天"
                        }
                    }
                    // 列表中没有今天时，把第11项标为今天
                    if (!hasToday && it.size > 11) {
                        // Index 10 is reached only with at least 12 items: a list of 12 labels
                        // it[10], but a list of exactly 11 labels nothing.
                        it[10].week = "今天"
                    }

                    // setupDateGrid reads vm.dateListLiveData.value, which is the list just
                    // relabeled, so the new week labels show in the strip.
                    setupDateGrid()
                    vm.setTime(null)
                    onRefresh()


                    // With more than 10 dates, the count shows in place of the price and the list
                    // is refreshed a second time. The scroll waits 500 ms because scrollView.width
                    // reads 0 until the newly sized strip has been laid out.
                    if (it.size > 10) {
                        binding.tvPrice.visibility = View.GONE
                        binding.tvCount.visibility = View.VISIBLE
                        vm.setTime(null)
                        onRefresh()
                        Handler().postDelayed({
                            scrollToToday()
                        }, 500)
                    }
                }
            }
        })

        getLocation()

    }

//接收已选日期 开始

    private fun scrollToToday() {
        val scrollViewWidth = binding.scrollView.width
        // 前13个格子的总宽度
        val gridviewWidth = 13 * (ScreenUtils.dp2px(context, 65f) + ScreenUtils.dp2px(context, 10f))
        Log.e("-shy-", "gridviewWidth=: $gridviewWidth")
        Log.e("-shy-", "scrollViewWidth=: $scrollViewWidth")
        // smoothScrollBy is relative to the current offset, and it moves left when the viewport is
        // wider than 13 cells.
        binding.scrollView.smoothScrollBy(gridviewWidth - scrollViewWidth, 0)
    }

    @Subscribe(tags = [Tag("CHOSE_TAB")])
    fun setChoseTab(position: String) {
        var i = 0
        adapter?.getDates!!.forEach { date ->
            if (i++ == position.toInt()) {
                binding.tvPrice.visibility = View.VISIBLE
                binding.tvCount.visibility = View.GONE
                date.chose = true
                vm.setTime(date.cur)
                onRefresh()
            } else {
                date.chose = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

//接收已选日期 结束

//获取定位信息 开始
    class LocationCallback(private val fragment: HomeTicketFragment
    ) : ThreeStringCallback {
        /**
         * The address is ignored; both coordinates are stored before the refresh so the request
         * uses them together.
         */
        override fun onThreeValues(lat: String, lng: String, address: String) {
            fragment.vm.setLatitude(lat)
            fragment.vm.setLongitude(lng)
            fragment.onRefresh()
        }
    }

    fun getLocation() {
        // The block starts once the lifecycle reaches CREATED; the cast throws if the host
        // activity is not a MainActivity.
        lifecycleScope.launchWhenCreated {
            val locationUtils = CurrentLocationUtils()
            locationUtils.requestLocation(activity as MainActivity, LocationCallback(this@HomeTicketFragment))
        }
    }
//获取定位信息 结束

    private fun setupDateGrid() {
        val columnWidth = ScreenUtils.dp2px(context, 65f) // 固定宽度
        val spacing = ScreenUtils.dp2px(context, 10f) // 格子间距
        val itemWidth = columnWidth + spacing // 每个Item的宽度（包含间距）
        // Strip width is (65 + 10 dp) × date count; for example, 30 dates at density 2 give 150 ×
        // 30 = 4500 px. This needs the date list to be non-null, which holds because only the
        // observer calls this method.
        val gridViewWidth = itemWidth * vm.dateListLiveData.value!!.size // GridView的总宽度

        // 设置GridView的布局参数
        val layoutParams = LinearLayout.LayoutParams(gridViewWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.gridView.layoutParams = layoutParams
        binding.gridView.columnWidth = columnWidth
        binding.gridView.horizontalSpacing = spacing
        binding.gridView.stretchMode = GridView.NO_STRETCH // 保持固定宽度
        // One column per date keeps every tab in a single row.
        binding.gridView.numColumns = vm.dateListLiveData.value!!.size // 显示固定数量的列

        // 设置适配器
        adapter = DateTabsAdapter(context())
        adapter?.setDates(vm.dateListLiveData.value!!)
        binding.gridView.adapter = adapter

        // 设置点击监听器
        binding.gridView.setOnItemClickListener { parent, view, position, id ->
            onGridItemClick(parent, view, position, id)
        }
    }

    private fun onGridItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }


    override fun binding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeTicketBinding {
        return FragmentHomeTicketBinding.inflate(layoutInflater)
    }

    override fun initAdapter(): HomeTicketAdapter = HomeTicketAdapter(vm)

    override fun listeners() {
        super.listeners()
        binding.tvMyFish.onClick {
            ActivityJumper.startActivityWithBundle(
                context,
                OrderListActivity::class.java,
                BundleBuilder().putString("type", "").bundle
            )
        }

        binding.llAll.onClick {
            // notifyDataSetChanged runs once per cleared tab; the steps after the loop match the
            // more-than-ten reset in init.
            adapter?.getDates?.forEach {
                if (it.chose) {
                    it.chose = false
                    adapter?.notifyDataSetChanged()
                }
            }
            binding.tvPrice.visibility = View.GONE
            binding.tvCount.visibility = View.VISIBLE
            vm.setTime(null)
            onRefresh()
        }


    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // The cast throws if data is not a list. The empty view shows only when the first page is
        // empty; an empty later page hides it.
        if ((res.data() as List<*>).isEmpty() && vm.repository.page == 1) {
            binding.emptyView.visibility = View.VISIBLE
        } else binding.emptyView.visibility = View.GONE
    }


    override fun title(): String? = null

}
