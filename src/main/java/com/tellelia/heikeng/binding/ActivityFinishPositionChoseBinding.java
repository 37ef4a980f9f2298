/*
 * Binds the finish-position-chose screen: the constructor hands the submit button, the delete
 * image and the recycler view to the base class and keeps a ChoseFinishPositionViewModel. No
 * values flow from the view model to the views, so executeBindings only clears the pending flags
 * that invalidateAll and setViewModel set.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ChoseFinishPositionViewModel;

/**
 * Binding of activity_finish_position_chose.
 */
public class ActivityFinishPositionChoseBinding extends ChoseFishingPositionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.but_submit, 1);
        sViewsWithIds.put(R.id.img_delete, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ActivityFinishPositionChoseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFinishPositionChoseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; setViewModel uses 0x1.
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
        // Only id 41 reaches setViewModel; any other id returns false.
        if (41 == variableId) {
            setViewModel((ChoseFinishPositionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and requests a rebind; since executeBindings writes no views, the only
     * visible effect is that hasPendingBindings reports true until the next pass.
     */
    public void setViewModel(@Nullable ChoseFinishPositionViewModel viewModel) {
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
        // Zeroing the flags is all this pass does, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
