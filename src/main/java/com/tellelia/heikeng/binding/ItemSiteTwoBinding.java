/*
 * Concrete binding for a fishpond list item. It fills an image, name, fish name, address,
 * distance, fish amount, a tag button and a seat-type button from a Fishpond, and routes clicks on
 * the root layout to the SiteTwoViewModel. Dirty bits are 0x1 for the view model, 0x2 for a new
 * fishpond and 0x4 for invalidateAll. Texts are recomputed on 0x2 or 0x4, tag visibility on any
 * bit, and the click listener is attached only on 0x4.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.SiteTwoViewModel;

import java.util.ArrayList;

public class ItemSiteTwoBinding extends FishpondBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_money is mapped by id, to slot 9. Slots 0 to 8 are filled by mapBindings and
        // read by index in the private constructor.
        sViewsWithIds.put(com.tellelia.heikeng.R.id.tv_money, 9);
    }
    // views
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout rootLayout;
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView imageView;
    private final TextView nameText;
    private final TextView fishNameText;
    private final TextView addressText;
    private final TextView distanceText;
    private final TextView numText;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton tagButton;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton seatButton;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemSiteTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSiteTwoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the view model, which setViewModel
        // registers and onFieldChange handles as case 0. The tv_money view goes to the superclass.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.fishNameText = (TextView) bindings[3];
        this.fishNameText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.distanceText = (TextView) bindings[5];
        this.distanceText.setTag(null);
        this.numText = (TextView) bindings[6];
        this.numText.setTag(null);
        this.tagButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.tagButton.setTag(null);
        this.seatButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.seatButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
                setFishpond((com.tellelia.heikeng.model.Fishpond) variable);
            }
            else if (41 == variableId) {
                setViewModel((com.tellelia.heikeng.viewmodel.SiteTwoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFishpond(com.tellelia.heikeng.model.Fishpond Fishpond) {
        this.fishpond = Fishpond;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.tellelia.heikeng.viewmodel.SiteTwoViewModel ViewModel) {
        // Registering first lets property changes on the new view model reach onFieldChange
        // through slot 0 and drops the registration on any previous one. Bit 0x1 then makes the
        // rebind refresh tag visibility.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.SiteTwoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.SiteTwoViewModel ViewModel, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false and set no bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Fishpond fishpond = this.fishpond;
        SiteTwoViewModel viewModel = this.viewModel;
        // Starts at 0, which is View.VISIBLE, and stays 0 when there is no view model, because the
        // call that computes it is skipped.
        int tagVisibility = 0;
        java.lang.String fishpondSeat_type_msg = null;
        java.lang.String fishpondFishName = null;
        java.lang.String firstImage = null;
        java.lang.String fishNumString = null;
        java.lang.String firstTag = null;
        java.lang.String fishpondAddress = null;
        java.lang.String fishpondName = null;
        java.lang.String fishpondJuli = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                ArrayList<String> fishpondImages = null;
                java.lang.String fishpondFish_num = null;

                if (fishpond != null) {
                    fishpondSeat_type_msg = fishpond.getSeat_type_msg();
                    fishpondFishName = fishpond.getFish_name();
                    fishpondImages = fishpond.getImages();
                    fishpondAddress = fishpond.getAddress();
                    fishpondName = fishpond.getName();
                    fishpondJuli = fishpond.getJuli();
                    fishpondFish_num = fishpond.getFish_num();
                }

                firstImage = fishpondImages != null ? ViewDataBinding.getFromList(fishpondImages, 0) : null;
                // With a null fishpond, fishpondFish_num is null, so the amount text becomes the
                // prefix, "null" and the suffix.
                java.lang.String fishNumPrefix = "\u653e\u9c7c" + fishpondFish_num;
                fishNumString = fishNumPrefix + "\u65a4";
            }

            // Tags are read outside the 0x6 block because visibility also depends on the view
            // model. A view-model-only change (bit 0x1) must still recompute visibility from the
            // current tags.
            ArrayList<String> fishpondTags = null;
            if (fishpond != null) {
                fishpondTags = fishpond.getTags();
            }

            if (viewModel != null) {
                // The view model decides visibility from the tag list, which may be null here.
                tagVisibility = viewModel.visibilityOfFirst(fishpondTags);
            }

            // The first tag is taken only when the fishpond changed or all bits were invalidated.
            // getFromList gives null for an empty list, so the button text is cleared in that
            // case.
            if ((dirtyFlags & 0x6L) != 0 && fishpondTags != null) {
                firstTag = ViewDataBinding.getFromList(fishpondTags, 0);
            }
        }
        // The listener never changes, so it is set only on the invalidate pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, firstImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fishpondName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fishNameText, fishpondFishName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, fishpondAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, fishpondJuli);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, fishNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagButton, firstTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatButton, fishpondSeat_type_msg);
        }
        // Applied on any dirty bit, so a view-model change alone updates the tag button's
        // visibility without rewriting the texts.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tagButton.setVisibility(tagVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Reads the current fields at click time, not the values from the last bind. It does
        // nothing unless both the view model and the fishpond are present.
        SiteTwoViewModel viewModel = this.viewModel;
        Fishpond fishpond = this.fishpond;
        if (viewModel != null && fishpond != null) {
            viewModel.openDetail(fishpond.getK_id());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
