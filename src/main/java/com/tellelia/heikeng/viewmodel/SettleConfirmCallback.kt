/*
 * Settles one listed user's order once a confirmation callback fires. onValue launches in the view
 * model's viewModelScope and calls setOneJiesuan through repository.reqLoading. A status of 2
 * shows a popup whose confirm opens RechargeActivity; otherwise an ok(true) response sets
 * choseTypeLive to "5".
 */
package com.tellelia.heikeng.viewmodel

import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.activity.RechargeActivity
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

/**
 * 单个结算
 */
class SettleConfirmCallback(
    private val viewModel: PersonnelVModel,
    private val bean: ListUser?
) :
    StringCallback {
    /**
     * The incoming value is ignored, so the bean given at construction alone decides what gets
     * settled.
     */
    override fun onValue(value: String?) {
        viewModel.viewModelScope.launch {
            val resp = viewModel.repository.reqLoading {
                ApiClient.service.setOneJiesuan(bean?.k_id)
            }
            //余额不足提示充值
            if (resp.status == 2) {
                // Requires both repository.context and viewModel.layout to be non-null.
                TipsPopup.showText(
                    viewModel.repository.context!!,
                    "余额不足，请充值",
                    viewModel.layout!!,
                    object :
                        StringCallback {
                        override fun onValue(value: String?) {
                            ActivityJumper.startActivity(
                                viewModel.repository.context,
                                RechargeActivity::class.java
                            )

                        }

                    })
                // Returning here skips the ok(true) check, so status 2 never changes
                // choseTypeLive.
                return@launch
            }
            if (resp.ok(true)) {
                viewModel.choseTypeLive.setValue("5")
            }
        }
    }
}
