/*
 * Opens the recharge screen whenever the string callback fires; the delivered value is ignored.
 */
package com.tellelia.heikeng.viewmodel

import com.tellelia.heikeng.activity.RechargeActivity
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.base.BRRepository
import com.torverio.base.util.ActivityJumper

/**
 * 跳转充值页面的回调。
 */
class RechargeNavCallback(
    private val viewModel: PersonnelVModel
) : StringCallback {

    override fun onValue(value: String) {
        // The repository must be a BRRepository to supply the context, or the cast throws.
        ActivityJumper.startActivity((viewModel.repository as BRRepository).context, RechargeActivity::class.java)
    }
}
