/*
 * Shows the participant list for one activity and runs an animated seat draw. __before copies the
 * activity's id and JSON fields from the intent into the view model, and init subscribes to the
 * view model's LiveData. loadingLive starts and stops a 200 ms Handler ticker that shows random
 * seat numbers. choseTypeLive and remarkLive patch the selected row in place, and listLive appends
 * a new user. The seatStatusLive and totalNumLive counts are adjusted locally after each add or
 * remove, then reset from the server total on every list load.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tellelia.heikeng.adapter.PersonnelAdapter
import com.tellelia.heikeng.base.BaseListActivity
import com.tellelia.heikeng.binding.ActivityPersonnelBinding
import com.tellelia.heikeng.dialog.ChoiceDialogHelper
import com.tellelia.heikeng.dialog.DecimalFormatter
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.model.SelectData
import com.tellelia.heikeng.viewmodel.PersonnelVModel
import com.torverio.base.net.ApiResult
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
* 人员名单
* */
class PersonnelActivity :
    BaseListActivity<PersonnelVModel, PersonnelAdapter, ActivityPersonnelBinding>() {

    var mNormalPopup: com.qmuiteam.qmui.widget.popup.QMUIPopup? = null
    /**
     * Gates the ticker: while true it keeps rescheduling itself, and once false the next run stops
     * without posting again.
     */
    var flag = true

    override fun vmClass(): Class<PersonnelVModel> = PersonnelVModel::class.java

    override fun initAdapter(): PersonnelAdapter = PersonnelAdapter(vm)

    override fun binding(): ActivityPersonnelBinding = ActivityPersonnelBinding.inflate(layoutInflater)

    override fun title() = null

    override fun isRxbus() = true

    private val mHandler = Handler()


    // 运行期间每200毫秒重新调度自身，刷新随机钓位号
    private val drawTicker = object : Runnable {
        // The ticker reposts before updating the text, so the chain continues even if parsing
        // seatCount fails.
        override fun run() {
            if (flag == true) {
                mHandler.postDelayed(this, 200)
                if (vm.seatCount == null) {
                    // Math.random() is below 1, so this yields 0..99; with seatCount "30" the
                    // other branch yields 0..29.
                    var finalNum = (Math.random() * 100).toInt()
                    binding.firstText.text = "" + finalNum
                } else {
                    // A non-numeric seatCount throws in toInt and is swallowed, leaving the
                    // previous number on screen.
                    try {
                        var finalNum = (Math.random() * vm.seatCount!!.toInt()).toInt()
                        binding.firstText.text = "" + finalNum
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }


    private fun onLoadingStateChanged(state: Boolean) {
        if (state) {
            flag = true
            binding.loadingView.show()
            // Shows a first number at once so the label is not blank before the first 200 ms tick.
            var finalNum = (Math.random() * 100).toInt()
            binding.firstText.text = "" + finalNum
            mHandler.post(drawTicker)
            // Starts the delayed seat load; the ticker keeps running until loadingLive reports
            // false.
            setLoadingData()
        } else {
            binding.loadingView.hide()
            // Clearing flag is what stops the ticker, because its next run sees false and does not
            // repost.
            flag = false
            mHandler.removeMessages(0)
        }
    }

    private fun showSettleConfirm(msg: String?) {
        // Empty or null messages are ignored; confirming the popup anchored on the settle button
        // calls settleAllSum.
        if (!TextUtils.isEmpty(msg)) {
            TipsPopup.showText(context(), msg!!, binding.butSettle) {
                vm.settleAllSum()
            }
        }
    }

    private fun updateItemMark(str: String) {
        // selectedPosition must already be set, or this throws.
        val item = adapter().getItem(vm.selectedPosition!!)
        item.f_mark = str
        adapter().notifyItemChanged(vm.selectedPosition!!)
    }

    private fun onUserAdded(bean: ListUser?) {
        // With no rows yet, a full reload fetches the list and its server total instead of
        // appending.
        if (adapter().data == null || adapter().data.size == 0) {
            onRefresh()
        } else {
            // A null bean throws here, because only the non-empty branch dereferences it.
            adapter().addData(bean!!)
            if (vm.seatStatusLive.value != null) {
                // Counts up from the current value, or starts at 1 if none has been set, then
                // mirrors it into the text count.
                vm.seatStatusLive.value = vm.seatStatusLive.value!! + 1
            }else{
                vm.seatStatusLive.value = 1
            }
            vm.totalNumLive.value = vm.seatStatusLive.value.toString()
        }
    }

    private fun onItemAction(type: String?) {
        // Type codes: 1 removes the selected row, 2 sets its seat name, 3 adds fish and reprices
        // it, 4 sets its arrival time and 5 marks it as calculated.
        if (type == "1") {
            adapter().removeAt(vm.selectedPosition!!)
            if (vm.seatStatusLive.value != null) {
                vm.seatStatusLive.value = vm.seatStatusLive.value!! - 1
            }
            if (vm.totalNumLive.value != null) {
                // A non-numeric totalNumLive makes toInt throw here.
                vm.totalNumLive.value = (vm.totalNumLive.value!!.toInt() - 1).toString()
            }
        }
        if (type == "2") {
            val mdbean = adapter().getItem(vm.selectedPosition!!)
            mdbean.seat_name = vm.seatName
            adapter().notifyItemChanged(vm.selectedPosition!!)
        }
        if (type == "3") {
            val mdbean = adapter().getItem(vm.selectedPosition!!)
            var currentFishNum = mdbean.fish_num
            val newFishNum: String?
            if (!TextUtils.isEmpty(currentFishNum)) {
                // Only a positive existing count is added to; zero or a negative count is
                // replaced, for example "2.5" plus "1" gives formatFloor(3.5), while "-1" becomes
                // vm.fishNum.
                if (currentFishNum!!.toDouble() > 0.toDouble()) {
                    newFishNum = DecimalFormatter.formatFloor(
                        currentFishNum.toDouble() + vm.fishNum!!.toDouble()
                    )
                } else {
                    newFishNum = vm.fishNum
                }
            } else {
                newFishNum = vm.fishNum
            }
            mdbean.fish_num = newFishNum
            try {
                if (!TextUtils.isEmpty(mdbean.fish_num)) {
                    currentFishNum = mdbean.fish_num
                    // The minus sign is stripped before multiplying and then put back, for example
                    // "-3" at price "10" becomes "-" plus formatRoundDown(30).
                    if (currentFishNum!!.startsWith("-")) {
                        mdbean.money = "-" + DecimalFormatter.formatRoundDown(
                            currentFishNum.substring(1, currentFishNum.length).toDouble() * vm.fishPrice!!.toDouble()
                        )
                    } else {
                        mdbean.money =
                            DecimalFormatter.formatRoundDown(currentFishNum.toDouble() * vm.fishPrice!!.toDouble()) + ""
                    }

                }
            } catch (e: Exception) {
            }

            adapter().notifyItemChanged(vm.selectedPosition!!)
        }
        if (type == "4") {
            val mdbean = adapter().getItem(vm.selectedPosition!!)
            mdbean.daochang_time = vm.settleTime
            adapter().notifyItemChanged(vm.selectedPosition!!)
        }
        if (type == "5") {
            val mdbean = adapter().getItem(vm.selectedPosition!!)
            mdbean.is_jisuan = 1
            adapter().notifyItemChanged(vm.selectedPosition!!)
        }
    }

    override fun __before() {
        super.__before()
        vm.orderId = intent?.extras?.getString("id")
        val bean = intent?.extras?.getString("bean")
        if (!TextUtils.isEmpty(bean)) {
            // The bean extra is an ActiveList in JSON form, and its fields seed the price,
            // deposit, seat count and status used later.
            val dataInfo: ActiveList? = Gson().fromJson(
                bean, ActiveList::class.java
            )
            // A bean that parses to null makes this !! throw.
            vm.setPayType(dataInfo!!.uid)
            vm.statusLive.value = dataInfo!!.state
            vm.fishPrice = dataInfo!!.fish_price
            vm.depositFee = dataInfo!!.front_money
            vm.orderNote = dataInfo!!.seat_type
            vm.settleLive.value = dataInfo!!.`is_jiesuan`
            vm.seatCount = dataInfo.seat_num
            vm.reserveRemark = dataInfo.is_pay
            vm.loadingSeat = dataInfo.baoming_num
        }
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // Gives the view model the header view before loadCountData runs.
        vm.layout = binding.headerLayout
        vm.loadCountData()
        vm.loadingLive.observe(this, ::onLoadingStateChanged)
        vm.strLive.observe(this, ::showSettleConfirm)
        vm.remarkLive.observe(this) { updateItemMark(it!!) }
        vm.listLive.observe(this, ::onUserAdded)
        vm.choseTypeLive.observe(this, ::onItemAction)
    }

    @SuppressLint("WrongConstant")
    override fun listeners() {
        super.listeners()
        binding.tvSearch.onClick {
            binding.drawerLayout.openDrawer(binding.rowThreeLayout)
        }
        binding.flExport.onClick {
            lifecycleScope.launch {
                // Export runs only when both storage permissions are granted, and a denial does
                // nothing.
                val ret = PermissionManager.requestPermissions(
                    this@PersonnelActivity, 1000, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                if (ret is PermissionResult.PermissionGranted) {
                    vm.loadUrl()
                }
            }
        }
        binding.flToSearch.onClick {
            onRefresh()
            binding.drawerLayout.closeDrawers()
        }
        binding.llChoseSort.onClick {
            var list = ArrayList<SelectData>()
            list.add(SelectData("seat_id", "钓位号"))
            list.add(SelectData("fish_num", "回鱼数量"))
            list.add(SelectData("create_time", "报名时间"))
            // The chosen code becomes seatKey and its title the label; the list reloads only when
            // the search button calls onRefresh.
            ChoiceDialogHelper.INSTANCE.showSelectDialog(
                context(), list
            ) { code, title ->
                vm.seatTitleLive.value = title
                vm.seatKey = code.toString()
            }

        }

        binding.imgBack.onClick {
            finish()
        }

        binding.butComment.onClick {
            // Confirming starts the draw through markAsLoading, which leads back to
            // onLoadingStateChanged(true) via loadingLive.
            TipsPopup.showText(context(), "确定抽取钓位么？", binding.butComment) {
                vm.markAsLoading()
            }
        }

        binding.butSettle.onClick {
            vm.loadStr()
        }

        binding.butReserve.onClick {
            vm.reserveSeat()
        }

        binding.butZhanbao.onClick {
            vm.loadBattleReport()
        }
    }

    override fun onDestroy() {
        // Removes pending ticks before teardown so no run touches the binding after destroy.
        mHandler.removeCallbacks(drawTicker)
        super.onDestroy()
    }

    override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        // Overwrites the locally adjusted counts with the server total after every list load.
        vm.seatStatusLive.value = res.total()
        vm.totalNumLive.value = res.total().toString()
    }

    // 延迟1秒后按选择类型加载钓位数据
    fun setLoadingData() {
        launch {
            flow {
                delay(1000)
                emit("")
            }.collect {
                // equals on the nullable chooseType is false for null, so a missing type falls
                // through to loadSeatName.
                if (vm.chooseType.equals("1")) {
                    vm.loadAllSeats()
                } else {
                    vm.loadSeatName()
                }
            }
        }
    }

}
