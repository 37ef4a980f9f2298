/*
 * Base binding for a fishpond row with two text views, holding a HomeTicketVModel and a Fishpond
 * that concrete subclasses set through the two abstract setters.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.HomeTicketVModel;

public abstract class ItemFishpondBinding extends ViewDataBinding {

    public final TextView mTextOne;

    public final TextView mTextTwo;

    protected HomeTicketVModel mViewModel;

    protected Fishpond mFishpond;

    protected ItemFishpondBinding(Object bindingComponent, View root, int localFieldCount,
        TextView textOne, TextView textTwo) {
        super(bindingComponent, root, localFieldCount);
        this.mTextOne = textOne;
        this.mTextTwo = textTwo;
    }

    /**
     * Subclasses implement both setters; nothing in this class writes the arguments into
     * mViewModel or mFishpond.
     */
    public abstract void setViewModel(HomeTicketVModel viewModel);

    public abstract void setFishpond(Fishpond fishpond);
}
