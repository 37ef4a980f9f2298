/*
 * Keeps the forgot-password form in step with a ForgetPasswordViewModel in both directions. The
 * view model is observed at local slot 0 and its send-code text LiveData at slot 1, and a change
 * from either sets bits in mDirtyFlags. executeBindings rewrites only the inputs whose own bit,
 * the viewModel bit or the full-rebind bit is set. Edits in the four DelEditText fields flow back
 * through inverse listeners into the view model's setters, and the two taps reach onItemClick,
 * which calls sendSmsCode or submit. Watchers and click listeners are attached only on the
 * full-rebind pass.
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
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.generated.callback.OnClickListener;
import com.tellelia.heikeng.viewmodel.ForgetPasswordViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_forget_password: phone, code and both passwords two-way to the view model,
 * the send-code label from its LiveData, and the send-code and submit taps.
 */
public class ActivityForgetPasswordBinding extends ForgetPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.et_confirm_password, 5);
        sViewsWithIds.put(R.id.but_submit, 6);
    }
    @NonNull
    private final DelEditText etPhone;
    @NonNull
    private final DelEditText etCode;
    @NonNull
    private final TextView tvCode;
    @NonNull
    private final DelEditText etPassword;
    @NonNull
    private final DelEditText etConfirmPassword;
    @NonNull
    private final QMUIRoundButton butSubmit;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Reads the current phone text and writes it to the view model. The viewModel field is read on
     * each change, so a later setViewModel needs no new listener; with no view model the edit is
     * dropped.
     */
    private final InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            ForgetPasswordViewModel vm = viewModel;
            if (vm != null) {
                vm.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the SMS code field, stored through setSmsCode.
     */
    private final InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            ForgetPasswordViewModel vm = viewModel;
            if (vm != null) {
                vm.setSmsCode(callbackArg_0);
            }
        }
    };
    /**
     * Password edits go to setPassword on whichever view model is set at that moment.
     */
    private final InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            ForgetPasswordViewModel vm = viewModel;
            if (vm != null) {
                vm.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Confirm-password edits go to setConfirmPassword; with no view model they are not kept.
     */
    private final InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);
            ForgetPasswordViewModel vm = viewModel;
            if (vm != null) {
                vm.setConfirmPassword(callbackArg_0);
            }
        }
    };
    // bits: 0x1 viewModel, 0x2 getCodeText, 0x4 property 3, 0x8 property 24, 0x10 property 25, 0x20 property 26, 0x40 full rebind
    private long mDirtyFlags = -1;

    public ActivityForgetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 for the view model and slot 1 for its send-code
        // LiveData.
        super(bindingComponent, root, 2
        );
        this.etPhone = (DelEditText) bindings[1];
        this.etCode = (DelEditText) bindings[2];
        this.tvCode = (TextView) bindings[3];
        this.etPassword = (DelEditText) bindings[4];
        this.etConfirmPassword = (DelEditText) bindings[5];
        this.butSubmit = (QMUIRoundButton) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 given to the callbacks are the sourceId values that onItemClick
        // switches on: 1 sends the code and 2 submits.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit, and only that bit makes executeBindings attach the
            // watchers and click listeners.
            mDirtyFlags = 0x40L;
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
            setViewModel((ForgetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ForgetPasswordViewModel viewModel) {
        // Registers the new view model as observed at slot 0, so its property changes reach
        // onFieldChange; registering null drops the old one.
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
        // Slot 0 is the view model and slot 1 is the LiveData registered in executeBindings; other
        // slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeLive(fieldId, 0x2L);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field 0 means all properties changed and sets the viewModel bit, which every text mask
        // in executeBindings includes. Fields 3, 24, 25 and 26 each mark one input, and any other
        // field is not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * A LiveData change arrives only as field 0; the caller passes the bit for its slot, so slot 1
     * gives 0x2.
     */
    private boolean onChangeLive(int fieldId, long bit) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits set while the views are
            // updated stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordViewModel vm = viewModel;
        // 0x43 is the full-rebind, send-code LiveData and viewModel bits. Re-registering slot 1
        // follows the current LiveData, and the label gets null text when the LiveData or the view
        // model is missing.
        if ((dirtyFlags & 0x43L) != 0) {
            LiveData<String> live0 = vm != null ? vm.getCodeText() : null;
            updateLiveDataRegistration(1, live0);
            String value0 = live0 != null ? live0.getValue() : null;
            TextViewBindingAdapter.setText(this.tvCode, value0);
        }
        // 0x61 joins property 26 to the viewModel and full-rebind bits, so property 26 refreshes
        // the phone field. The next masks pair properties 3, 24 and 25 with the code, password and
        // confirm fields in the same way.
        if ((dirtyFlags & 0x61L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // value the inverse listener just stored is not written back into the field.
            TextViewBindingAdapter.setText(this.etPhone, vm != null ? vm.getPhone() : null);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, vm != null ? vm.getSmsCode() : null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, vm != null ? vm.getPassword() : null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.etConfirmPassword, vm != null ? vm.getConfirmPassword() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached once per full rebind; setTextWatcher removes the watcher it attached
            // before, so a second invalidateAll does not stack them.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, etConfirmPasswordandroidTextAttrChanged);
            this.tvCode.setOnClickListener(mCallback1);
            this.butSubmit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ForgetPasswordViewModel vm = viewModel;
        // With no view model a tap does nothing.
        if (vm == null) {
            return;
        }
        // Source 1 arrives from tvCode through mCallback1, and source 2 from butSubmit through
        // mCallback2.
        switch (sourceId) {
            case 1:
                vm.sendSmsCode(0L);
                break;
            case 2:
                vm.submit();
                break;
        }
    }
}
