/*
 * Binds one seat item view to a FishpondSeat and a ChoseFinishPositionViewModel. It shows the seat
 * name, an image for a chosen seat, a layout for state 1, and a cover layout whose visibility the
 * view model decides. Each setter stores its variable, ORs a dirty bit under the object lock and
 * requests a rebind. executeBindings then takes and clears those bits and updates only the views
 * that depend on them. The view model is observed in slot 0, so its own change notifications come
 * back through onFieldChange and set its bit again.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.model.FishpondSeat;
import com.tellelia.heikeng.viewmodel.ChoseFinishPositionViewModel;

public class FishpondSeatBinding extends FishpondSeatItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final QMUIRoundLinearLayout itemMetaText;
    private final ImageView amount;
    private final TextView nameView;
    private final QMUIRoundLinearLayout coverLayout;
    // 0x1: view model, 0x2: seat, 0x4: rebind everything
    private long mDirtyFlags;

    public FishpondSeatBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers five tagged views at indices 0 to 4, which the private constructor
        // casts into the root, cover, name, image and meta layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x5, sIncludes, sViewsWithIds));
    }

    /**
     * Only a notification with field id 0 marks the view model dirty and returns true; any other
     * id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(ChoseFinishPositionViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 14 goes to setSeat and 41 goes to setViewModel; any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (14 == variableId) {
            this.setSeat((FishpondSeat) variable);
            return true;
        } else {
            if (41 == variableId) {
                this.setViewModel((ChoseFinishPositionViewModel) variable);
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSeat(FishpondSeat seat) {
        this.mSeat = seat;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is enough, because every view group in executeBindings also checks it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setViewModel(ChoseFinishPositionViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the bind re-marks its bit for the next pass instead of losing it.
            mDirtyFlags = 0x0L;
        }
        final FishpondSeat seat = mSeat;
        final ChoseFinishPositionViewModel vModel = mViewModel;
        int onCover = 0;
        int seatVisibility;
        String name;
        int onSeatVisibility;
        if ((dirtyFlags & 0x7L) != 0L) {
            boolean onSeat;
            int state;
            // A null seat counts as not chosen with state 0, which hides the image and the meta
            // layout and clears the name.
            if (seat != null) {
                onSeat = seat.getChose();
                state = seat.getState();
            } else {
                onSeat = false;
                state = 0;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= (onSeat) ? 0x40L : 0x20L;
            }
            final long seatDirty = dirtyFlags & 0x6L;
            if (seatDirty != 0L) {
                // 0 is View.VISIBLE and 8 is View.GONE; for example, chose=true with state 2 shows
                // the image but hides itemMetaText.
                onSeatVisibility = (onSeat) ? 0 : 8;
                final boolean stateFlag = state == 1;
                if (seatDirty != 0L) {
                    dirtyFlags |= (stateFlag) ? 0x10L : 0x8L;
                }
                seatVisibility = (stateFlag) ? 0 : 8;
            } else {
                seatVisibility = 0;
                onSeatVisibility = 0;
            }
            boolean seatError;
            if (vModel != null) {
                // The cover depends on both variables, so it is recomputed when either is dirty;
                // with no view model the result is false and the cover stays visible.
                seatError = vModel.isPositionSelectable(state, onSeat);
            } else {
                seatError = false;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= (seatError) ? 256L : 128L;
            }
            if (seatError) {
                onCover = 8;
            }
            if ((dirtyFlags & 0x6L) != 0L && seat != null) {
                name = seat.getName();
            } else {
                name = null;
            }
        } else {
            onSeatVisibility = 0;
            seatVisibility = 0;
            name = null;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.coverLayout.setVisibility(onCover);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(nameView, name);
            amount.setVisibility(onSeatVisibility);
            itemMetaText.setVisibility(seatVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ChoseFinishPositionViewModel) object, fieldId);
        }
        return false;
    }

    private FishpondSeatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count of 1 matches the single observed variable, the view model.
        super(bindingComponent, root, 0x1, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        (coverLayout = (QMUIRoundLinearLayout) bindings[1]).setTag(null);
        (nameView = (TextView) bindings[2]).setTag(null);
        (amount = (ImageView) bindings[3]).setTag(null);
        (itemMetaText = (QMUIRoundLinearLayout) bindings[4]).setTag(null);
        // The binding markers were cleared from the bound views above; the root is now tagged with
        // this binding, and invalidateAll schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
