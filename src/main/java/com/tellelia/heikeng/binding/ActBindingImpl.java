/*
 * Binds one activity-list row by pushing an ActList model's first activity image, activity name,
 * fishpond name and money into four views held by this class. Each setter records which input
 * changed as a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears
 * those bits under the lock. When the model bit or the full-rebind bit is set, it recomputes all
 * four values from the current actList. The presenter is stored for the layout, but the binding
 * pass never reads it.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ActList;
import com.tellelia.heikeng.viewmodel.ExtensionListViewModel;

import java.util.ArrayList;

public class ActBindingImpl extends ActListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The cancel button has no data expression, so it is found by id and placed in slot 5 of
        // the bindings array. Slots 0 to 4 hold the container and the four views read in the
        // constructor.
        sViewsWithIds.put(R.id.but_cancel, 5);
    }
    // views
    @NonNull
    private final QMUIRadiusImageView avatarImage;
    @NonNull
    private final TextView fishpondText;
    @NonNull
    private final TextView moneyText;
    @NonNull
    private final TextView nameText;

    // long field: a bit kasar, cuma bisa 64 variable
    private long mDirtyFlags = -1L;

    public ActBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Six slots: the root container, the four bound views and the cancel button registered in
        // sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private ActBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // One observed field slot, index 0, which onFieldChange routes to the presenter handler.
        super(component, view, 1
                , (QMUIRoundButton) bindings[5]// (QMUIRoundButton butCancel)
                , (QMUIRoundLinearLayout) bindings[0]// (QMUIRoundLinearLayout container)
        );

        // Each view's tag is cleared once it has been taken from the bindings array, so it no
        // longer carries the lookup tag.
        this.container.setTag(null);
        this.avatarImage = (QMUIRadiusImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.fishpondText = (TextView) bindings[3];
        this.fishpondText.setTag(null);
        this.moneyText = (TextView) bindings[4];
        this.moneyText.setTag(null);
        setRootTag(view);
        // Schedules a first binding pass so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 presenter, 0x2 actList, 0x4 full rebind. The value is assigned rather than
            // ORed, and 0x4 alone is enough because executeBindings tests the mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setActList(@Nullable ActList actList) {
        this.actList = actList;
        // Guards mDirtyFlags against executeBindings, which reads and clears it under the same
        // monitor.
        synchronized (this) {
            mDirtyFlags |= 0x2L;// (long) (1 << 1) = 2L
        }
        // 14 is the same variable id that setVariable maps to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ExtensionListViewModel presenter) {
        // Only stores the reference: it sets no dirty bit, makes no registration and requests no
        // rebind, so changing the presenter alone does not refresh any view.
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int rowId) {
        switch (index) {
            case 0:
                return onChangePresenter((ExtensionListViewModel) object, rowId);
        }
        return false;
    }

    /**
     * Row id 0 sets bit 0x1 and returns true, so a rebind is requested; other row ids return
     * false. Bit 0x1 lies outside the 0x6 mask, so on its own it updates no view.
     */
    private boolean onChangePresenter(ExtensionListViewModel viewModel, int i){
        switch (i) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // Dispatches on the numeric variable id and returns false for any id this layout has no
        // variable for.
        if (14 == variableId) {
            setActList((ActList) obj);
        }
        else if (41 == variableId) {
            setPresenter((ExtensionListViewModel) obj);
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
            // Snapshot and clear happen together under the lock. A setter that runs during the
            // pass therefore sets a fresh bit, which leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActList actList = this.actList;
        ArrayList<String> ActivityBeanImages = null;
        ActList.Fishpond actListFishpondBean = null;
        ActList.ActivityBean actListActivityBean = null;
        String TextB = null;
        String ActivityBeanImagesGet = null;
        String ActFishpondString = null;
        String ActActivityString = null;

        // 0x6 means an actList change (0x2) or a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (actList != null) {
                // read actList.money
                TextB = actList.getMoney();
                actListActivityBean = actList.getActivity();
                actListFishpondBean = actList.getFishpond();
            }
            // This runs even when actList or its money is null. Java string concatenation then
            // yields the text null, so money 12.5 shows as ¥12.5 and a missing value shows as
            // ¥null.
            TextB = "\u00a5" + TextB;
            if (actListActivityBean != null) {
                // read actList.activity
                ActActivityString = actListActivityBean.getName();
                ActivityBeanImages = actListActivityBean.getImages();
            }
            if (actListFishpondBean != null) {
                // read actList.fishpond
                ActFishpondString = actListFishpondBean.getName();
            }
            // Only the first image, index 0, is used as the avatar.
            if (ActivityBeanImages != null) {
                // read actList.activity.images
                ActivityBeanImagesGet = getFromList(ActivityBeanImages, 0);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Any null link in the chain actList → activity or fishpond leaves the matching value
            // null, and that null is passed on to the adapter as is.
            ImageBindingAdapter.loadImage(this.avatarImage, ActivityBeanImagesGet, null);

            TextViewBindingAdapter.setText(this.nameText, ActActivityString);

            TextViewBindingAdapter.setText(this.fishpondText, ActFishpondString);

            TextViewBindingAdapter.setText(this.moneyText, TextB);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits.
            return mDirtyFlags != 0;
        }
    }
}
