/*
 * Connects a RegisterViewModel to the registration screen. Three text fields are copied into the
 * view model by watchers. The view model's getters and two LiveData values are pushed back into
 * the views, and taps on three views are routed to view model actions through onItemClick.
 * setViewModel and the onChange methods record pending work as bits in mDirtyFlags, and
 * executeBindings consumes them in one pass. The constructor's invalidateAll must run first,
 * because the watchers and click listeners are attached only on a full rebind.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.generated.callback.OnClickListener;
import com.tellelia.heikeng.viewmodel.RegisterViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_register: name (the second DelEditText), phone and code two-way to the view
 * model, the send-code label and agreement box from its LiveData, and their taps.
 */
public class ActivityRegisterBinding extends RegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots, with slot 0 as the root. Slots 1 to 5 and 9 go to the
        // superclass constructor, and slots 6 to 8 are kept in this class's own fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.cb_agree, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.but_register, 9);
    }
    @NonNull
    private final TextView tvCode;
    @NonNull
    private final CheckBox cbAgree;
    @NonNull
    private final TextView tvAgreement;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Copies passwordInput's text into setUserName on every edit. While no view model is set, the
     * edit is dropped, so text typed before setViewModel is not stored.
     */
    private final InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            RegisterViewModel vm = viewModel;
            if (vm != null) {
                vm.setUserName(callbackArg_0);
            }
        }
    };
    /**
     * The reverse direction, from the view model back to phoneInput, is driven by property 26,
     * which sets bit 0x10.
     */
    private final InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            RegisterViewModel vm = viewModel;
            if (vm != null) {
                vm.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * The reverse direction, from the view model back to codeInput, is driven by property 3, which
     * sets bit 0x8.
     */
    private final InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            RegisterViewModel vm = viewModel;
            if (vm != null) {
                vm.setCode(callbackArg_0);
            }
        }
    };
    // bits: 0x1 viewModel, 0x2 getSendCodeText, 0x4 getAgreedLiveData, 0x8 property 3, 0x10 property 26, 0x20 property 40, 0x40 full rebind
    private long mDirtyFlags = -1;

    public ActivityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots covers index 0, the root, plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed sources: slot 0 is the view model, slot 1 is sendCodeText
        // and slot 2 is the agreed LiveData. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (QMUIRoundButton) bindings[9]
            , (EditText) bindings[5]
            , (DelEditText) bindings[4]
            , (DelEditText) bindings[3]
            , (QMUIRadiusImageView) bindings[1]
        );
        this.tvCode = (TextView) bindings[6];
        this.cbAgree = (CheckBox) bindings[7];
        this.tvAgreement = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The numbers 1 to 3 come back as sourceId in onItemClick and pick the action there.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x40, so one pass refreshes every view
            // and attaches all watchers and click listeners.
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
        // 41 is the view model variable id. Any other id returns false to report it unhandled.
        if (41 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // Observing the view model in slot 0 routes its property notifications to
        // onChangeViewModel, and replacing it stops observing the previous one.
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
            case 1:
                return onChangeLive(fieldId, 0x2L);
            case 2:
                return onChangeLive(fieldId, 0x4L);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field id 0 sets 0x1, which is part of every view-model mask, so all dependent views
        // refresh. Ids 3, 26 and 40 each set a single bit, so only one field is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both LiveData slots share this handler, and the caller passes 0x2 for sendCodeText or 0x4
     * for agreed.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterViewModel vm = viewModel;
        // 0x43 is a full rebind, a replaced view model or a sendCodeText change. The registration
        // runs even with null, so a LiveData from a removed view model stops being observed.
        if ((dirtyFlags & 0x43L) != 0) {
            LiveData<String> live0 = vm != null ? vm.getSendCodeText() : null;
            updateLiveDataRegistration(1, live0);
            String value0 = live0 != null ? live0.getValue() : null;
            TextViewBindingAdapter.setText(this.tvCode, value0);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            LiveData<Boolean> live1 = vm != null ? vm.getAgreedLiveData() : null;
            updateLiveDataRegistration(2, live1);
            Boolean value1 = live1 != null ? live1.getValue() : null;
            // safeUnbox turns a null value into false, so the box is unchecked when there is no
            // view model or no value yet.
            this.cbAgree.setChecked(safeUnbox(value1));
        }
        // For example, property 40 sets 0x20, and a pass holding only that bit matches 0x61 but
        // not 0x51 or 0x49, so only passwordInput is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, vm != null ? vm.getUserName() : null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, vm != null ? vm.getPhone() : null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, vm != null ? vm.getCode() : null);
        }
        // Attaching happens only on a full rebind, so property changes never stack extra watchers
        // or listeners.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
            this.tvCode.setOnClickListener(mCallback1);
            this.cbAgree.setOnClickListener(mCallback2);
            this.tvAgreement.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Taps made while no view model is set are ignored.
        RegisterViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // 1 is tvCode, which requests a code with argument 0L. 2 is cbAgree, which toggles
        // agreement. 3 is tvAgreement, which opens the agreement.
        switch (sourceId) {
            case 1:
                vm.sendSmsCode(0L);
                break;
            case 2:
                vm.toggleAgreed();
                break;
            case 3:
                vm.openUserAgreement();
                break;
        }
    }
}
