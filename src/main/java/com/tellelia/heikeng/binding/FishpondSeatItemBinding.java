/*
 * Declares a seat cell binding with one FrameLayout container, the FishpondSeat it shows and a
 * ChoseFinishPositionViewModel. Each value has two protected fields: seat and mSeat, viewModel and
 * mViewModel. setSeat is left to subclasses.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.model.FishpondSeat;
import com.tellelia.heikeng.viewmodel.ChoseFinishPositionViewModel;

public abstract class FishpondSeatItemBinding extends ViewDataBinding {

    protected ChoseFinishPositionViewModel viewModel;
    protected FishpondSeat seat;
    protected FishpondSeat mSeat;
    protected ChoseFinishPositionViewModel mViewModel;
    public final FrameLayout containerLayout;

    protected FishpondSeatItemBinding(Object bindingComponent, View root, int baseIndex,
            FrameLayout containerLayout) {
        super(bindingComponent, root, baseIndex);
        this.containerLayout = containerLayout;
    }

    public abstract void setSeat(FishpondSeat seat);
}
