/*
 * Shows the user's balance records as a list with a balance header on top and a side drawer of
 * filters. The start date, end date and type that the user picks are written straight into the
 * view model. Tapping search reloads the list with those values and closes the drawer, while clear
 * resets them. The right title text turns blue once any filter is picked and goes back to dark
 * grey after clear.
 */
package com.tellelia.heikeng.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.BalanceAdapter
import com.tellelia.heikeng.base.BaseListActivity
import com.tellelia.heikeng.binding.ActivityBalanceBinding
import com.tellelia.heikeng.binding.ItemBalanceHeadBinding
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.callback.TwoStringCallback
import com.tellelia.heikeng.dialog.ChoiceDialogHelper
import com.tellelia.heikeng.dialog.DatePickerHelper
import com.tellelia.heikeng.viewmodel.BalanceViewModel
import com.qmuiteam.qmui.kotlin.onClick

/*
 * 余额记录
 */
class BalanceActivity :
    BaseListActivity<BalanceViewModel, BalanceAdapter, ActivityBalanceBinding>() {
    override fun __before() {
        super.__before()
        // The view-model flag is raised here before the base setup continues, and onDestroy lowers
        // it again.
        vm.needRefresh = true
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        titleBar()?.tvRight?.text = "筛选"
        titleBar()?.tvRight?.setTextColor(Color.parseColor("#28292A"))
        // addHeadView reads adapter(), so it comes after super.init here.
        addHeadView()
        vm.loadTypes()
        vm.loadUserInfo()
        // Each change of balance rebinds the header to the view model so its bound fields redraw;
        // the emitted value itself is unused.
        vm.balance.observe(this) {
            headBinding?.setPresenter(vm)
        }
    }

    override fun title(): String {
        return "余额记录"
    }

    override fun binding(): ActivityBalanceBinding {
        return ActivityBalanceBinding.inflate(layoutInflater)
    }

    override fun vmClass(): Class<BalanceViewModel> {
        return BalanceViewModel::class.java
    }

    override fun initAdapter(): BalanceAdapter {
        return BalanceAdapter(vm)
    }

    override fun listeners() {
        super.listeners()
        // The right title text opens the filter drawer.
        titleBar()?.tvRight?.onClick {
            binding.drawerLayout.openDrawer(binding.contentLayout)
        }
        binding.butOutTimeStart.onClick {
            DatePickerHelper.instance.showDatePicker(context(), object : StringCallback {
                override fun onValue(s: String?) {
                    vm.startDate.setValue(s)
                    // The blue text marks that at least one filter is set.
                    titleBar()?.tvRight?.setTextColor(Color.parseColor("#0CA2FA"))
                }
            })
        }
        binding.butOutTimeEnd.onClick {
            DatePickerHelper.instance.showDatePicker(context(), object : StringCallback {
                override fun onValue(s: String?) {
                    vm.endDate.setValue(s)
                    titleBar()?.tvRight?.setTextColor(Color.parseColor("#0CA2FA"))
                }
            })
        }
        binding.butChoseType.onClick {
            // The picker opens only when loadTypes has delivered a non-empty list, so an earlier
            // tap does nothing.
            if (vm.typeList.getValue() != null && vm.typeList.getValue()!!.isNotEmpty()) {
                ChoiceDialogHelper.INSTANCE.showTypeDialog(
                    context(),
                    vm.typeList.getValue()!!,
                    object : TwoStringCallback {
                        override fun onTwoValues(name: String?, keyword: String?) {
                            vm.keyword.setValue(keyword)
                            // name.toString() turns a null name into the text "null" rather than
                            // failing.
                            vm.selectType(name.toString())
                            titleBar()?.tvRight?.setTextColor(Color.parseColor("#0CA2FA"))
                        }
                    }
                )
            }
        }
        binding.flClear.onClick {
            // Clearing resets the filters and puts the title text back to its unfiltered colour.
            vm.reset()
            titleBar()?.tvRight?.setTextColor(Color.parseColor("#28292A"))
        }
        binding.flToSearch.onClick {
            // The list reloads with the current filter values before the drawer closes.
            this.onRefresh()
            binding.drawerLayout.closeDrawers()
        }
    }

    private fun addHeadView() {
        // The header is inflated with no parent and not attached, so the adapter alone places it
        // in the list.
        headBinding = DataBindingUtil.inflate<ItemBalanceHeadBinding>(
            LayoutInflater.from(context()),
            R.layout.item_balance_head,
            null,
            false
        )
        adapter().setHeaderView(headBinding!!.root)

    }

    override fun onDestroy() {
        super.onDestroy()
        vm.needRefresh = false
    }

    /**
     * This stays null until addHeadView runs, which is why the balance observer uses a safe call.
     */
    var headBinding: ItemBalanceHeadBinding? = null

}
