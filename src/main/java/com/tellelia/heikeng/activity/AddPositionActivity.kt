/*
 * Edits the seat list of one fishpond, identified by the k_id extra, as a grid of PositionAddBean
 * items held by an adapter that lives on the view model. The seats the view model loads arrive
 * through seatsLiveData and rebuild the grid. The seat-range dialog, messageLiveData and
 * DELETE_TAB bus events change which beans are chosen, and the subtitle is recounted from the
 * adapter each time. Saving gathers the chosen beans into FishpondSeat objects for vm.saveSeats,
 * and the back key asks for confirmation while vm.isChanged is set.
 */
package com.tellelia.heikeng.activity

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.AddPositionAddAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityAddPositionBinding
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.callback.TwoStringCallback
import com.tellelia.heikeng.dialog.SeatDialog
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.bean.PositionAddBean
import com.tellelia.heikeng.viewmodel.AddPositionViewModel
import com.torverio.base.util.ScreenUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.qmuiteam.qmui.kotlin.onClick

class AddPositionActivity : BaseActivity<AddPositionViewModel, ActivityAddPositionBinding>() {

    override fun binding(): ActivityAddPositionBinding {
        return ActivityAddPositionBinding.inflate(layoutInflater)
    }

    override fun title(): String? {
        return null
    }

    override fun vmClass(): Class<AddPositionViewModel> {
        return AddPositionViewModel::class.java
    }

    override fun isRxbus(): Boolean {
        return true
    }


    override fun __before() {
        super.__before()
        // The id is null when the intent has no extras, because the default "" only applies once a
        // bundle exists.
        vm.fishpondId = (intent?.extras?.getString(
            "k_id",
            ""
        ))
    }


    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The container view is handed to the view model before loadSeats runs.
        vm.seatsContainer = binding.ll
        vm.loadSeats()

        // Each emission builds a new adapter, so choices made on the previous one are dropped.
        vm.seatsLiveData.observe(this) { seats ->
            initViewPager(seats)
        }

        // Counts beans of type 0 whose chose flag is set; for example, three type-0 beans with two
        // chosen give "钓位分配(2个）".
        vm.messageLiveData.observe(this) {
            var totalNum = 0
            (vm.adapter?.data as ArrayList<PositionAddBean>).forEach {
                if (it.type == 0 && it.chose) {
                    totalNum++
                }
            }
            binding.subtitleText.text = "钓位分配(${totalNum}个）"
        }
    }


    override fun listeners() {
        super.listeners()
        binding.imgBack.onClick {
            finish()
        }
        binding.tvRight.onClick {
            SeatDialog.show(context(), binding.butAdd, object : TwoStringCallback {
                override fun onTwoValues(a: String?, b: String?) {
                    // Both strings are parsed as Ints and passed as the two bounds of
                    // addSeatRange.
                    vm.addSeatRange(a!!.toInt(), b!!.toInt())
                }
            })
        }
        binding.butAdd.onClick {
            saveSeats()
        }
    }


    /**
     * Each chosen seat bean is saved; a row attached to the RecyclerView gives the name it shows.
     */
    private fun saveSeats() {
        val lastList = ArrayList<FishpondSeat>()
        val mBeans = vm.adapter!!.data as ArrayList<PositionAddBean>
        val count = mBeans.size
        if (count > 0) {
            for (i in 0 until count) {
                if (mBeans[i].type == 0 && mBeans[i].chose) {
                    // findViewByPosition returns null for rows not currently laid out, so
                    // off-screen seats fall back to the bean's own name.
                    val tvToView: TextView? =
                        binding.recyclerView.layoutManager?.findViewByPosition(i)?.findViewById(R.id.tv_name_to)
                    val ipModel: FishpondSeat
                    ipModel = FishpondSeat(
                        mBeans[i].k_id,
                        tvToView?.text?.toString() ?: mBeans[i].name,
                        false,
                        0
                    )
                    Log.e("-shy-", "to=: ${ipModel.name}")
                    lastList.add(ipModel)
                }
            }
        }
        // Once seats were loaded, even an empty list is sent, which lets every seat be cleared;
        // only when nothing was loaded is an empty save refused with a toast.
        if (vm.seatsLiveData.value != null && vm.seatsLiveData.value?.isNotEmpty()!!) {
            vm.saveSeats(lastList)
        } else {
            if (lastList.size == 0) {
                toast("请添加钓位后再保存")
                return
            }
            vm.saveSeats(lastList)
        }
    }

    private fun initViewPager(it: List<FishpondSeat>?) {
        // 创建BeanList
        val mBeans = ArrayList<PositionAddBean>()
        // 填充BeanList
        if (it != null && it.isNotEmpty()) {
            // This label shows the loaded total, while later recounts switch to the 钓位分配 label
            // with the chosen count.
            binding.subtitleText.text = "钓位管理(${it.size}个）"

            // Every loaded seat becomes a bean of type 0 with its k_id and name; a null or empty
            // list leaves the grid empty and the subtitle untouched.
            for (seat in it) {
                // 子项对象添加到BeanList中
                mBeans.add(PositionAddBean(0, seat.k_id, seat.name, 0))
            }
        }

        // 间隔尺寸
        val t = ScreenUtils.dp2px(context(),3f).toInt()
        // 添加间隔尺寸Item装饰器（子项纵向和横向间隔均为3dp）
        val itemDecoration: RecyclerView.ItemDecoration = SpacingItemDecoration(t)
        // 创建BeanAdapter，并设置ItemList
        vm.adapter = AddPositionAddAdapter(vm,mBeans)
        // 为RecyclerView添加间隔尺寸Item装饰器
        binding.recyclerView.addItemDecoration(itemDecoration)
        // 为RecyclerView添加适配器
        binding.recyclerView.adapter = vm.adapter
    }


    // 间隔尺寸Item装饰器
    class SpacingItemDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        // 设置Item的偏移（用于未填充Item装饰）
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adapter positions 0, 5, 10 and so on get no left gap, so with five items per row
            // only the first item of each row touches the edge; position 7 gets the spacing on its
            // left.
            if (parent.getChildAdapterPosition(view) % 5 != 0) {  // (也可以用除以NumColumns的余数，余数为0则是每一行的第一个Item)
                // 四列的，每个Item左偏移一个间隔尺寸
                outRect.left = spacing
            }
            // 所有Item顶部偏移一个间隔尺寸
            outRect.top = spacing
        }
    }

    /**
     * The position argument is not read; the event only marks the screen as changed and recounts
     * chosen type-0 beans.
     */
    @Subscribe(tags = [Tag("DELETE_TAB")])
    fun setDeleteTab(position: String) {
        vm.isChanged = true
        var totalNum = 0
        (vm.adapter?.data as ArrayList<PositionAddBean>).forEach {
            if (it.type == 0 && it.chose) {
                totalNum++
            }
        }
        binding.subtitleText.text = "钓位分配(${totalNum}个）"
    }

    /**
     * Returning true consumes the back key, so the activity finishes only through finish(), either
     * directly or from the popup's confirm callback.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (vm.isChanged) {
                TipsPopup.showText(context(), "您有信息未保存，确定返回么？", binding.ll, object : StringCallback {
                    override fun onValue(a: String?) {
                        finish()
                    }
                })
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
