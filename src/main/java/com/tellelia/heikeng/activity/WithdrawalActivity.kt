package com.tellelia.heikeng.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityWithdrawalBinding
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.RealNameDialog
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.viewmodel.WithdrawalViewModel
import com.qmuiteam.qmui.kotlin.onClick

class WithdrawalActivity : BaseActivity<WithdrawalViewModel, ActivityWithdrawalBinding>() {

    override fun title(): String = "提现"

    /**
     * Both focusable flags are set before requestFocus so that the soft keyboard can be shown for
     * this input.
     */
    private fun focusInput(activity: WithdrawalActivity) {
        activity.run {
            binding.inputText.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                (binding.inputText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    this,
                    0
                )
            }
        }
    }


    override fun init(bundle: Bundle?) {
        super.init(bundle)
        // Set before loadInfo so the view model has its layout when loading starts.
        vm.layout = binding.infoLayout
        vm.balanceText.value = intent?.extras?.getString("nickname", "")
        vm.accountText.value = intent?.extras?.getString("money", "")
        vm.realNameText.value = User.get()?.real_name
        if (TextUtils.isEmpty(vm.realNameText.value)) {
            val activity = this
            // The 600 ms delay comes after the 500 ms focus posted by setShowKeyBoard, so the name
            // dialog opens once the input already has focus.
            Handler().postDelayed({
                showRealNameEdit(activity)
            }, 600L)
        }
        setShowKeyBoard()
        vm.loadInfo()
    }

    override fun listeners() {
        super.listeners()
        // Without a real name, submit opens the name dialog and returns; submitWithdrawal runs
        // only once realNameText is non-empty.
        binding.butSubmit.onClick {
            if (TextUtils.isEmpty(vm.realNameText.value)) {
                RealNameDialog.show(context(), vm.realNameText.value, binding.llToEdit, object :
                    StringCallback {
                    override fun onValue(text: String?) {
                        vm.saveRealName(text)
                    }
                })
                return@onClick
            }
            vm.submitWithdrawal()
        }
        binding.llToEdit.onClick {
            showRealNameEdit(this@WithdrawalActivity)
        }
    }

    private fun showRealNameEdit(activity: WithdrawalActivity) {
        activity.run {
            RealNameDialog.show(context(), vm.realNameText.value, binding.llToEdit, object :
                StringCallback {
                override fun onValue(text: String?) {
                    vm.saveRealName(text)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            data!!.extras?.let {
                vm.realNameText.value = it.getString("real_name")
            }
        }
    }

    override fun vmClass(): Class<WithdrawalViewModel> {
        return WithdrawalViewModel::class.java
    }

    fun setShowKeyBoard() {
        val activity = this
        Handler().postDelayed({
            focusInput(activity)
        }, 500L)
    }

    override fun binding(): ActivityWithdrawalBinding {
        return ActivityWithdrawalBinding.inflate(layoutInflater)
    }

}
