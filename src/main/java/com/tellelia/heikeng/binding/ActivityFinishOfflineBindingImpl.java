/*
 * Binds the finish-offline screen to a PositionViewModel, where two LiveData<Boolean> values from
 * the view model decide whether the two recycler views are shown or gone. setViewModel and the
 * LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. The
 * constructor maps nine view slots, with slot 0 as the root, and starts with a full rebind.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.PositionViewModel;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding of activity_finish_offline.
 */
public class ActivityFinishOfflineBindingImpl extends ActivityFinishOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the array that mapBindings returns; slot 0 is
        // kept for the root, so the constructor casts slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.primary_button, 2);
        sViewsWithIds.put(R.id.secondary_button, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.panel_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.second_recycler_view, 7);
        sViewsWithIds.put(R.id.title_view, 8);
    }
    // bits: 0x1 viewModel, 0x2 enabledLive, 0x4 visibleLive, 0x8 full rebind
    private long mDirtyFlags = -1;

    public ActivityFinishOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFinishOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching slots 0 and 1 that
        // executeBindings passes to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (AVLoadingIndicatorView) bindings[1]
            , (QMUIRoundButton) bindings[2]
            , (QMUIRoundButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (QMUILinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Before this call mDirtyFlags is -1 (every bit set); invalidateAll narrows it to the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Only id 41 is accepted and routed to setViewModel; any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (41 == variableId) {
            setViewModel((PositionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PositionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of field 0 on local slot 0 or 1 is handled; the shift maps slot 0 to 0x2
        // and slot 1 to 0x4 (0x2L << 1 = 0x4).
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives while the
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionViewModel vm = viewModel;
        // 0xb is the viewModel, enabledLive and full-rebind bits. Registering slot 0 again on each
        // pass moves the observer to the current LiveData, or drops it when the view model is
        // null.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<Boolean> enabled = vm != null ? vm.getEnabledLive() : null;
            updateLiveDataRegistration(0, enabled);
            // Only Boolean.TRUE shows the list; a null view model, a null LiveData or a null or
            // false value sets GONE.
            recyclerView.setVisibility(enabled != null && Boolean.TRUE.equals(enabled.getValue()) ? View.VISIBLE : View.GONE);
        }
        // 0xd covers the viewModel, visibleLive and full-rebind bits, so a change to enabledLive
        // alone leaves this list untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Boolean> visible = vm != null ? vm.getVisibleLive() : null;
            updateLiveDataRegistration(1, visible);
            secondRecyclerView.setVisibility(visible != null && Boolean.TRUE.equals(visible.getValue()) ? View.VISIBLE : View.GONE);
        }
    }
}
