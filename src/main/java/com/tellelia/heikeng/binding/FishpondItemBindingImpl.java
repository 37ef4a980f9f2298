/*
 * Fills one fishpond row from a Fishpond and a HomeSiteViewModel: cover image, name, a city and
 * dic_name line, the juli text, the first tag on a button, and a reads line behind a fixed label.
 * The setters mark dirty bits, and executeBindings reads only the values those bits cover before
 * writing the views. The tag button's visibility depends on both objects, because the model
 * decides it from the fishpond's tags. A click on the row asks the model to open a detail using
 * the fishpond's k_id.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.HomeSiteViewModel;

import java.util.ArrayList;

public class FishpondItemBindingImpl extends ItemHomeSiteBinding implements PositionClickListener.ItemClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final QMUIRoundLinearLayout rootLayout;
    @NonNull
    private final QMUIRadiusImageView avatarImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView tvAddress;
    @NonNull
    private final TextView tvDistance;
    @NonNull
    private final QMUIRoundButton addButton;
    @NonNull
    private final TextView tvReads;
    @Nullable
    private final View.OnClickListener rootClickListener;

    public FishpondItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 7 views by tag at indexes 0 to 6, root first. None are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FishpondItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no view arguments, so every view is kept in this class's private
        // fields.
        super(bindingComponent, root, 1
            );
        this.addButton = (QMUIRoundButton) bindings[5];
        this.addButton.setTag(null);
        this.avatarImage = (QMUIRadiusImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.tvDistance = (TextView) bindings[4];
        this.tvDistance.setTag(null);
        this.tvReads = (TextView) bindings[6];
        this.tvReads.setTag(null);
        setRootTag(root);
        // Position 1 is passed back to onItemClick, which ignores it.
        rootClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside all three masks used in executeBindings (0x4, 0x6 and 0x7). A
                // full bind therefore sets every view and the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 selects the fishpond and 41 the view model. Any other id returns false.
        if (14 == variableId) {
            setFishpond((Fishpond) variable);
        }
        else if (41 == variableId) {
            setViewModel((HomeSiteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFishpond(@Nullable Fishpond Fishpond) {
        // The fishpond is not observed. Changes inside it appear only after this setter or
        // invalidateAll runs again.
        this.mFishpond = Fishpond;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeSiteViewModel ViewModel) {
        // Only the view model is observed, in slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((HomeSiteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeSiteViewModel ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, is handled. A change to one property of the
        // model returns false and leaves the row as it is.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        Fishpond fishpond = mFishpond;
        int viewModelGetVisibilityFishpondTags = 0;
        HomeSiteViewModel viewModel = mViewModel;
        String fishpondReads = null;
        String fishpondCityNameJavaLangStringDotFishpondDicName = null;
        ArrayList<String> fishpondTags = null;
        String fishpondTagsGet0 = null;
        String fishpondName = null;
        String fishpondJuli = null;
        String fishpondImagesGet0 = null;
        ArrayList<String> fishpondImages = null;
        String fishpondDicName = null;
        String fishpondCityName = null;
        String fishpondReadsJavaLangStringSprintfReads = null;

        // Bits are 0x1 for the view model, 0x2 for the fishpond and 0x4 for a full bind. Traced
        // for dirtyFlags 0x1: the 0x6 block is skipped, the tags are read and the visibility is
        // computed, and only setVisibility runs at the end. A new fishpond (0x2) recomputes all
        // the text as well.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        if (fishpond != null) {
                            // read fishpond.reads
                            fishpondReads = fishpond.getReads();
                            // read fishpond.dic_name
                            fishpondDicName = fishpond.getDic_name();
                            // read fishpond.images
                            fishpondImages = fishpond.getImages();
                            // read fishpond.name
                            fishpondName = fishpond.getName();
                            // read fishpond.juli
                            fishpondJuli = fishpond.getJuli();
                            // read fishpond.city_name
                            fishpondCityName = fishpond.getCity_name();
                        }

                        // With city_name "A" and dic_name "B", the two steps below build "A·B".
                        if((dirtyFlags & 0x6L) != 0) {
                            // read fishpond.city_name + "·"
                            fishpondCityNameJavaLangStringDotFishpondDicName = fishpondCityName + "·";
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                            // read fishpond.city_name + "·" + fishpond.dic_name
                            fishpondCityNameJavaLangStringDotFishpondDicName = fishpondCityNameJavaLangStringDotFishpondDicName + fishpondDicName;
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                            // read ("人气值") + (fishpond.reads)
                            fishpondReadsJavaLangStringSprintfReads = "人气值" + (fishpondReads != null ? fishpondReads : "");
                        }

                        // getFromList returns null for an index past the end, so an empty images
                        // list loads a null URL.
                        if (fishpondImages != null) {
                            // read fishpond.images, first item or null
                            fishpondImagesGet0 = getFromList(fishpondImages, 0);
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // Tags are read again here, outside the 0x6 block, because the visibility
                        // needs them when only the view model changed.
                        if (fishpond != null) {
                            // read fishpond.tags
                            fishpondTags = fishpond.getTags();
                        }

                        if (viewModel != null) {
                            // read viewModel.getVisibility(fishpond.tags)
                            viewModelGetVisibilityFishpondTags = viewModel.getVisibility(fishpondTags);
                        }

                        if((dirtyFlags & 0x6L) != 0) {
                            if(fishpondTags != null) {
                                // read fishpond.tags, first item or null
                                fishpondTagsGet0 = getFromList(fishpondTags, 0);
                            }
                        }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, fishpondImagesGet0, null);
            TextViewBindingAdapter.setText(this.titleText, fishpondName);
            TextViewBindingAdapter.setText(this.tvAddress, fishpondCityNameJavaLangStringDotFishpondDicName);
            TextViewBindingAdapter.setText(this.tvDistance, fishpondJuli);
            // The button shows the first tag, or null when there are no tags.
            TextViewBindingAdapter.setText(this.addButton, fishpondTagsGet0);
            TextViewBindingAdapter.setText(this.tvReads, fishpondReadsJavaLangStringSprintfReads);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied under 0x7, so a view-model-only change still updates the button's
            // visibility.
            this.addButton.setVisibility(viewModelGetVisibilityFishpondTags);
        }
    }
    @Override
    public final void onItemClick(int positon, View view) {
        HomeSiteViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean fishpondJavaLangObjectNull = false;
        Fishpond fishpond = mFishpond;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        fishpondJavaLangObjectNull = (fishpond) != (null);
        // Both the model and the fishpond must be set. Otherwise the click does nothing.
        if (viewModelJavaLangObjectNull && fishpondJavaLangObjectNull) {
            viewModel.openSiteDetail(fishpond.getK_id());
        }
    }
    /**
     * All bits are set at construction, and invalidateAll then narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fishpond
        flag 2 (0x4L): null
    flag mapping end*/
}
