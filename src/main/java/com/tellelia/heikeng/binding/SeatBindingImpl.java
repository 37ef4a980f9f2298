/*
 * Binds one seat row: both buttons show the FishpondSeat's name, and the seat's state decides
 * which button is visible. Setting the seat marks bit 0x1 and requests a rebind. executeBindings
 * then reads the name and state and sets text and visibility on both buttons. With no observed
 * fields, only setFishpondSeat or invalidateAll cause a refresh.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.model.FishpondSeat;

public class SeatBindingImpl extends ItemSeateDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final QMUIRoundButton firstButton;
    @NonNull
    private final QMUIRoundButton secondButton;

    // long field: a bit kasar, cuma bisa 64 variable
    private long mDirtyFlags = -1L;

    public SeatBindingImpl(DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private SeatBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields, matching an onFieldChange that always returns false.
        super(component, view, 0
                , (LinearLayout) bindings[0]// (LinearLayout container)
        );

        this.container.setTag(null);
        this.firstButton = (QMUIRoundButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (QMUIRoundButton) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 seat, 0x2 full rebind. executeBindings tests them together with the mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setFishpondSeat(@Nullable FishpondSeat fishpondSeat) {
        this.fishpondSeat = fishpondSeat;
        synchronized (this) {
            mDirtyFlags |= 0x1L;// (long) (1 << 0) = 1L
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int index, Object object, int rowId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        if (14 == variableId) {
            setFishpondSeat((FishpondSeat) obj);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FishpondSeat fishpondSeat = this.fishpondSeat;
        String FishpondSeatName = null;
        int FishpondSeatState = 0;
        boolean FishpondSeatState1 = false;
        int TextB = 0;
        int TextB2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (fishpondSeat != null) {

                FishpondSeatName = fishpondSeat.getName();

                // With a null seat the state stays 0 and the name stays null, which counts as not
                // being state 1.
                FishpondSeatState = fishpondSeat.getState();

            }
            FishpondSeatState1 = FishpondSeatState == 1;


            // The added bits record the chosen branch in the local copy only. mDirtyFlags is
            // unchanged.
            if((dirtyFlags & 0x3L) != 0) {
                if (FishpondSeatState1) {
                    dirtyFlags |= 0x20;
                    dirtyFlags |= 0x8;
                }
                else {
                    dirtyFlags |= 0x10;
                    dirtyFlags |= 0x4;
                }
            }

            // state 1 shows the second button and hides the first one
            TextB = FishpondSeatState1 ? 0 : 8;


            // 0 and 8 are View.VISIBLE and View.GONE. For example, state 2 gives TextB 8 and
            // TextB2 0, so only the first button is shown.
            TextB2 = FishpondSeatState1 ? 8 : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons get the same name, and only their visibility differs.
            TextViewBindingAdapter.setText(this.firstButton, FishpondSeatName);

            this.firstButton.setVisibility(TextB2);

            TextViewBindingAdapter.setText(this.secondButton, FishpondSeatName);

            this.secondButton.setVisibility(TextB);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
