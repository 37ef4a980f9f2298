/*
 * Shows the seats of a fishpond activity and lets the user pick one free seat before submitting.
 * __before copies the intent extras into the view model before init runs, and init calls getInfo
 * and builds a new adapter each time seatsLiveData emits. Tapping a free seat marks it chosen,
 * unmarks any other chosen seat, and stores its k_id in vm.seatNo and its name in
 * selectedSeatLiveData. The delete icon clears all of this, and the submit button calls
 * vm.submitSeat.
 */
package com.tellelia.heikeng.activity

import android.os.Bundle
import com.tellelia.heikeng.adapter.PostAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ChoseFishingPositionBinding
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.viewmodel.ChoseFinishPositionViewModel
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick

class ChoseFishingPositionActivity : BaseActivity<ChoseFinishPositionViewModel,ChoseFishingPositionBinding>() {
    override fun vmClass(): Class<ChoseFinishPositionViewModel> {
        return ChoseFinishPositionViewModel::class.java
    }

    override fun binding(): ChoseFishingPositionBinding {
        return ChoseFishingPositionBinding.inflate(layoutInflater)
    }


    var adapter: PostAdapter? = null


    override fun __before() {
        super.__before()
        vm.modeLiveData.value = intent?.extras?.getString("type")
        vm.activityId = intent?.extras?.getString("id")
        vm.buttonTextLiveData.value = intent?.extras?.getString("avtivename")
        vm.seatPromptLiveData.value = intent?.extras?.getString("kaigan_time")
        // equals on the nullable String treats null as false, so order_id is read only when type
        // is exactly "1".
        if(vm.modeLiveData.value.equals("1"))
        {
            vm.orderId = intent?.extras?.getString("order_id")
        }
    }
    override fun title(): String {
        return "选择钓位"
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(7, ScreenUtils.dp2px(context(), 14f), ScreenUtils.dp2px(context(), 14f)))
        vm.getInfo()
        // Each emitted list gets a brand-new PostAdapter, and the old adapter and its selection
        // are dropped.
        vm.seatsLiveData.observe(this) { flag ->
            setupAdapter(flag)
        }
    }

    private fun setupAdapter(flag: ArrayList<FishpondSeat>) {
        adapter = PostAdapter(vm)
        binding.recyclerView.adapter = adapter
        adapter?.setList(flag)
        adapter?.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as ArrayList<FishpondSeat>
            val item = adapter.getItem(position) as FishpondSeat
            // Taps on seats in any other state do nothing. The loop touches only free seats, so at
            // most one stays chosen, and tapping the chosen seat again keeps it chosen.
            if (item.state == 0) { //未使用
                list.forEachIndexed { index, seat ->
                    if (seat.state == 0) {
                        if (index == position) {
                            seat.chose = true
                            adapter.notifyItemChanged(index)
                            vm.seatNo = seat.k_id
                            vm.selectedSeatLiveData.value =  seat.name
                        } else if (seat.chose) {
                            seat.chose = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun listeners() {
        super.listeners()
        binding.imgDelete.onClick {
            // The seat number is cleared to an empty string, not to null.
            vm.seatNo=""
            vm.selectedSeatLiveData.value = null
            // index follows each item's position in data so that notifyItemChanged refreshes the
            // right row.
            var index = 0
            (adapter?.data as ArrayList<FishpondSeat>?)?.onEach {
                if (it.chose) {
                    it.chose = false
                    adapter?.notifyItemChanged(index)
                }
                index++
            }
        }
        binding.butSubmit.onClick {
           vm.submitSeat()
        }
    }


}
