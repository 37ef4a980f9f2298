/*
 * Base type for the owner screen binding: it stores view references handed in by a subclass and
 * declares setViewModel for that subclass to implement. The static inflate methods build it from
 * R.layout.activity_my_owner with no parent and without attaching.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MyOwnerViewModel;

/**
 * Binding base for activity_my_owner.
 */
public abstract class ActivityMyOwnerBinding extends ViewDataBinding {

    public final QMUIRoundButton actionButton;
    public final LinearLayout bottomInputLayout;
    public final LinearLayout topInputLayout;
    public final LinearLayout llFinishPosition;
    public final RecyclerView recyclerVoucher;
    public final QMUIRoundButton butSave;
    public final LinearLayout llAddress;
    public final LinearLayout llChoseImg;
    public final RecyclerView recyclerView;
    protected MyOwnerViewModel viewModel;

    /**
     * Only five views arrive; the second group of four fields is filled from them. So butSave is
     * the same object as actionButton, llAddress as bottomInputLayout, llChoseImg as
     * topInputLayout and recyclerView as recyclerVoucher, while llFinishPosition has no twin.
     */
    protected ActivityMyOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton actionButton
        , LinearLayout bottomInputLayout
        , LinearLayout topInputLayout
        , LinearLayout llFinishPosition
        , RecyclerView recyclerVoucher
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bottomInputLayout = bottomInputLayout;
        this.topInputLayout = topInputLayout;
        this.llFinishPosition = llFinishPosition;
        this.recyclerVoucher = recyclerVoucher;
        this.butSave = actionButton;
        this.llAddress = bottomInputLayout;
        this.llChoseImg = topInputLayout;
        this.recyclerView = recyclerVoucher;
    }

    public abstract void setViewModel(@Nullable MyOwnerViewModel viewModel);

    public static ActivityMyOwnerBinding inflate(LayoutInflater inflater) {
        // Uses the default component set in DataBindingUtil, so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyOwnerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes null as the parent and false for attach, so the caller must add the root view
        // itself.
        return (ActivityMyOwnerBinding) inflateInternal(inflater, R.layout.activity_my_owner, null, false, bindingComponent);
    }
}
