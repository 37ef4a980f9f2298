/*
 * Lets the user build a list of positions through SeatDialog, shows it in secondRecyclerView, and
 * draws the still-selectable entries at random, one at a time, into a second list in recyclerView.
 * Both lists are read from MMKV as JSON under "PositionBean" and "PositionBeanTo" on start. After
 * each draw both are written back. Pressing draw sets vm.completedLive to true. The observer then
 * starts a 200 ms ticker that flashes random numbers in titleView and launches a one-second flow.
 * RandomPickCollector then makes the pick and sets completedLive to false, which stops the ticker.
 */
package com.tellelia.heikeng.activity

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellelia.heikeng.adapter.OfflineAddAdapter
import com.tellelia.heikeng.adapter.OfflineChoseAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityFinishOfflineBinding
import com.tellelia.heikeng.callback.TwoStringCallback
import com.tellelia.heikeng.dialog.SeatDialog
import com.tellelia.heikeng.model.bean.PositionAddBean
import com.tellelia.heikeng.viewmodel.PositionViewModel
import com.tencent.mmkv.MMKV
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

//备用抽位工具
class  OfflinePositionActivity:BaseActivity<PositionViewModel, ActivityFinishOfflineBinding>() {
     /**
      * Gates drawTicker: the runnable reposts itself only while this is true; it is cleared when
      * completedLive turns false and in onDestroy.
      */
     var flagTo = true
    private val mHandler = Handler()
    /**
     * Each run schedules the next one 200 ms later before updating the text, so the number keeps
     * changing until flagTo is false; any exception, such as vm.position being null, is swallowed
     * and the loop keeps going.
     */
    private val drawTicker = object :Runnable{
        override fun run() {
            if (flagTo) {
                mHandler.postDelayed(this, 200)
                try {

                    // With vm.position = 10 this shows a whole number from 0 to 9.
                    val a = (Math.random() * vm.position!!).toInt()
                    binding.titleView.setText("" + a)
                } catch (e: Exception) {
                }
            }

        }
    }

    override fun binding() = ActivityFinishOfflineBinding.inflate(layoutInflater)

    //显示总数下的位置选择适配器
    var adapterChose: OfflineChoseAdapter? = null

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        titleBar()?.tvRight?.setText("添加")
        vm.setContainer(binding.ll)

        //先取总数上面的数据，然后从来刷新下面的数据，保持操作的连贯性
        val strPosition = MMKV.defaultMMKV().getString("PositionBean","")
        // An empty string, whether never saved or written by the clear button, means there is
        // nothing to restore, so the adapter starts with an empty list.
        if (!TextUtils.isEmpty(strPosition)) {
            vm.visibleLive.setValue(true)
            val type = object : TypeToken<List<PositionAddBean>>() {}.type
            val gson= Gson()
            val list: List<PositionAddBean> = gson.fromJson(strPosition, type)
            initViewPager(list)
        }else{
            initViewPager(null)
        }
        //取出已抽位置数据下面的数据
        val strPositionTo = MMKV.defaultMMKV().getString("PositionBeanTo","")
        if (!TextUtils.isEmpty(strPositionTo)) {
            //用户点击后开始显示已抽位置
            vm.enabledLive.setValue(true)
            val type = object : TypeToken<List<PositionAddBean>>() {}.type
            val gson= Gson()
            val list: List<PositionAddBean> = gson.fromJson(strPositionTo, type)
            initViewPagerTo(list)
        }else{
            initViewPagerTo(null)
        }


