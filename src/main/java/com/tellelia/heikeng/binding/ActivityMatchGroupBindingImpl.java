/*
 * Wires the match group screen layout: nine views, from the drawer and search field to the tab
 * segment and pager, are found by id and passed in order to the base class. A MatchGroupViewModel
 * can be attached, but no expression uses it and no registration watches it. So executeBindings
 * never touches a view; it only resets the dirty state that setViewModel and invalidateAll raise.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MatchGroupViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_match_group.
 */
public class ActivityMatchGroupBindingImpl extends ActivityMatchGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.left_text, 3);
        sViewsWithIds.put(R.id.right_text, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.tab_container, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        // Slots run from 1 to 9 and must match the casts in the private constructor. With the root
        // at slot 0, that makes the size 10 given to mapBindings.
        sViewsWithIds.put(R.id.view_pager, 9);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ActivityMatchGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMatchGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[1]
            , (DelEditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (QMUIRoundLinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (QMUITabSegment) bindings[8]
            , (QMUIViewPager) bindings[9]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any bits still pending are replaced by the single
            // full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock the writers use, so the check agrees with a
            // setViewModel running on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((MatchGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MatchGroupViewModel viewModel) {
        // The field is set before the dirty bit, so the pass queued by requestRebind sees the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
