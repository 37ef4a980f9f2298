/*
 * Concrete binding for a list item that shows one UserinfoMore record: an image, activity name,
 * fishpond name, start time, seat name, fee and an amount line. Setting the user info marks a
 * dirty bit and requests a rebind. executeBindings then reads the record's fields, builds the
 * display strings and pushes them into the seven views. Dirty bits are 0x1 for a view-model field
 * change, 0x2 for new user info and 0x4 for invalidateAll. Only 0x2 and 0x4 lead to view updates.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.UserinfoMore;

import java.util.ArrayList;

public class ItemBusinessListBinding extends UserInfoMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final QMUIRadiusImageView imageView;
    private final TextView nameText;
    private final TextView fishpondNameText;
    private final TextView startTimeText;
    private final TextView seatNameText;
    private final TextView feeText;
    private final TextView amountText;

    public ItemBusinessListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The bindings array has eight slots, and the private constructor reads them by index: 0
        // is the container and 1 to 7 are the item views. No included layouts or id mappings are
        // used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBusinessListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, giving the single observable slot that onFieldChange
        // handles as case 0.
        super(bindingComponent, root, 1
            , (QMUIRoundLinearLayout) bindings[0]
            );
        // Each view's tag is cleared once it has been mapped, so the layout's binding tags are not
        // left on the views.
        this.container.setTag(null);
        this.imageView = (QMUIRadiusImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.fishpondNameText = (TextView) bindings[3];
        this.fishpondNameText.setTag(null);
        this.startTimeText = (TextView) bindings[4];
        this.startTimeText.setTag(null);
        this.seatNameText = (TextView) bindings[5];
        this.seatNameText.setTag(null);
        this.feeText = (TextView) bindings[6];
        this.feeText.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first bind, so the views are filled even before any user
        // info is given.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4 alone. That bit lies inside the 0x6 mask
                // tested in executeBindings, so every view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                setUserInfo((com.tellelia.heikeng.model.UserinfoMore) variable);
            }
            else if (41 == variableId) {
                setViewModel((com.tellelia.heikeng.viewmodel.BusinessListVModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUserInfo(com.tellelia.heikeng.model.UserinfoMore UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Only stores the reference. No dirty bit is set, no rebind is requested and the object is not
     * registered for observation, so assigning a view model by itself changes nothing on screen.
     */
    @Override
    public void setViewModel(com.tellelia.heikeng.viewmodel.BusinessListVModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.BusinessListVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.BusinessListVModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1. Because executeBindings acts only on 0x2 or 0x4, a change
        // that sets 0x1 alone updates no views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change arriving during the bind sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserinfoMore UserInfo = userInfo;
        java.lang.String seatName = null;
        java.lang.String feeString = null;
        java.lang.String activityName = null;
        java.lang.String fishpondName = null;
        java.lang.String startTimeString = null;
        java.lang.String firstImage = null;
        java.lang.String amountString = null;

        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String jiesuanMoney = null;
                java.lang.String totalFee = null;
                UserinfoMore.ActiveBean activity = null;
                java.lang.String fishNum = null;
                UserinfoMore.Fishpond fishpond = null;

                // With null user info every getter result stays null. Java concatenation below
                // then turns null into the literal text "null" inside the fee, start-time and
                // amount strings, while the name and seat texts receive plain null.
                if (UserInfo != null) {
                    jiesuanMoney = UserInfo.getJiesuan_money();
                    seatName = UserInfo.getSeat_name();
                    totalFee = UserInfo.getTotal_fee();
                    activity = UserInfo.getActivity();
                    fishNum = UserInfo.getFish_num();
                    fishpond = UserInfo.getFishpond();
                }

                feeString = totalFee + "\u5143";
                java.lang.String fishNumString = fishNum + "\u65a4/";

                ArrayList<String> images = null;
                java.lang.String starTime = null;
                if (activity != null) {
                    activityName = activity.getName();
                    images = activity.getImages();
                    starTime = activity.getStar_time();
                }

                fishpondName = fishpond != null ? fishpond.getName() : null;
                // amountString is fishNum, a fixed separator, jiesuanMoney and a fixed suffix. For
                // example, fishNum "3" and jiesuanMoney "20" give 3, the separator, 20, then the
                // suffix.
                java.lang.String fishNumAndMoney = fishNumString + jiesuanMoney;
                startTimeString = "\u5f00\u59cb\u65f6\u95f4\uff1a" + starTime;
                // getFromList returns null for a missing index, so an empty image list yields a
                // null image URL instead of an exception.
                firstImage = images != null ? ViewDataBinding.getFromList(images, 0) : null;
                amountString = fishNumAndMoney + "\u5143";
        }

        // Same 0x6 test as the computation above: views change only when user info was set or
        // everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, firstImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, activityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fishpondNameText, fishpondName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, startTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatNameText, seatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
