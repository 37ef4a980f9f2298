/*
 * Base binding for a single text view in a tips list, holding a ChooseMapAddressVModel and a
 * TipsItem that subclasses set through the two abstract setters.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.bean.TipsItem;
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel;

public abstract class ItemTipsBinding extends ViewDataBinding {

    public final TextView mTextView;

    protected ChooseMapAddressVModel mViewModel;

    protected TipsItem mTipsItem;

    protected ItemTipsBinding(Object bindingComponent, View root, int localFieldCount,
        TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.mTextView = textView;
    }

    /**
     * Implementations decide whether setting these also schedules a rebind; nothing here stores
     * them.
     */
    public abstract void setViewModel(ChooseMapAddressVModel viewModel);

    public abstract void setTipsItem(TipsItem tipsItem);
}
