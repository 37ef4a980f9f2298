/*
 * Fills one fish-pond list row from a Fishpond model and sends taps on the row to a
 * HomeTicketVModel. Each setter stores its object, sets a dirty bit (0x1 for the view model, 0x2
 * for the fishpond, 0x4 for a full refresh) and requests a rebind. executeBindings then snapshots
 * and clears the bits, reads the fishpond's fields once, and writes only the views whose inputs
 * changed. The view model is observed in slot 0, so its change notifications also set 0x1. Taps on
 * llItemClick reach onItemClick, which opens the detail only when both objects are set.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.HomeTicketVModel;

import java.util.ArrayList;

public class ItemFishpondBindingImpl extends ItemFishpondBinding implements PositionClickListener.ItemClickCallback
{

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no ids mapped here, every bound view is found through its binding tag in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long mDirtyFlags = -1L;
    private final LinearLayout llRoot;
    private final TextView tvFishName;
    private final TextView tvKaiganTime;
    private final QMUIRoundButton btnTagOne;
    private final QMUIRoundButton btnTagTwo;
    private final QMUIRoundLinearLayout llItemClick;
    private final QMUIRadiusImageView ivCover;
    private final TextView tvName;
    private final QMUIRoundButton btnAction;
    private final TextView tvSeatInfo;
    private final TextView tvAddress;
    private final TextView tvJuli;
    /**
     * One shared click listener, created in the constructor and attached to llItemClick during a
     * full-refresh pass.
     */
    private final View.OnClickListener mCallback;

    public ItemFishpondBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 14 slots: slot 0 is the root and slots 1 to 13 are the tagged views assigned
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemFishpondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 are handed to the superclass, and the other slots become the private
        // fields below.
        super(bindingComponent, root, 1,
                (TextView) bindings[1], (TextView) bindings[4]);
        llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag( null );
        tvFishName = (TextView) bindings[10];
        this.tvFishName.setTag( null );
        tvKaiganTime = (TextView) bindings[11];
        this.tvKaiganTime.setTag( null );
        btnTagOne = (QMUIRoundButton) bindings[12];
        this.btnTagOne.setTag( null );
        btnTagTwo = (QMUIRoundButton) bindings[13];
        this.btnTagTwo.setTag( null );
        llItemClick = (QMUIRoundLinearLayout) bindings[2];
        this.llItemClick.setTag( null );
        tvJuli = (TextView) bindings[9];
        this.tvJuli.setTag( null );
        ivCover = (QMUIRadiusImageView) bindings[3];
        this.ivCover.setTag( null );
        btnAction = (QMUIRoundButton) bindings[6];
        this.btnAction.setTag( null );
        mTextOne.setTag( null );
        mTextTwo.setTag( null );
        tvAddress = (TextView) bindings[8];
        this.tvAddress.setTag( null );
        tvName = (TextView) bindings[5];
        this.tvName.setTag( null );
        tvSeatInfo = (TextView) bindings[7];
        this.tvSeatInfo.setTag( null );
        setRootTag( root );
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Starts with only the full-refresh bit, so the first rebind fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14: fishpond, 41: viewModel
        if (14 == variableId) {
            setFishpond( (com.tellelia.heikeng.model.Fishpond) variable );
        }
        else if (41 == variableId) {
            setViewModel( (com.tellelia.heikeng.viewmodel.HomeTicketVModel) variable );
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFishpond(com.tellelia.heikeng.model.Fishpond Fishpond) {
        // The Fishpond is not registered for change notifications, so edits to the same instance
        // show only after setFishpond is called again.
        this.mFishpond = Fishpond;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells outside observers of this binding that the variable changed,
        // and requestRebind schedules executeBindings.
        notifyPropertyChanged( 14 );
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.tellelia.heikeng.viewmodel.HomeTicketVModel ViewModel) {
        // Points observable slot 0 at the new view model, so its notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( 41 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModel( (HomeTicketVModel) object, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModel(HomeTicketVModel ViewModel, int fieldId)
    {
        switch (fieldId)
        {
            // Only field id 0 marks bit 0x1; any other id returns false and causes no rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Reads both fields once so that the null checks and the call use the same references.
        com.tellelia.heikeng.viewmodel.HomeTicketVModel viewModel = mViewModel;
        com.tellelia.heikeng.model.Fishpond fishpond = mFishpond;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // fishpond != null
        boolean fishpondJavaLangObjectNull = (fishpond) != (null);
        // A tap before both variables are set does nothing.
        if (viewModelJavaLangObjectNull && fishpondJavaLangObjectNull) {
            // Passes the pond's k_id and type to the view model.
            viewModel.openDetail(fishpond.getK_id(), fishpond.getType());
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Snapshots and clears the bits under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.tellelia.heikeng.model.Fishpond fishpond = mFishpond;
        com.tellelia.heikeng.viewmodel.HomeTicketVModel viewModel = mViewModel;
        int btnActionVisibility = 0;
        java.lang.String fishpondKaigan_time = null;
        java.lang.String fishpondFish_name = null;
        java.lang.String fishpondName = null;
        java.lang.String imagesImages0 = null;
        java.lang.String fishNumText = null;
        java.lang.String tagName = null;
        java.lang.String fishpondS_time = null;
        java.lang.String fishpondAddress = null;
        int viewModelVisibilityForListFishpondTags = 0;
        int textTwoVisibility = 0;
        java.lang.String fishpondSeat_type_msg = null;
        java.lang.String juli = null;

        // 0x7 covers the view model, the fishpond and the full-refresh bit; if none of them is
        // set, every local keeps its default.
        if ((dirtyFlags & 0x7L) != 0) {


            // Fishpond values are computed only for bit 0x2 or 0x4, so a change to the view model
            // alone skips this block.
            if ((dirtyFlags & 0x6L) != 0) {
                    ArrayList<java.lang.String> fishpondImages = null;
                    int fishpondType = 0;
                    java.lang.String fishpondFish_num = null;

                    // A null fishpond leaves every string null and the type at 0, so the texts are
                    // cleared and the row is handled as a type other than 1.
                    if (fishpond != null) {
                        // read fishpond.kaigan_time
                        fishpondKaigan_time = fishpond.getKaigan_time();
                        // read fishpond.fish_name
                        fishpondFish_name = fishpond.getFish_name();
                        // read fishpond.s_time
                        fishpondS_time = fishpond.getS_time();
                        // read fishpond.address
                        fishpondAddress = fishpond.getAddress();
                        // read fishpond.seat_type_msg
                        fishpondSeat_type_msg = fishpond.getSeat_type_msg();
                        // read fishpond.images
                        fishpondImages = fishpond.getImages();
                        // read fishpond.name
                        fishpondName = fishpond.getName();
                        // read fishpond.type
                        fishpondType = fishpond.getType();
                        // read fishpond.juli
                        juli = fishpond.getJuli();
                        // read fishpond.fish_num
                        fishpondFish_num = fishpond.getFish_num();
                    }
                    if (fishpondImages != null) {
                        // read fishpond.images[0]
                        imagesImages0 = getFromList(fishpondImages, 0);
                    }
                    // read fishpond.type == 1
                    boolean fishpondTypeInt1 = fishpondType == 1;
                    // Joins a fixed prefix with fish_num; a null fish_num is added as the text
                    // "null" by Java string concatenation.
                    java.lang.String fishNumPrefix = "\u653e\u9c7c" + fishpondFish_num;
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (fishpondTypeInt1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                        }
                    }
                    // Type 1 shows btnAction and hides mTextTwo, and any other type does the
                    // reverse. For example, type 2 gives btnAction GONE and mTextTwo VISIBLE.
                    btnActionVisibility = fishpondTypeInt1 ? View.VISIBLE : View.GONE;
                    textTwoVisibility = fishpondTypeInt1 ? View.GONE : View.VISIBLE;
                    // Adds a fixed suffix to the prefix built above.
                    fishNumText = fishNumPrefix + "\u65a4";
            }
            // The tags are read on every pass that reaches this point, because the visibility
            // check below depends on both the view model and the fishpond.
            ArrayList<java.lang.String> fishpondTags = null;
            if (fishpond != null) {
                // read fishpond.tags
                fishpondTags = fishpond.getTags();
            }
            // visibilityForList receives null when the fishpond or its tags are missing. A null
            // view model leaves the value at 0, which is View.VISIBLE.
            if (viewModel != null) {
                // read viewModel.visibilityForList(fishpond.tags)
                viewModelVisibilityForListFishpondTags = viewModel.visibilityForList(fishpondTags);
            }
            // The first tag becomes btnTagOne's text only on fishpond or full-refresh passes; an
            // empty list yields null.
            if ((dirtyFlags & 0x6L) != 0 && fishpondTags != null) {
                // read fishpond.tags[0]
                tagName = getFromList(fishpondTags, 0);
            }
        }

        // Texts and visibilities are written only on fishpond or full-refresh passes, which are
        // the passes that computed their values.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvFishName, fishNumText);
            TextViewBindingAdapter.setText(this.tvKaiganTime, fishpondKaigan_time);
            TextViewBindingAdapter.setText(this.btnTagOne, tagName);
            TextViewBindingAdapter.setText(this.btnTagTwo, fishpondSeat_type_msg);
            ImageBindingAdapter.loadImage(this.ivCover, imagesImages0, null);
            TextViewBindingAdapter.setText(this.tvName, fishpondName);
            this.btnAction.setVisibility(btnActionVisibility);
            TextViewBindingAdapter.setText(this.tvSeatInfo, fishpondFish_name);
            TextViewBindingAdapter.setText(this.tvAddress, fishpondAddress);
            TextViewBindingAdapter.setText(this.tvJuli, juli);
            TextViewBindingAdapter.setText(this.mTextOne, fishpondS_time);
            this.mTextTwo.setVisibility(textTwoVisibility);
        }
        // btnTagOne's visibility depends on both objects, so it is rewritten when any of the three
        // bits is set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnTagOne.setVisibility(viewModelVisibilityForListFishpondTags);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, which the constructor schedules; llItemClick keeps
            // the listener on later passes.
            this.llItemClick.setOnClickListener(mCallback);
        }
    }

    public void invalidateAll()
    {
        synchronized(this) {
            // Replaces all bits with the full-refresh bit, which every mask in executeBindings
            // includes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
