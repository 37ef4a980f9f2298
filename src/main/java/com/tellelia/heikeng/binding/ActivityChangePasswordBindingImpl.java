/*
 * Keeps the change-password screen's two password fields in step with a ChangePasswordVModel, in
 * both directions. A new view model, or a change it reports, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the mask and sets only the fields whose bits are set.
 * Edits flow back through the two inverse listeners into setOldPassword and setNewPassword, and
 * taps on the forgot-password label and the submit button reach onItemClick.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.generated.callback.OnClickListener;
import com.tellelia.heikeng.viewmodel.ChangePasswordVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_change_password: old and new password two-way to the view model, and the
 * forgot-password and submit taps.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_old_password, 1);
        sViewsWithIds.put(R.id.et_old_password, 2);
        sViewsWithIds.put(R.id.et_new_password, 3);
        sViewsWithIds.put(R.id.tv_forget_password, 4);
        sViewsWithIds.put(R.id.but_submit, 5);
    }
    @NonNull
    private final DelEditText etOldPassword;
    @NonNull
    private final DelEditText etNewPassword;
    @NonNull
    private final TextView tvForgetPassword;
    @NonNull
    private final QMUIRoundButton butSubmit;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Writes the old-password text into the view model on every edit; with no view model set, the
     * edit is kept only in the view.
     */
    private final InverseBindingListener etOldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etOldPassword);
            ChangePasswordVModel vm = viewModel;
            if (vm != null) {
                vm.setOldPassword(callbackArg_0);
            }
        }
    };
    private final InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPassword);
            ChangePasswordVModel vm = viewModel;
            if (vm != null) {
                vm.setNewPassword(callbackArg_0);
            }
        }
    };
    // bits: 0x1 viewModel, 0x2 property 6, 0x4 property 24, 0x8 full rebind
    private long mDirtyFlags = -1;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which holds the view model; onFieldChange handles no other slot.
        super(bindingComponent, root, 1
        );
        this.etOldPassword = (DelEditText) bindings[2];
        this.etNewPassword = (DelEditText) bindings[3];
        this.tvForgetPassword = (TextView) bindings[4];
        this.butSubmit = (QMUIRoundButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 goes on the forgot-password label and 2 on the submit button.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every block in executeBindings tests 0x8, so both fields and all listeners are set
            // again.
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
        // 41 is the only variable id taken here; any other id returns false, so the caller knows
        // nothing was applied.
        if (41 == variableId) {
            setViewModel((ChangePasswordVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangePasswordVModel viewModel) {
        // Watches slot 0 on the new model so its property changes reach onFieldChange; passing
        // null drops the watch on the old model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // fieldId 0, the whole model, dirties the same bit as a new model; property 6 dirties only
        // the old-password bit, and property 24 only the new-password bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is taken and cleared under one lock, so a change that arrives mid-pass
            // waits in a fresh mask rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordVModel vm = viewModel;
        // 0xb covers a full rebind, a new model or property 6. For example, property 24 alone sets
        // 0x4, which misses 0xb, so only etNewPassword is rewritten.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.etOldPassword, vm != null ? vm.getOldPassword() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etNewPassword, vm != null ? vm.getNewPassword() : null);
        }
        // Watchers and click listeners go on only at a full rebind; they read viewModel when they
        // fire, so a model swap needs no new ones.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etOldPassword, null, null, null, etOldPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, null, null, etNewPasswordandroidTextAttrChanged);
            this.tvForgetPassword.setOnClickListener(mCallback1);
            this.butSubmit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // With no view model set, the tap does nothing.
        ChangePasswordVModel vm = viewModel;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                vm.openForgetPassword();
                break;
            case 2:
                vm.submit();
                break;
        }
    }
}
