/*
 * Binds one ActiveList entry onto a row: the first image URL goes to the round image view, and the
 * name, fishpond name and start time with a fixed suffix go to three text views. Setters mark what
 * changed as a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates the views only when the active-list bit or the full-rebind
 * bit is set. The view model is stored but no view reads it.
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
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.viewmodel.ChoseMoveViewModel;

import java.util.ArrayList;

public class ActiveItemBindingImpl extends ActiveItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.but_add, 5);
    }
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView fishpondNameText;
    @NonNull
    private final TextView startTimeText;

    public ActiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the slot array, so every index cast in the private constructor must
        // lie in 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and matches the single case 0 in
        // onFieldChange; bindings 5, 1 and 0 become the button, image and root layout fields of
        // the superclass.
        super(bindingComponent, root, 1
            , (QMUIRoundButton) bindings[5]
            , (QMUIRadiusImageView) bindings[1]
            , (QMUIRoundLinearLayout) bindings[0]
            );
        // Once a view is held in a field, the tag the layout used to find it is cleared.
        this.itemImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.fishpondNameText = (TextView) bindings[3];
        this.fishpondNameText.setTag(null);
        this.startTimeText = (TextView) bindings[4];
        this.startTimeText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass does a full bind over
        // views that are all ready.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x4 falls inside the 0x6
                // mask that executeBindings tests, so every view is refreshed.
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
        // For example, setVariable(27, x) matches neither id, changes nothing and returns false.
        if (14 == variableId) {
            setActiveList((ActiveList) variable);
        }
        else if (41 == variableId) {
            setViewModel((ChoseMoveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActiveList(@Nullable ActiveList ActiveList) {
        this.mActiveList = ActiveList;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass re-reads every field of the new
            // list; property 14 is the same id that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChoseMoveViewModel ViewModel) {
        // This setter only stores the reference: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the one observable slot; for any other slot the method returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ChoseMoveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ChoseMoveViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside the 0x6 mask, so this bit alone makes
                        // hasPendingBindings return true but changes no view when the pass runs.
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
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during the pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activeListStarTimeJavaLangStringKaiXian = null;

        // The field is copied once, so the whole pass works on one snapshot even if setActiveList
        // runs at the same time.
        ActiveList activeList = mActiveList;
        String activeListStarTime = null;
        String activeListFishpondName = null;
        String activeListName = null;
        ArrayList<String> activeListImages = null;
        String activeListImagesGet0 = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null activeList every value stays null, and the start-time text becomes
                // the literal null followed by the suffix, because Java string concatenation
                // writes null that way.
                if (activeList != null) {
                    // read activeList.star_time
                    activeListStarTime = activeList.getStar_time();
                    // read activeList.images
                    activeListImages = activeList.getImages();
                    // read activeList.name
                    activeListName = activeList.getName();
                    // read activeList.fishpond_name
                    activeListFishpondName = activeList.getFishpond_name();
                }

                // read (activeList.star_time) + ("开竿")
                activeListStarTimeJavaLangStringKaiXian = activeListStarTime + "开竿";

                // A null image list leaves the URL null, and ImageBindingAdapter receives it unchanged.
                if (activeListImages != null) {
                    // read activeList.images, first item or null
                    activeListImagesGet0 = getFromList(activeListImages, 0);
                }
        }
        // The null values left by a null list are still passed on, so the views are cleared rather
        // than keeping the old row's content.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.itemImage, activeListImagesGet0, null);
            TextViewBindingAdapter.setText(this.nameText, activeListName);
            TextViewBindingAdapter.setText(this.fishpondNameText, activeListFishpondName);
            TextViewBindingAdapter.setText(this.startTimeText, activeListStarTimeJavaLangStringKaiXian);
        }
    }
    /**
     * All ones means hasPendingBindings is true from the start; the constructor's invalidateAll
     * then narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): activeList
        flag 2 (0x4L): null
    flag mapping end*/
}
