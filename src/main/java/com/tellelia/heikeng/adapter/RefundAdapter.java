/*
 * Fills each popu_refund row by handing its RefundBean to the row's data binding, so the layout
 * does all of the display work.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.RefundBindingBase;
import com.tellelia.heikeng.model.bean.RefundBean;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

public final class RefundAdapter extends BAdapter<RefundBean, BaseDataBindingHolder<RefundBindingBase>> {

	public RefundAdapter() {
		super(R.layout.popu_refund);

	}

	@Override
	protected void convert(@NotNull BaseDataBindingHolder<RefundBindingBase> helper, @NotNull RefundBean item) {

		RefundBindingBase dataBinding = helper.getDataBinding();
		// When the holder has no binding, nothing is set and the row is left untouched.
		if (dataBinding!=null) {
			dataBinding.setRefund(item);
		}
	}

}
