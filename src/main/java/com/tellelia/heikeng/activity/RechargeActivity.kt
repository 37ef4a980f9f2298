/*
 * Lets the user recharge by choosing one of six fixed amounts and then requesting a payment order
 * from the server. Tapping a row stores that row's money_data in vm.articleId, and that value is
 * what the submit button sends. Submission also needs the flag in vm.collapsedLive to be true.
 * When the server returns success and a session is logged in, payment starts with the returned
 * OrderPay. Because isRxbus is true, the activity receives the PAY_COMPLETE event, which posts
 * REFRESH_USER and closes the screen.
 */
package com.tellelia.heikeng.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.tellelia.heikeng.adapter.RechargeAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.RechargeBinding
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.model.OrderPay
import com.tellelia.heikeng.model.bean.MoneyItems
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.viewmodel.ArticleViewModel
import com.torverio.base.net.Resp
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch

class RechargeActivity : BaseActivity<ArticleViewModel, RechargeBinding>() {
    override fun isRxbus(): Boolean = true
    override fun title(): String {
        return "充值"
    }

    private fun loadMoneyItems() {
        val list: ArrayList<MoneyItems> = ArrayList()
        val items1 = MoneyItems("￥3000", "3000", false)
        val items2 = MoneyItems("￥2000", "2000", false)
        val items3 = MoneyItems("￥1000", "1000", false)

        val items4 = MoneyItems("￥500", "500", false)
        val items5 = MoneyItems("￥300", "300", false)
        val items6 = MoneyItems("￥100", "100", false)


        list.add(items1)
        list.add(items2)
        list.add(items3)
        list.add(items4)
        list.add(items5)
        list.add(items6)

        val mAdapter = RechargeAdapter(vm)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(list)

        // Only the tapped amount stays selected; its value becomes the amount to submit
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val items= list[position]
            for (item in list) {
                // Rows are matched on money rather than on identity, so two rows with the same
                // money would both be selected, and the last match would set articleId.
                item.chose = item.money == items.money
                if (item.chose) {
                    vm.articleId = item.money_data
                }
            }

            // The whole list is refreshed because both the previously chosen row and the new row
            // change their chose flag.
            adapter.notifyDataSetChanged()
        }
    }


    override fun init(bundle: Bundle?) {
        super.init(bundle)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(3, ScreenUtils.dp2px(this,15f),ScreenUtils.dp2px(this,10f)))
        loadMoneyItems()

        setShowKeyBoard()
    }

    fun setShowKeyBoard() {
        // The focus and keyboard request runs 500 ms later on this thread's looper, not during
        // init.
        Handler().postDelayed({ showKeyboard(this@RechargeActivity) }, 500)

    }


    override fun listeners() {
        super.listeners()
        binding.btnSubmmit.onClick {
            goSubmit()
        }
    }

    override fun vmClass(): Class<ArticleViewModel> {
        return ArticleViewModel::class.java
    }

    fun goSubmit() {
        // Nothing is sent while articleId is null or empty, which is the case until an amount row
        // sets it.
        if (TextUtils.isEmpty(vm.articleId)) {
            toast("请输入充值金额")
            return
        }
        // collapsedLive must already hold a value here; only true allows submission.
        val agreementChecked = vm.collapsedLive.value!!
        if (!agreementChecked) {
            toast("请勾选《充值协议》")
            return
        }

        lifecycleScope.launch {
            val resp: Resp<OrderPay> = vm.repository.reqLoading {
                ApiClient.service().amountAdd(vm.articleId, "1")
            }
            if (resp.ok(false)) {
                // On a successful response with no logged-in session nothing further happens, and
                // the response data is assumed non-null when payment starts.
                if (ShareUtils.SessionManager.isLogin(context())) {
                    ShareUtils.SessionManager.startPay(context(), resp.datas!!)
                }


            }
        }
    }

    companion object {
        /**
         * The field must be made focusable and take focus before showSoftInput is called, because
         * the input method shows the keyboard only for the focused view.
         */
        private fun showKeyboard(activity: RechargeActivity) {
            val input: EditText = activity.binding.searchInput
            input.isFocusable = (true)
            input.isFocusableInTouchMode = (true)
            input.requestFocus()
            val imm =
                input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, 0)
        }
    }

    override fun binding(): RechargeBinding {
        return RechargeBinding.inflate(layoutInflater)
    }

    /**
     * On PAY_COMPLETE the screen asks other subscribers to reload user data with an empty payload,
     * then finishes.
     */
    @Subscribe(tags = [Tag("PAY_COMPLETE")])
    fun setPayComplete(money: String) {
        RxBus.get().post("REFRESH_USER", "")
        finish()
    }
}
