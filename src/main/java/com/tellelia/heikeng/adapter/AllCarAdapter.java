/*
 * Binds car-type entries from InfoBean and reports taps through an optional StringCallback. A tap
 * sends the row's adapter position as a decimal string, for example "2" for the third row. When no
 * callback is set, taps do nothing.
 */
package com.tellelia.heikeng.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.ItemCarTypeBinding;
import com.tellelia.heikeng.callback.StringCallback;
import com.tellelia.heikeng.model.InfoBean;
import com.torverio.base.base.BAdapter;

public final class AllCarAdapter extends BAdapter<InfoBean.CarTypeBeanS, BaseDataBindingHolder<ItemCarTypeBinding>> {

    private StringCallback callback;

    /**
     * The position is read when the tap happens, not when the row was bound, so it follows later
     * inserts and removals.
     */
    private static final void onCarClick(AllCarAdapter adapter, BaseDataBindingHolder BindingCache, View iv) {
        if (adapter.getCallback() != null) {
            adapter.getCallback().onValue(String.valueOf(BindingCache.getAdapterPosition()));
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCarTypeBinding> BindingCache, InfoBean.CarTypeBeanS item) {
        ItemCarTypeBinding dataBinding = BindingCache.getDataBinding();
        ItemCarTypeBinding dataBinding1 = BindingCache.getDataBinding();
        LinearLayout linearLayout = null;
        if (dataBinding != null) {
            dataBinding.setCarType(item);
        }
        if (dataBinding1 != null) {
            linearLayout = dataBinding1.mLayout;
        }
        // The listener goes on the binding's mLayout and is set again on every bind, so it always
        // refers to this holder.
        linearLayout.setOnClickListener((v) -> onCarClick(this, BindingCache, v));
    }

    public final StringCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(StringCallback callback) {
        this.callback = callback;
    }

    /**
     * Only subclasses or code in this package can construct it. The item_type layout supplies the
     * ItemCarTypeBinding.
     */
    protected AllCarAdapter() {
        super(R.layout.item_type);
    }
}
