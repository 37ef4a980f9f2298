/*
 * Shows a grid of seats, lets the user choose some, and returns the chosen seats to the caller as
 * a JSON result. On start it reads "k_id", "seatType" and a JSON "list" of seats from the intent
 * extras. It builds a PositionAddAdapter, held by the view model, from that list; it loads seats
 * by "fid" instead when the list is empty and "k_id" is missing. Both the view model's
 * positionChanged LiveData and the "DELETE_TAB" bus event recount the chosen rows into the
 * subtitle. Saving collects the chosen rows and finishes with RESULT_OK, and the back key asks for
 * confirmation once vm.isAdded is set.
 */
package com.tellelia.heikeng.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.PositionAddAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.FinishPositionBinding
import com.tellelia.heikeng.dialog.SeatDialog
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.bean.PositionAddBean
import com.tellelia.heikeng.viewmodel.FinishPositionViewModel
import com.torverio.base.util.ScreenUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.qmuiteam.qmui.kotlin.onClick

class FinishPositionActivity :
    BaseActivity<FinishPositionViewModel, FinishPositionBinding>() {
    /**
     * Raw "seatType" extra, parsed with toInt wherever it is used; -1 hides the second container
     * and makes saving return the list without a "type" extra.
     */
    var seatType: String? = null
    override fun title(): String? {
        return null
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.layout = binding.ll
        vm.selectedFishId = intent?.extras?.getString("k_id")
        seatType = intent?.extras?.getString("seatType")
        if (!TextUtils.isEmpty(seatType)) {
            // Only -1 changes the layout; any other number leaves secondContainer as inflated but
            // still goes to selectTab below.
            when (seatType?.toInt()) {
                -1 -> binding.secondContainer.visibility = View.GONE
            }
            vm.selectTab(seatType!!.toInt())
        }
        // Without "k_id" the extra list is used, or seats are fetched by "fid" when that list is
        // empty; the observer is registered either way, so each later emission rebuilds the grid.
        if (TextUtils.isEmpty(vm.selectedFishId)) {
            val fid = intent?.extras?.getString("fid")
            val seats = intent?.extras?.getString("list")
            val list = Gson().fromJson<List<FishpondSeat>>(seats, object : TypeToken<List<FishpondSeat>>() {}.type)
            if (list.isNotEmpty()) {
                initViewPager(list)
            } else {
                vm.loadFishInfo(fid)
            }
            vm.fishpondSeats.observe(this) { datas ->
                onSeatsLoaded(datas)
            }
        } else {
            // With "k_id" set there is no fallback load, so an empty extra list leaves the
            // RecyclerView without an adapter.
            val seats = intent?.extras?.getString("list")
            val list = Gson().fromJson<List<FishpondSeat>>(seats, object : TypeToken<List<FishpondSeat>>() {}.type)
            if (list.isNotEmpty()) {
                initViewPager(list)
            }
        }
        vm.positionChanged.observe(this) { type ->
            onSelectedCountChanged(type)
        }
    }

    /**
     * Counts beans with type 0 and chose true. For example, types [0, 0, 1] with chose [true,
     * false, true] give a count of 1 and the subtitle shows 1.
     */
    private fun onSelectedCountChanged(type: String?) {
        var count = 0
        val datas = vm.adapter?.data as ArrayList<PositionAddBean>
        for (i in datas) {
            if (i.type == 0 && i.chose) count++
        }
        binding.subtitleText.text = "钓位分配(${count}个）"
    }

    private fun onSeatsLoaded(datas: List<FishpondSeat>?) {
        initViewPager(datas)
    }

    /**
     * Each seat becomes a PositionAddBean of type 0, the type the counters look for. The subtitle
     * here shows the full seat count, so 4 seats show 4 before anything is chosen.
     */
    private fun initViewPager(datas: List<FishpondSeat>?) {
        val list = ArrayList<PositionAddBean>()
        if (datas?.isNullOrEmpty() == false) {
            binding.subtitleText.text = "钓位分配(${datas.size}个）"
            for (d in datas) {
                list.add(PositionAddBean(0, d.k_id, d.name, 0))
            }
        }
        // Converts 3dp to pixels once; SeatSpacingDecoration uses the result for both the left and
        // the top gap.
        val dividerMargin = ScreenUtils.dp2px(context(), 3F);
        val dividerItemDecoration = SeatSpacingDecoration(dividerMargin)
        // The adapter receives the view model, and the save handler and counters read
        // vm.adapter.data later.
        vm.adapter = PositionAddAdapter(vm, list)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        binding.recyclerView.adapter = vm.adapter
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun listeners() {
        super.listeners()
        // Opens SeatDialog anchored to the save button; both bounds are forced non-null and parsed
        // as Int before vm.addPositionRange gets them.
        binding.tvRight.onClick {
            SeatDialog.show(context(), binding.butAdd) { from, to ->
                vm.addPositionRange(from!!.toInt(), to!!.toInt())
            }
        }
        // Each tab click sets isAdded, so the back key asks before leaving, and selects tab 1, 2
        // or 3.
        binding.llOne.onClick {
            vm.isAdded = true
            vm.selectTab(1)
        }
        binding.llTwo.onClick {
            vm.isAdded = true
            vm.selectTab(2)
        }
        binding.llThree.onClick {
            vm.isAdded = true
            vm.selectTab(3)
        }
        binding.butAdd.onClick {
            // Mode -1 skips the tab check, and its result carries only the seat list.
            if (seatType?.toInt() == -1) {
                val list = ArrayList<FishpondSeat>()
                val datas = vm.adapter!!.data as ArrayList<PositionAddBean>
                val count = datas.size
                if (count > 0) {
                    var index = 0
                    // Runs once for each index from 0 through count - 1. With count 3 it visits 0,
                    // 1 and 2, because the post-increment is compared before the next pass. Each
                    // bean is paired with its row when the row is attached.
                    do {
                        val next = datas[index]
                        if (next.type == 0 && next.chose) {
                            // The saved seat name is read from the row's on-screen text field where
                            // the row is attached, else from the bean.
                            val view = binding.recyclerView.layoutManager?.findViewByPosition(index)?.findViewById<TextView>(R.id.tv_name_to)
                            Log.e("-dev-", "to=: ${view?.text}")
                            list.add(FishpondSeat(next.k_id, view?.text?.toString() ?: next.name, false, 0))
                        }
                    } while (index++ < count - 1)
                }
                // When no row is chosen, a toast appears and the screen stays open.
                if (list.size == 0) {
                    toast("请添加钓位后再保存")
                    return@onClick
                }
                // Both branches build the same bundle, so selectedFishId does not change what this
                // mode returns.
                if (TextUtils.isEmpty(vm.selectedFishId)) {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("list", Gson().toJson(list))
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("list", Gson().toJson(list))
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                return@onClick
            }
            // Outside mode -1 one of the three tab flags must be true, and each LiveData must
            // already hold a value because of the !! reads.
            if (!vm.tab1Selected.value!! && !vm.tab2Selected.value!! && !vm.tab3Selected.value!!) {
                toast("请选择方式")
                return@onClick
            }
            // Later checks overwrite earlier ones: if tab2 and tab3 were both true, type ends as
            // "3"; with only tab1 true it stays "1".
            var type = "1"
            if (vm.tab2Selected.value!!) {
                type = "2"
            }
            if (vm.tab3Selected.value!!) {
                type = "3"
            }
            val list = ArrayList<FishpondSeat>()
            val datas = vm.adapter!!.data as ArrayList<PositionAddBean>
            val count = datas.size
            if (count > 0) {
                var index = 0
                // Same pairing as in mode -1: index 0 through count - 1, matching data and
                // attached rows by position.
                do {
                    val next = datas[index]
                    if (next.type == 0 && next.chose) {
                        val view = binding.recyclerView.layoutManager?.findViewByPosition(index)?.findViewById<TextView>(R.id.tv_name_to)
                        Log.e("-dev-", "to=: ${view?.text}")
                        list.add(FishpondSeat(next.k_id, view?.text?.toString() ?: next.name, false, 0))
                    }
                } while (index++ < count - 1)
            }
            if (list.size == 0) {
                toast("请添加钓位后再保存")
                return@onClick
            }
            // Same result as mode -1 plus the "type" string chosen above.
            if (TextUtils.isEmpty(vm.selectedFishId)) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("list", Gson().toJson(list))
                bundle.putString("type", type)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("list", Gson().toJson(list))
                bundle.putString("type", type)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            }


        }
    }


    /**
     * Bus handler for "DELETE_TAB": it marks the screen as changed and repeats the chosen-row
     * count, because a row was removed.
     */
    @Subscribe(tags = [Tag("DELETE_TAB")])
    fun setDeleteTab(position: String) {
        vm.isAdded = true
        var count = 0
        val datas = vm.adapter?.data as ArrayList<PositionAddBean>
        for (i in datas) {
            if (i.type == 0 && i.chose) count++
        }
        binding.subtitleText?.text = "钓位分配(${count}个）"
    }

    /**
     * With unsaved changes the popup's confirm action finishes the activity; otherwise it finishes
     * at once. Returning true consumes the key, so the default back handling does not also run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (vm.isAdded) {
                TipsPopup.showText(context(), "您有信息未保存，确定返回么？", binding.ll) {
                    finish()
                }
            } else finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun binding(): FinishPositionBinding {
        return FinishPositionBinding.inflate(layoutInflater)

    }

    override fun vmClass(): Class<FinishPositionViewModel> {
        return FinishPositionViewModel::class.java
    }

    // Spacing above every item and to the left of every item outside the first of five columns
    class SeatSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // For a view that is being removed this can be NO_POSITION (-1); -1 % 5 is -1 in
            // Kotlin, so such a view still gets the left gap.
            val position = parent.getChildAdapterPosition(view)


            // Positions 0, 5, 10 start a row and get no left gap, while position 7 gives 7 % 5 = 2
            // and does get one.
            if (position % 5 != 0) {
                outRect.left = spacing
            }
            outRect.top = spacing

        }
    }
}
