/*
 * Backs the bill list screen: the base paged view model calls the request block for each page of
 * amount records, while loadAmountCount fills amountData with the totals. Navigation goes through
 * the BillFragment given to setHost, so setHost must run before toWithdrawal or toRecharge.
 * toWithdrawal also needs loadAmountCount to have succeeded first.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.activity.RechargeActivity
import com.tellelia.heikeng.activity.WithdrawalActivity
import com.tellelia.heikeng.fragment.BillFragment
import com.tellelia.heikeng.model.AmountCount
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

/**
 * 账单列表
 */
class AccountBillViewModel(application: Application) : BRViewModel<BRRepository>(application) {
    private var host: BillFragment? = null
    fun setHost(value: BillFragment?) {
        host = value
    }
    val userData = MutableLiveData(User.get())
    val amountData = MutableLiveData<AmountCount>()
    /**
     * Runs once per page. The page number is read from repository.getPage() at call time, userId
     * is always "0", and the three string arguments are always empty.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
            ApiClient.service.amountList(userId, "", "", "", repository.getPage())
        }

    fun loadAmountCount() {
        viewModelScope.launch {
            val resp = repository.reqLoading { ApiClient.service.amountCount() }
            if (resp.ok(false)) {
                amountData.value = resp.data() as AmountCount
            }
        }

    }

    fun toWithdrawal() {
        ActivityJumper.startFragmentForResult(
            host!!,
            WithdrawalActivity::class.java,
            Bundle().apply {
                // amountData.value stays null until loadAmountCount succeeds, so this line needs
                // that call to have finished first.
                putString("money", amountData.value!!.can_use)
            },
            10086
        )
    }

    fun toRecharge() {
        ActivityJumper.startFragmentForResultSimple(
            host!!,
            RechargeActivity::class.java,
            10086
        )

    }

    fun onEmpty() {
    }

    val userId = "0"

}
