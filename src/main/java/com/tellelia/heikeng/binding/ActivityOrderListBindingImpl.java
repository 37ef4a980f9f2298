/*
 * Binds the order search layout and keeps the search field's text in step with the view model in
 * one direction, from view to model. Five views go to the base class and the EditText is kept
 * locally. The first full rebind attaches an inverse listener that calls setKeyword on every edit.
 * The model is stored without registration, so nothing flows from it back into the field.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.OrderSearchViewModel;

/**
 * Binding of activity_order_list.
 */
public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.tab_container, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        // Slot 6 is not passed to the base class but is cast into searchInput below; size 7 counts
        // the root at slot 0.
        sViewsWithIds.put(R.id.et_search, 6);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;
    private final EditText searchInput;
    // pushes the typed text back into the view model (two-way binding)
    private final InverseBindingListener searchInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads viewModel at change time, so a model set later is used without reinstalling.
            // With none set, the text is dropped.
            if (viewModel != null) viewModel.setKeyword(TextViewBindingAdapter.getTextString(searchInput));
        }
    };

    public ActivityOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (QMUITabSegment) bindings[3]
            , (TextView) bindings[4]
            , (QMUIViewPager) bindings[5]
        );
        searchInput = (EditText) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 41 is the only one accepted; other ids return false and leave the model unchanged.
        if (41 == variableId) {
            setViewModel((OrderSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so model property changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit installs the listener. A later setViewModel sets only 0x1, so the
        // listener is added once after construction and not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // The three nulls leave out the before, on and after text callbacks; only the inverse
            // listener is hooked.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchInputWatcher);
        }
    }
}
