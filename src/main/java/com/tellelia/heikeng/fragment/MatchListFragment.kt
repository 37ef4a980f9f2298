/*
 * Shows one page-based list of match entries, backed by MatchListVModel and MatchListAdapter.
 * __before reads the fragment arguments into the view model, and init then observes its LiveData.
 * While loading, a 200 ms ticker shows random numbers and the data loads after a one-second delay;
 * later emissions patch, remove or append adapter items at vm.chosenIndex. Edits to an entry post
 * "REFRESH_MATCH" with this list's seat index over RxBus, and the three subscribers at the end
 * reload lists in response. The ticker runs only while flag is true, and onDestroy clears flag and
 * removes its pending callbacks.
 */
package com.tellelia.heikeng.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.tellelia.heikeng.adapter.MatchListAdapter
import com.tellelia.heikeng.base.BaseListBindingFragment
import com.tellelia.heikeng.binding.FragmentMatchListBinding
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.MatchBeanTo
import com.tellelia.heikeng.model.bean.MatchBean
import com.tellelia.heikeng.viewmodel.MatchListVModel
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MatchListFragment :
    BaseListBindingFragment<MatchListVModel, MatchListAdapter, FragmentMatchListBinding>() {

    var mNormalPopup: QMUIPopup? = null
    /**
     * Gate for drawTicker: it is set true when loading starts and false when loading stops or the
     * fragment is destroyed, so the ticker stops rescheduling itself.
     */
    var flag = true

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        vm.setSeatLayout(binding.emptyLayout)

        // A true value starts the animation, shows a first number from 0 to 99, starts the ticker
        // and schedules the load; false stops the animation and cancels pending ticks.
        vm.loadingLive.observe(this@MatchListFragment) {
            if (it) {
                flag = true
                binding.loadingView.start()
                val number = (Math.random() * 100).toInt()
                binding.titleText.text = "$number"
                mHandler.post(drawTicker)
                setLoadingData()
            } else {
                binding.loadingView.stop()
                flag = false
                mHandler.removeCallbacks(drawTicker)
            }
        }
        vm.remarkLive.observe(this@MatchListFragment) {
            // Only the upper bound is checked, and chosenIndex must be non-null or the !! throws.
            if (adapter().data.size > vm.chosenIndex!!) {
                adapter().getItem(vm.chosenIndex!!).f_mark = it
                adapter().notifyItemChanged(vm.chosenIndex!!)
                // The own setRefreshMatch ignores an index equal to its own, so only lists with
                // another seat index reload.
                RxBus.get().post("REFRESH_MATCH", vm.seatIndexLive.value)
            }
        }
        vm.listUserLive.observe(this@MatchListFragment) {
            // With an empty list, the incoming page is not appended and a full refresh runs
            // instead. Otherwise the page is appended and the page number goes up, starting at 1
            // if null. For example, page 2 becomes 3 and statusLive becomes "3".
            if (adapter().data.isNullOrEmpty()) {
                onRefresh()
            } else {
                adapter().addData(it)
                if (vm.pageNumberLive.value != null) {
                    vm.pageNumberLive.value = (vm.pageNumberLive.value as Int + 1)
                } else {
                    vm.pageNumberLive.value = 1
                }
                vm.statusLive.value = vm.pageNumberLive.value.toString()
            }
        }

        // Codes act on the chosen item. "1" removes it, "2" sets seat_name and seat_id, "3" sets
        // huiyu, "4" sets daochang_time and "5" sets is_jisuan to 1. Codes "3" and "5" do not
        // broadcast.
        vm.stateLive.observe(this@MatchListFragment) {
            if (it.equals("1")) {
                if (adapter().data.size > vm.chosenIndex!!) {
                    adapter().removeAt(vm.chosenIndex!!)
                    if (vm.statusLive.value != null) {
                        // Keeps the count text in step with the removal: "3" becomes "2". A
                        // non-numeric statusLive throws NumberFormatException here.
                        val number = (vm.statusLive.value as String).toInt() - 1
                        vm.statusLive.value = number.toString()
                    }
                    RxBus.get().post("REFRESH_MATCH", vm.seatIndexLive.value)
                }
            }
            if (it.equals("2")) {
                if (adapter().data.size > vm.chosenIndex!!) {
                    val item = adapter().getItem(vm.chosenIndex!!)
                    item.seat_name = vm.fishNumber
                    item.seat_id = vm.orderId
                    adapter().notifyItemChanged(vm.chosenIndex!!)
                    RxBus.get().post("REFRESH_MATCH", vm.seatIndexLive.value)
                }
            }
            if (it.equals("3")) {
                if (adapter().data.size > vm.chosenIndex!!) {
                    val item = adapter().getItem(vm.chosenIndex!!)
                    item.huiyu = vm.huiyuText
                    Log.e("-dev-", "item.huiyu=: " + item.huiyu)
                    adapter().notifyItemChanged(vm.chosenIndex!!)
                }
            }
            if (it.equals("4")) {
                if (adapter().data.size > vm.chosenIndex!!) {
                    adapter().getItem(vm.chosenIndex!!).daochang_time = vm.payTime
                    adapter().notifyItemChanged(vm.chosenIndex!!)
                    RxBus.get().post("REFRESH_MATCH", vm.seatIndexLive.value)
                }
            }
            if (it.equals("5")) {
                if (adapter().data.size > vm.chosenIndex!!) {
                    adapter().getItem(vm.chosenIndex!!).is_jisuan = 1
                    adapter().notifyItemChanged(vm.chosenIndex!!)
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val mHandler: Handler = Handler()

    // While loading, shows a random number every 200 ms, bounded by the seat count when known
    private val drawTicker: Runnable = object : Runnable {
        override fun run() {
            if (flag) {
                // Rescheduling happens before drawing, so each tick queues the next one until flag
                // turns false.
                mHandler.postDelayed(this, 200)
                if (vm.seatCount == null) {
                    val number = (Math.random() * 100).toInt()
                    binding.titleText.text = "$number"
                } else {
                    try {
                        // Math.random() is in [0, 1), so a seatCount of "30" shows 0 to 29. A
                        // seatCount that is not a number throws here, which leaves the previous
                        // text unchanged.
                        val number = (Math.random() * vm.seatCount!!.toInt()).toInt()
                        binding.titleText.text = "$number"
                    } catch (e: Exception) {
                    }

                }
            }

        }
    }

    /**
     * The draw button asks for confirmation in a TipsPopup anchored to it and calls chooseFishPay
     * only when confirmed.
     */
    override fun listeners() {
        super.listeners()
        binding.butComment.onClick {
            TipsPopup.showText(context(), "确定抽取钓位么？", binding.butComment) {
                vm.chooseFishPay()
            }
        }
        binding.butEnd.onClick { vm.endSessions() }
        binding.butZhanbao.onClick { vm.shareBattleReport() }
    }

    override fun initAdapter(): MatchListAdapter = MatchListAdapter(vm)

    override fun isRxbus(): Boolean = true

    override fun vmClass(): Class<MatchListVModel> = MatchListVModel::class.java

    /**
     * Runs before init. It needs an "item" argument holding MatchBeanTo JSON, while "bean" with
     * ActiveList JSON is optional.
     */
    override fun __before(savedInstanceState: Bundle?) {
        super.__before(savedInstanceState)
        val json = arguments?.getString("item")
        val mBean = Gson().fromJson<MatchBeanTo>(json, MatchBeanTo::class.java)
        vm.userId = mBean.act_id
        vm.setSessionId(mBean.con_id)
        vm.seatIndexLive.value = mBean.pages
        vm.setOrderKey(mBean.k)
        vm.setSeatType(mBean.order)
        vm.setSeatFilter(mBean.desc)

        val bean = arguments?.getString("bean")
        if (!TextUtils.isEmpty(bean)) {
            val mSession = Gson().fromJson(bean, ActiveList::class.java)
            // seatIndexLive must be a numeric string. Only an index above 0 picks the matching
            // session entry's state, and that index must lie inside mSession.list.
            if (vm.seatIndexLive.value!!.toInt() > 0) {

                vm.stateEvent.value = mSession.list[vm.seatIndexLive.value!!.toInt()].state
            }
            vm.setSearchKey(mSession.uid)
            vm.seatIdLive.value = mSession.state
            vm.setExtraInfo(mSession.fish_price)
            vm.setDefaultFee(mSession.front_money)
            vm.setTagText(mSession.seat_type)
            vm.visibilityLive.value = mSession.is_jiesuan
            // This count bounds the random numbers shown by drawTicker.
            vm.seatCount = mSession.seat_num

            vm.setChosenSeatId(mSession.is_pay)
            vm.setChosenSeatName(mSession.baoming_num)
        }
    }

    override fun binding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentMatchListBinding =
        FragmentMatchListBinding.inflate(layoutInflater)

    override fun title(): String? = null

    /**
     * Stops the ticker before teardown, so no queued tick writes to the binding afterwards.
     */
    override fun onDestroy() {
        flag = false
        mHandler.removeCallbacks(drawTicker)
        super.onDestroy()
    }

    /**
     * A one-element flow supplies the one-second delay. pendingType must be non-null: containing
     * "1" loads all seats, and anything else loads seat names.
     */
    fun setLoadingData() {
        launch {
            flow {
                delay(1000)
                emit("")
            }.collect {
                if (vm.pendingType!!.contains("1")) {
                    vm.loadAllSeats()
                } else {
                    vm.loadSeatName()
                }
            }
        }
    }

    /**
     * Reloads when a list with a different seat index reports a change, and skips this list's own
     * posts.
     */
    @Subscribe(tags = [Tag("REFRESH_MATCH")])
    fun setRefreshMatch(index: String) {
        if (index != vm.seatIndexLive.value) {
            onRefresh()
        }
    }

    /**
     * Unlike REFRESH_MATCH, this reloads only the list whose seat index matches.
     */
    @Subscribe(tags = [Tag("REFRESH_MATCH_ALL")])
    fun setRefreshMatchAll(index: String) {
        if (index == vm.seatIndexLive.value) onRefresh()
    }

    /**
     * A null bean is ignored. Otherwise the sort key, type and filter are replaced before the
     * reload, so the new query takes effect.
     */
    @Subscribe(tags = [Tag("REFRESH_MATCH_LIST")])
    fun setRefreshMatchList(bean: MatchBean?) {
        bean?.let {
            vm.setOrderKey(it.k)
            vm.setSeatType(it.order)
            vm.setSeatFilter(it.desc)
            onRefresh()
        }
    }

}
