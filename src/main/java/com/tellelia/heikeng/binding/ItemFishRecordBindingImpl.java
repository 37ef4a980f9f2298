/*
 * Implements the record row binding. The constructor pulls the views out of the layout by id. Each
 * setter sets a dirty bit and then requests a rebind. executeBindings takes the bit mask under the
 * lock, clears it, and copies four strings from the record into the text views. No field is
 * observed, so the row changes only when a new record is set or the binding is invalidated.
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

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.FishNumList;
import com.tellelia.heikeng.viewmodel.FishRecordViewModel;

/**
 * Binding of item_fish_record: order number, time, fish count and state of one record.
 */
public class ItemFishRecordBindingImpl extends ItemFishRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slots 1 to 4 become the text views, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_fish_num, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ItemFishRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFishRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange returns false. Views are
        // passed in base-constructor order, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs last, so the first pass happens only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR. Bit 0x4 alone falls inside mask 0x5, so a full pass
            // still rewrites all four texts.
            mDirtyFlags = 0x4L;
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
        // Id 14 goes to the record setter and id 41 to the view-model setter. Any other id returns
        // false, so the caller knows the value was not taken.
        if (14 == variableId) {
            setFishNumList((FishNumList) variable);
        } else if (41 == variableId) {
            setViewModel((FishRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFishNumList(@Nullable FishNumList fishNumList) {
        this.fishNumList = fishNumList;
        synchronized (this) {
            // Bit 0x1 is inside mask 0x5, so a new record rebinds the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable FishRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls outside mask 0x5, so setting only the view model runs executeBindings
            // without writing to any view.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FishNumList record = this.fishNumList;
        String orderSn = null;
        String createTime = null;
        String fishNum = null;
        String stateMsg = null;
        // Mask 0x5 is the record bit plus the full-rebind bit. With a null record, all four
        // strings stay null and every text view gets null text.
        if ((dirtyFlags & 0x5L) != 0 && record != null) {
            orderSn = record.getOrder_sn();
            createTime = record.getCreate_time();
            fishNum = record.getFish_num();
            stateMsg = record.getState_msg();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, orderSn);
            TextViewBindingAdapter.setText(this.tvTime, createTime);
            TextViewBindingAdapter.setText(this.tvFishNum, fishNum);
            TextViewBindingAdapter.setText(this.tvState, stateMsg);
        }
    }
}
