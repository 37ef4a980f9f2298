/*
 * Shows a paged list of Fishpond entries filtered by the act_id passed in the intent extras.
 * __before copies act_id into vm.category before the base list setup uses the view model. Each
 * received page also pushes its message to messageLiveData and toggles the empty view.
 */
package com.tellelia.heikeng.activity

import android.os.Bundle
import android.view.View
import com.tellelia.heikeng.adapter.RedDetailsAdapter
import com.tellelia.heikeng.base.BaseListActivity
import com.tellelia.heikeng.binding.ActivityRedDetailsBinding
import com.tellelia.heikeng.model.Fishpond
import com.tellelia.heikeng.viewmodel.RedDetailsViewModel
import com.torverio.base.net.ApiResult

class RedDetailsActivity : BaseListActivity<RedDetailsViewModel, RedDetailsAdapter, ActivityRedDetailsBinding>() {
    override fun vmClass(): Class<RedDetailsViewModel> {
        return RedDetailsViewModel::class.java
    }

    override fun __before() {
        super.__before()
        // A missing intent or missing act_id leaves category null.
        vm.category=intent?.extras?.getString("act_id")
    }
    override fun initAdapter(): RedDetailsAdapter {
        return RedDetailsAdapter(vm)
    }
    override fun title(): String {
        return "红包领取明细"
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        vm.needRefresh=true
    }
   override fun onListReceive(res: ApiResult<*>) {
        super.onListReceive(res)
        vm.messageLiveData.setValue(res.msg())
        // The page data is cast unchecked, so it must be a List of Fishpond.
        val list = res.data() as List<Fishpond>
        // The empty view is shown only when the first page has no entries
        if (list.isEmpty() && vm.repository.page == 1) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun binding(): ActivityRedDetailsBinding {
        return ActivityRedDetailsBinding.inflate(layoutInflater)
    }
}
