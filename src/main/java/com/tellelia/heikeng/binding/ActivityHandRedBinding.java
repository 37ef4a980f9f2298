/*
 * Binds the hand-red screen in one direction only: what is typed in the count and amount fields is
 * pushed into a HandRedVModel, but nothing from the view model is written back to the views. The
 * button and the layout go to the base class, and the two EditText fields are kept here. The
 * inverse listeners are attached on the full-rebind pass.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.HandRedVModel;

/**
 * Binding of activity_hand_red.
 */
public class ActivityHandRedBinding extends HandRedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hand_red_button, 1);
        sViewsWithIds.put(R.id.hand_red_layout, 2);
        sViewsWithIds.put(R.id.et_num, 3);
        sViewsWithIds.put(R.id.et_money, 4);
    }
    private final EditText etNum;
    private final EditText etMoney;
    // two-way binding: the typed count and amount go back into the view model
    private final InverseBindingListener etNumChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel is read at each edit, so the text goes to whichever view model is set at
            // that moment; before setViewModel, or after it is set to null, edits are dropped.
            if (viewModel != null) viewModel.setPacketCount(TextViewBindingAdapter.getTextString(etNum));
        }
    };
    private final InverseBindingListener etMoneyChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The amount text is passed to setTotalAmount as a raw string, without parsing.
            if (viewModel != null) viewModel.setTotalAmount(TextViewBindingAdapter.getTextString(etMoney));
        }
    };
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ActivityHandRedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHandRedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the view model is not registered, so onFieldChange never fires for
        // it.
        super(bindingComponent, root, 0
            , (QMUIRoundButton) bindings[1]
            , (LinearLayout) bindings[2]
        );
        etNum = (EditText) bindings[3];
        etMoney = (EditText) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and the only bit executeBindings acts on.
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
        if (41 == variableId) {
            setViewModel((HandRedVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HandRedVModel viewModel) {
        // Sets bit 0x1, which executeBindings does not test, so replacing the view model changes
        // no view text; the listeners simply start writing to the new one.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The watchers are attached only on a full rebind; setTextWatcher removes the one it
        // attached before, so repeated invalidateAll calls leave one watcher per field.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etNum, null, null, null, etNumChanged);
            TextViewBindingAdapter.setTextWatcher(etMoney, null, null, null, etMoneyChanged);
        }
    }
}
