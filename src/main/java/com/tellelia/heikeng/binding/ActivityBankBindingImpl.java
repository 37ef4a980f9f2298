/*
 * Connects the bank-card form to a BankViewModel in both directions. Four DelEditText fields show
 * the view model's name, number, bank and branch and write typed text back through inverse
 * listeners, and the submit button calls submit. The view model is observed in slot 0, and
 * onChangeViewModel turns its property notifications into one dirty bit each, so executeBindings
 * rewrites only the field whose property changed. Watchers and the click listener are installed
 * only on a full rebind, bit 0x20, which invalidateAll sets.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.generated.callback.OnClickListener;
import com.tellelia.heikeng.viewmodel.BankViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_bank: holder name, card number, bank and branch two-way to the view model, and
 * the submit tap.
 */
public class ActivityBankBindingImpl extends ActivityBankBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 must match the casts in the private constructor, with the root in slot 0
        // for six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_number, 2);
        sViewsWithIds.put(R.id.et_bank, 3);
        sViewsWithIds.put(R.id.et_branch, 4);
        sViewsWithIds.put(R.id.but_submit, 5);
    }
    @NonNull
    private final DelEditText etName;
    @NonNull
    private final DelEditText etNumber;
    @NonNull
    private final DelEditText etBank;
    @NonNull
    private final DelEditText etBranch;
    @NonNull
    private final QMUIRoundButton butSubmit;
    /**
     * Built once in the constructor with source id 1, which is the id onItemClick switches on to
     * call submit.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Runs on each text change of etName and reads the view model at that moment, so it follows a
     * later setViewModel. With a null view model the text is not stored.
     */
    private final InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            BankViewModel vm = viewModel;
            if (vm != null) {
                vm.setName(callbackArg_0);
            }
        }
    };
    private final InverseBindingListener etNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNumber);
            BankViewModel vm = viewModel;
            if (vm != null) {
                vm.setNumber(callbackArg_0);
            }
        }
    };
    private final InverseBindingListener etBankandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBank);
            BankViewModel vm = viewModel;
            if (vm != null) {
                vm.setBank(callbackArg_0);
            }
        }
    };
    private final InverseBindingListener etBranchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBranch);
            BankViewModel vm = viewModel;
            if (vm != null) {
                vm.setBranch(callbackArg_0);
            }
        }
    };
    // bits: 0x1 viewModel, 0x2 property 2, 0x4 property 16, 0x8 property 18, 0x10 property 20, 0x20 full rebind
    private long mDirtyFlags = -1;

    public ActivityBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by updateRegistration(0, viewModel).
        super(bindingComponent, root, 1
        );
        this.etName = (DelEditText) bindings[1];
        this.etNumber = (DelEditText) bindings[2];
        this.etBank = (DelEditText) bindings[3];
        this.etBranch = (DelEditText) bindings[4];
        this.butSubmit = (QMUIRoundButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach to the button.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so one pass rewrites all four fields
            // and installs the watchers and the click listener.
            mDirtyFlags = 0x20L;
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
            setViewModel((BankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BankViewModel viewModel) {
        // Moves the observer from the old view model to the new one. With null nothing is
        // observed.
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
        // Field id 0 means the whole view model changed and maps to 0x1, which is in every text
        // mask. Each listed property maps to one bit, and any other id returns false so no rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankViewModel vm = viewModel;
        // Each mask is the full-rebind bit, the view-model bit and one property bit, so 0x29 is
        // 0x20, 0x8 and 0x1. Notifying property 18 sets only 0x8, so only this check passes and
        // just etName is rewritten.
        if ((dirtyFlags & 0x29L) != 0) {
            // A null view model writes null, so the field is emptied rather than keeping old text.
            // setText skips content equal to what is shown, so a value an inverse listener just
            // stored is not written back.
            TextViewBindingAdapter.setText(this.etName, vm != null ? vm.getName() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.etNumber, vm != null ? vm.getNumber() : null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.etBank, vm != null ? vm.getBank() : null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.etBranch, vm != null ? vm.getBranch() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full rebind, so each field gets its watcher once per
            // invalidateAll and the button gets mCallback1.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNumber, null, null, null, etNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBank, null, null, null, etBankandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBranch, null, null, null, etBranchandroidTextAttrChanged);
            this.butSubmit.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The view model is read into a local before the null check, and with no view model a tap
        // does nothing.
        BankViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                vm.submit();
                break;
        }
    }
}
