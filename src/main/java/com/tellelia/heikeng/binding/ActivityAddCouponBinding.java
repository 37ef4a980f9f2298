/*
 * Binds the add-coupon screen's views and holds its bindable AddCouponViewModel in mViewModel.
 * Four views arrive through the constructor from the data binding base, and four more are looked
 * up by id under the root during construction. Callers get an instance through inflate, which
 * creates the layout detached from any parent; a concrete subclass supplies the binding logic.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.AddCouponViewModel;

public abstract class ActivityAddCouponBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btnSubmit;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final QMUIRoundLinearLayout llChoose;

    @NonNull
    public final QMUIRoundLinearLayout llTwo;
    public final ImageView imgClear;
    public final QMUIRoundLinearLayout llChoseTime;
    public final QMUIRoundLinearLayout llChoseActive;
    public final QMUIRoundButton butSave;

    @Bindable
    protected AddCouponViewModel mViewModel;

    /**
     * The four extra views are fetched with findViewById after super returns, so each is null when
     * the inflated layout has no view with that id. Unlike the four constructor views, they carry
     * no NonNull guarantee.
     */
    protected ActivityAddCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRoundButton btnSubmit, ImageView ivIcon, QMUIRoundLinearLayout llChoose,
        QMUIRoundLinearLayout llTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ivIcon = ivIcon;
        this.llChoose = llChoose;
        this.llTwo = llTwo;
        this.imgClear = _root.findViewById(R.id.img_clear);
        this.llChoseTime = _root.findViewById(R.id.ll_chose_time);
        this.llChoseActive = _root.findViewById(R.id.ll_chose_active);
        this.butSave = _root.findViewById(R.id.but_save);
    }

    @NonNull
    public static ActivityAddCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component, which is null unless
        // a default has been set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddCouponBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToParent false, so the returned root has no parent and
        // gets no layout params from a container. The concrete instance comes from the data
        // binding mapper registered for this layout.
        return (ActivityAddCouponBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.activity_add_coupon, null, false, component);
    }
}
