/*
 * Binds a rich-text editor screen's layout to a PersonalViewModel and keeps one view's visibility
 * in step with that view model's loading LiveData. The constructor uses mapBindings to collect the
 * layout's views into a 44-slot array and hands each slot, cast to its widget type, to the
 * ContentBinding constructor. setViewModel and the change callbacks set bits in mDirtyFlags under
 * a lock and request a rebind. executeBindings then takes and clears those bits and shows the view
 * held in loadingButton when loading is true, hiding it with GONE otherwise.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellelia.heikeng.R;
import androidx.lifecycle.MutableLiveData;

/**
 * Only one binding variable, the view model, is accepted; every other view is just exposed through
 * the superclass fields.
 */
public class ActivityContentBinding extends com.tellelia.heikeng.binding.ContentBinding {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource ID to its slot in the bindings array that mapBindings fills;
        // slots run 0 to 43, so every value here must stay below the 44 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_undo, 41);
        sViewsWithIds.put(R.id.action_redo, 2);
        sViewsWithIds.put(R.id.action_bold, 3);
        sViewsWithIds.put(R.id.action_italic, 4);
        sViewsWithIds.put(R.id.action_subscript, 5);
        sViewsWithIds.put(R.id.action_txt_color, 6);
        sViewsWithIds.put(R.id.action_bg_color, 7);
        sViewsWithIds.put(R.id.action_indent, 8);
        sViewsWithIds.put(R.id.action_outdent, 9);
        sViewsWithIds.put(R.id.action_align_left, 10);
        sViewsWithIds.put(R.id.action_align_center, 11);
        sViewsWithIds.put(R.id.action_align_right, 12);
        sViewsWithIds.put(R.id.action_insert_bullets, 13);
        sViewsWithIds.put(R.id.action_insert_numbers, 14);
        sViewsWithIds.put(R.id.action_blockquote, 15);
        sViewsWithIds.put(R.id.action_insert_image, 16);
        sViewsWithIds.put(R.id.action_insert_link, 17);
        sViewsWithIds.put(R.id.action_insert_checkbox, 18);
        sViewsWithIds.put(R.id.editor, 19);
        sViewsWithIds.put(R.id.but_twelve, 20);
        sViewsWithIds.put(R.id.but_fourteen, 21);
        sViewsWithIds.put(R.id.but_sixteen, 22);
        sViewsWithIds.put(R.id.but_eighteen, 23);
        sViewsWithIds.put(R.id.but_twenty, 24);
        sViewsWithIds.put(R.id.but_twentyfour, 26);
        sViewsWithIds.put(R.id.but_twentytwo, 25);
        sViewsWithIds.put(R.id.action_superscript, 27);
        sViewsWithIds.put(R.id.action_strikethrough, 28);
        sViewsWithIds.put(R.id.action_underline, 29);
        sViewsWithIds.put(R.id.action_heading1, 30);
        sViewsWithIds.put(R.id.action_heading2, 31);
        sViewsWithIds.put(R.id.action_heading3, 32);
        sViewsWithIds.put(R.id.action_heading4, 33);
        sViewsWithIds.put(R.id.action_heading5, 34);
        sViewsWithIds.put(R.id.action_heading6, 35);
        sViewsWithIds.put(R.id.iv_action_insert_pic, 36);
        sViewsWithIds.put(R.id.iv_action_insert_takepic, 37);
        sViewsWithIds.put(R.id.iv_action_insert_color, 38);
        sViewsWithIds.put(R.id.iv_action_insert_size, 39);
        sViewsWithIds.put(R.id.iv_action_insert_link, 40);
        sViewsWithIds.put(R.id.complete_tv, 42);
        sViewsWithIds.put(R.id.loadingView, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout toolbarLayout;
    // dirty flags: bit 0 view model, bit 1 loading, bit 2 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 44 is the size of the bindings array, one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, id 0 for the view model and id 1 for its
        // loading LiveData, which matches the two cases in onFieldChange; the cast arguments must
        // stay in the exact order of the superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (com.leo.copytoutiao.view.RichEditor) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[43]
            );
        // Clears the tag the data binding library reads while mapping views, so the view's tag is
        // free once binding is set up.
        this.loadingButton.setTag(null);
        this.toolbarLayout = (android.widget.LinearLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        // Ties this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Schedules the first bind so the initial visibility is applied even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the invalidate-all bit replaces any bits already
                // pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or change callback sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false tells the caller this binding has no variable with that ID.
        boolean variableSet = true;
        // 41: id of the viewModel variable
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.PersonalViewModel ViewModel) {
        // Registers the view model under local field id 0 so its changes come back through
        // onFieldChange case 0.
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
        // A true return tells the data binding library that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.PersonalViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.PersonalViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; changes to a single property are ignored
        // because this binding reads only loading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Any change to the loading value marks bit 1 so the next executeBindings reads the new
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during binding sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellelia.heikeng.viewmodel.PersonalViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0x7 covers bits 0 to 2, so a new view model, a loading change or invalidateAll all lead
        // to the value being read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering again on every pass moves the observer onto the LiveData of
                // whichever view model is current, so swapping view models keeps updates flowing.
                updateLiveDataRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // Bits 0x10 and 0x8 record which branch of the visibility choice was taken, for
                // true and for false.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingGetValueBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a loading value of TRUE gives View.VISIBLE; a null view model leaves the
        // LiveData and its value null, safeUnbox turns null into false, and the view gets
        // View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingButton.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
}