        //随机获取号码，取出对应的选择位置，然后放到被选择的集合里面
        vm.completedLive.observe(this) {
            if (it) {
                flagTo = true
                binding.loadingView.show()
                var adapter: OfflineAddAdapter = vm.adapter!!
                var l: MutableList<PositionAddBean> = adapter.data
                // num counts entries still marked chose; vm.setPosition stores it as the random
                // range used by the ticker and the collector, e.g. 7 of 12 still chose gives
                // numbers 0 to 6.
                var num: Int = 0
                for (bean: PositionAddBean in l) {
                    if (bean.chose) {
                        num++
                    }
                }
                vm.setPosition(num)
                val a: Double
                a = Math.random() * num
                binding.titleView.setText(a.toInt().toString()+"")
                mHandler.post(drawTicker)


                //在这里设置数据就行了
                setLoadingData()
            } else {
                binding.loadingView.hide()
                flagTo = false
                mHandler.removeMessages(0)
            }
        }
    }

    /*
    * 加载上面的总位置数下面的位置数据
    * */
    fun initViewPager(list: List<PositionAddBean>?) {
        // Copies into a fresh mutable list so the adapter can add and change items without
        // touching the caller's list.
        val l:MutableList<PositionAddBean> =  mutableListOf<PositionAddBean>()
        if (null != list && list.isNotEmpty()) {
            l.addAll(list)
        }
        val spacingInPixels = ScreenUtils.dp2px(context(), 3f) // 定义间距（dp转换为像素）
        val itemDecoration = AddSpacingDecoration(spacingInPixels)
        //适配器的设置，获取选择位置集合信息
        vm.setAdapter(OfflineAddAdapter(vm, l))
        // Each call adds another decoration, so this is meant to run once, as init does.
        binding.secondRecyclerView.addItemDecoration(itemDecoration)
        binding.secondRecyclerView.adapter = vm.adapter
    }
    //加载已抽取过位置的数据
    fun initViewPagerTo(list:List<PositionAddBean>?) {
        val l:MutableList<PositionAddBean> = mutableListOf()
        if (null != list && list.isNotEmpty()) {
            l.addAll(list)
        }
        // 定义间距（dp转换为像素）
        val spacingInPixels = ScreenUtils.dp2px(context(), 3f)
        // Same spacing rule as the upper list, applied to the drawn-positions list.
        val itemDecoration = ChosenSpacingDecoration(spacingInPixels)
        //适配器的设置，获取选择位置集合信息
        adapterChose=OfflineChoseAdapter(l)
        // 设置 ItemDecoration 给 RecyclerView
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapterChose
    }
    override fun listeners() {
        super.listeners()
        binding.butClear.onClick {
            if(vm.adapter!!.data == null || vm.adapter!!.data.isEmpty()){

                toast("数据已清空，无需再次清空")
            }else{
                // Empties both adapters and stores empty strings, so the next init finds no saved
                // data for either list.
                vm.adapter!!.setNewData(null)
                adapterChose!!.setNewData(null)
                MMKV.defaultMMKV().putString("PositionBean", "")
                MMKV.defaultMMKV().putString("PositionBeanTo", "")
                vm.visibleLive.setValue(false)
                vm.enabledLive.setValue(false)
            }
        }

        //抽取动画
        binding.butAdd.onClick {
            //判断下拉列表容器中已抽取位置下面有没有数据，根据里面的数据来判断是否继续抽取
            if(vm.adapter!!.data == null || vm.adapter!!.data.isEmpty()) {
                toast("请先设置钓位再抽取")
            }else{
                // Collects the entries still marked chose; a draw starts only if at least one
                // remains.
                val l:MutableList<PositionAddBean>
                l=arrayListOf()
                val list:MutableList<PositionAddBean> = vm.adapter!!.data
                for(bean in list){
                    if(bean.chose){
                        l.add(bean)
                    }
                }
                if(l.isEmpty()) {
                    toast("钓位已经全部抽取完毕")
                }else{
                    vm.completedLive.setValue(true)
                }
            }
        }

        titleBar()?.tvRight?.onClick {
            // The dialog returns two strings through RangeChosenHandler, which hands them to the
            // view model.
            SeatDialog.show(context(), binding.ll, RangeChosenHandler(this@OfflinePositionActivity))
        }
    }

    /**
     * The flow waits 1000 ms and emits once, so the flashing numbers run for about a second before
     * RandomPickCollector makes the actual pick.
     */
    fun setLoadingData()   {
        launch {
            flow {
                delay(1000)
                emit("")
            }.collect(RandomPickCollector(this@OfflinePositionActivity))

        }



    }

    class  RangeChosenHandler (private val      activity:OfflinePositionActivity): TwoStringCallback {

        override fun onTwoValues(value1: String?, value2: String?) {
            // Both values must be numeric strings; null or non-numeric input throws here.
            activity.vm.addPositions(value1!!.toInt(), value2!!.toInt())
        }
    }

    class  RandomPickCollector (private val      activity:OfflinePositionActivity): FlowCollector<String> {
        /**
         * Performs one pick: chooses an entry still marked chose, clears that flag, appends its
         * name to the drawn list and saves both lists.
         */
        override suspend fun emit(value: String) {

            // a falls in 0 until vm.position, the chose count set when the draw started.
            val a = (Math.random() * activity.vm.position!!).toInt()
            Log.e("-shy-","a=: "+a)
            val appList: MutableList<PositionAddBean> = activity.vm.adapter!!.data
            val chosenData:MutableList<PositionAddBean> = mutableListOf<PositionAddBean>()
            // 获取adapter控制数据模块
            for (bean: PositionAddBean in appList) {
                if (bean.chose) {
                    chosenData.add(bean)
                }
            }
            // 包含生成随机数
            if (chosenData.isEmpty()) {
                activity.vm.completedLive.setValue(false)
                return
            }
            // a is used directly when it fits chosenData; otherwise a new index is drawn inside
            // its size, e.g. position 5 with 3 entries and a = 4 redraws within 0 to 2.
            val chosen = chosenData.get(if (a < chosenData.size) a else (Math.random() * chosenData.size).toInt())
            // iii runs one ahead of the loop index, so iii-1 is the adapter position of the
            // matched entry, found by object identity.
            var iii = 0
            for (bean in appList){
                iii++
                if(bean === chosen){
                    bean.chose=false
                    activity.vm.adapter!!.notifyItemChanged(iii-1)
                    activity.vm.completedLive.setValue(false)
                    // Makes sure the drawn-list state is enabled, whether the value was null or
                    // false.
                    if (null != activity.vm.enabledLive.value) {
                        val enabled: Boolean = activity.vm.enabledLive.value!!
                        if (!enabled) {
                            activity.vm.enabledLive.setValue(true)
                        }
                    } else {
                        activity.vm.enabledLive.setValue(true)
                    }
                    // The drawn list gets a new bean that copies only the name.
                    val chosenBean=  PositionAddBean(0,"",bean.name,0)
                    activity.adapterChose!!.addData(activity.adapterChose!!.data.size,chosenBean)


                    // Saving after every pick lets a reopened activity restore both lists as they
                    // were.
                    MMKV.defaultMMKV().putString("PositionBean",Gson().toJson(activity.vm.adapter!!.data))
                    MMKV.defaultMMKV().putString("PositionBeanTo",Gson().toJson(activity.adapterChose!!.data))
                    // Only the first matching entry is handled.
                    break
                }
            }

        }


    }

    override fun onDestroy() {
        // Clearing flagTo and removing the runnable keeps the ticker from posting after the
        // activity is destroyed.
        flagTo = false
        mHandler.removeCallbacks(drawTicker)
        super.onDestroy()
    }

    override fun vmClass() = PositionViewModel::class.java
    override fun title(): String = "备用抽号工具"

 private   class AddSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, st: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, st)
            val position = parent.getChildAdapterPosition(view)

            // Items at adapter positions 0, 5, 10 and so on get no left gap; every item gets a top
            // gap.
            if (position % 5 != 0) {
                outRect.left = spacing
            }

            outRect.top = spacing
        }
    }
 private   class ChosenSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, st: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, st)

            val position = parent.getChildAdapterPosition(view)

            // Positions 1–4 and 6–9 get the left gap, the same rule as AddSpacingDecoration.
            if (position % 5 != 0) {
                outRect.left = spacing
            }

            outRect.top = spacing
        }
    }
}
