/*
 * Shows an account bill list with a summary header above the rows. init first inflates the header
 * and registers it with the adapter. It then links the view model to this fragment, requests the
 * amount totals, and binds the view model into the header once amountData delivers a value. The
 * totals are requested again on every pull refresh and after a successful return from a screen
 * started with request code 10086, so the header follows the list.
 */
package com.tellelia.heikeng.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.BillAdapter
import com.tellelia.heikeng.base.BaseListBindingFragment
import com.tellelia.heikeng.binding.AccountBillBinding
import com.tellelia.heikeng.binding.OrderDetailBinding
import com.tellelia.heikeng.viewmodel.AccountBillViewModel

class BillFragment :
    BaseListBindingFragment<AccountBillViewModel, BillAdapter, AccountBillBinding>() {
    var headBinding: OrderDetailBinding? = null
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // This must run before the observer is registered, because the observer dereferences
        // headBinding with !!.
        addHeadView()
        vm.let {
            it.setHost(this)
            it.loadAmountCount()
            it.amountData.observe(this) {
                if (null == it)
                    // Null emissions are skipped, so the header keeps its previous binding.
                    return@observe
                // The whole view model is bound, so the header layout reads its totals straight
                // from vm.
                headBinding!!.viewModel = vm
            }
        }
    }

    override fun initAdapter(): BillAdapter {
        return BillAdapter()
    }

    private fun addHeadView() {
        // The header is inflated with no parent and attachToRoot false, because the adapter
        // decides where the header view is placed.
        headBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_account_head,
                null, false
            )
        val root = headBinding!!.root
        adapter().setHeaderView(root)
    }

    override fun vmClass(): Class<AccountBillViewModel> {
        return AccountBillViewModel::class.java
    }

    override fun title(): String ? { return  null}

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): AccountBillBinding {
        return AccountBillBinding.inflate(layoutInflater, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored.
        if (10086 == requestCode && Activity.RESULT_OK == resultCode) {
            vm.loadAmountCount()
            onRefresh()
        }
    }

    override fun onRefresh() {
        // The base refresh reloads the list, and the next line reloads the header totals alongside
        // it.
        super.onRefresh()
        vm.loadAmountCount()
    }
}
