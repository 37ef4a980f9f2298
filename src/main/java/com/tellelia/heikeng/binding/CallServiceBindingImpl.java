/*
 * Binds activity_call_service to a CustomerServiceViewModel. setViewModel stores the model and
 * sets bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then takes
 * and clears the flags under the lock. If either bit is set and a model is present, it copies the
 * current phone value into tvPhone and points butCall at callCustomerService.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.CustomerServiceViewModel;

/**
 * Binding of activity_call_service.
 */
public class CallServiceBindingImpl extends CallServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;
    private final TextView tvPhone;
    private final View butCall;

    public CallServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has a single slot, the root at index 0. tvPhone and butCall are found
        // by id in the private constructor instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CallServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so later changes to the phone value reach
        // tvPhone only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0
        );
        ((View) bindings[0]).setTag(null);
        tvPhone = root.findViewById(R.id.tv_phone);
        butCall = root.findViewById(R.id.but_call);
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
        if (41 == variableId) {
            setViewModel((CustomerServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CustomerServiceViewModel viewModel) {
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
        CustomerServiceViewModel vm = viewModel;
        // The flags are already cleared at this point. With a null model the bits are dropped and
        // the views keep their old text and listener; the next setViewModel sets 0x1 again.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            tvPhone.setText(vm.getKfMobileLive().getValue());
            // The lambda captures vm, so each rebind replaces the listener with one bound to the
            // current model.
            butCall.setOnClickListener(v -> vm.callCustomerService());
        }
    }
}
