/*
 * Passes the dynamic screen's eight views, from the back, like, comment and share images to the
 * video view and the empty text, to the base class constructor, and holds an ItemListViewModel
 * variable. Setting the model stores it and marks bit 0x1, but no view is bound to it here: the
 * model is not watched, and executeBindings only clears the mask.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ItemListViewModel;
import com.tellelia.heikeng.widget.HighEndVideoView;

/**
 * Binding of activity_dynamic.
 */
public class ActivityDynamicBindingImpl extends ActivityDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.like_image, 2);
        sViewsWithIds.put(R.id.comment_image, 3);
        sViewsWithIds.put(R.id.share_image, 4);
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.empty_text, 8);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ActivityDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, then the eight ids of sViewsWithIds at slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the views go to the base constructor in slot order, 1 through 8.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (QMUIRoundLinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (HighEndVideoView) bindings[7]
            , (TextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, one above the single variable bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 41 is the only id accepted; any other variable returns false.
        if (41 == variableId) {
            setViewModel((ItemListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemListViewModel viewModel) {
        // There is no updateRegistration here, so changes inside the model never reach
        // onFieldChange, which returns false anyway.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the mask, so hasPendingBindings returns false until the next
        // setViewModel or invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
