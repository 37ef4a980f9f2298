/*
 * Ties the login screen to a ForgetPasswordVModel. The view model is observed at slot 0 and four
 * of its LiveData values at slots 1 to 4, and each change sets its own bit in mDirtyFlags.
 * executeBindings uses masks to refresh only the layouts and texts touched by those bits; each
 * mask also includes the viewModel and full-rebind bits. Edits in the phone, code and password
 * fields flow back through inverse listeners, and the four taps reach onItemClick through numbered
 * OnClickListener callbacks. Watchers and click listeners are attached only on the full-rebind
 * pass.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import com.tellelia.heikeng.viewmodel.ForgetPasswordVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_login: phone, code and password inputs two-way to the view model, the code and
 * password rows shown by login mode, and the send-code, login, switch and forgot-password taps.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.ll_phone, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.ll_code, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.ll_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.but_login, 9);
        sViewsWithIds.put(R.id.tv_switch, 10);
        sViewsWithIds.put(R.id.tv_forget_password, 11);
    }
    @NonNull
    private final TextView tvCode;
    @NonNull
    private final QMUIRoundButton butLogin;
    @NonNull
    private final TextView tvSwitch;
    @NonNull
    private final TextView tvForgetPassword;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * viewModel is read at each edit; with none set, the phone text is not stored.
     */
    private final InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            ForgetPasswordVModel vm = viewModel;
            if (vm != null) {
                vm.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * The code field writes through setCode.
     */
    private final InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            ForgetPasswordVModel vm = viewModel;
            if (vm != null) {
                vm.setCode(callbackArg_0);
            }
        }
    };
    /**
     * Password edits go to setPassword on the view model set at that moment.
     */
    private final InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            ForgetPasswordVModel vm = viewModel;
            if (vm != null) {
                vm.setPassword(callbackArg_0);
            }
        }
    };
    // bits: 0x1 viewModel, 0x2 getCodeVisibility, 0x4 getPasswordVisibility, 0x8 getLoginModeText, 0x10 getSendCodeText, 0x20 property 3, 0x40 property 24, 0x80 property 26, 0x100 full rebind
    private long mDirtyFlags = -1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, slots 0 to 4, matching onFieldChange. The views are passed in
        // the base class's parameter order, not slot order, so slots 3, 8 and 5 come first.
        super(bindingComponent, root, 5
            , (DelEditText) bindings[3]
            , (DelEditText) bindings[8]
            , (DelEditText) bindings[5]
            , (QMUIRadiusImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
        );
        // These four views are kept here because executeBindings sets their texts or click
        // listeners.
        this.tvCode = (TextView) bindings[6];
        this.butLogin = (QMUIRoundButton) bindings[9];
        this.tvSwitch = (TextView) bindings[10];
        this.tvForgetPassword = (TextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Each number is the sourceId that onItemClick switches on: 1 send code, 2 submit, 3
        // toggle login mode, 4 open forgot password.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit; before this call the start value -1 also counts as
            // pending.
            mDirtyFlags = 0x100L;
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
            setViewModel((ForgetPasswordVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ForgetPasswordVModel viewModel) {
        // Registers the view model at slot 0 so its property changes reach onChangeViewModel; the
        // LiveData registrations are refreshed in executeBindings.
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
        // Slot 0 is the view model; slots 1 to 4 are the LiveData registered in executeBindings,
        // each mapped to its own bit (slot 1 to 0x2, slot 4 to 0x10).
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeLive(fieldId, 0x2L);
            case 2:
                return onChangeLive(fieldId, 0x4L);
            case 3:
                return onChangeLive(fieldId, 0x8L);
            case 4:
                return onChangeLive(fieldId, 0x10L);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Field 0 stands for all properties and sets the viewModel bit, which every mask in
        // executeBindings includes. Fields 3, 24 and 26 mark the code, password and phone inputs,
        // and any other field returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLive(int fieldId, long bit) {
        // A LiveData change arrives as field 0; the caller supplies the bit for its slot.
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        ForgetPasswordVModel vm = viewModel;
        // 0x103 is the full-rebind, codeVisibility and viewModel bits. safeUnbox turns a null
        // value into 0, which is View.VISIBLE, so with no view model or no value the layout is
        // shown.
        if ((dirtyFlags & 0x103L) != 0) {
            LiveData<Integer> live0 = vm != null ? vm.getCodeVisibility() : null;
            updateLiveDataRegistration(1, live0);
            Integer value0 = live0 != null ? live0.getValue() : null;
            // The view model's codeVisibility is VISIBLE in password mode, passwordVisibility in code mode.
            this.passwordLayout.setVisibility(safeUnbox(value0));
        }
        // 0x105 pairs passwordVisibility (bit 0x4) with codeLayout, the reverse of the pairing
        // above; a null value likewise shows the layout.
        if ((dirtyFlags & 0x105L) != 0) {
            LiveData<Integer> live1 = vm != null ? vm.getPasswordVisibility() : null;
            updateLiveDataRegistration(2, live1);
            Integer value1 = live1 != null ? live1.getValue() : null;
            this.codeLayout.setVisibility(safeUnbox(value1));
        }
        // 0x109 covers the login-mode text for tvSwitch; 0x111 below does the same for the
        // send-code text on tvCode.
        if ((dirtyFlags & 0x109L) != 0) {
            LiveData<String> live2 = vm != null ? vm.getLoginModeText() : null;
            updateLiveDataRegistration(3, live2);
            String value2 = live2 != null ? live2.getValue() : null;
            TextViewBindingAdapter.setText(this.tvSwitch, value2);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            LiveData<String> live3 = vm != null ? vm.getSendCodeText() : null;
            updateLiveDataRegistration(4, live3);
            String value3 = live3 != null ? live3.getValue() : null;
            TextViewBindingAdapter.setText(this.tvCode, value3);
        }
        // 0x181 lets property 26 refresh the phone field; 0x121 and 0x141 below tie properties 3
        // and 24 to the code and password fields. setText skips unchanged text, so a value stored
        // by an inverse listener is not written back.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, vm != null ? vm.getPhone() : null);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, vm != null ? vm.getCode() : null);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, vm != null ? vm.getPassword() : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only on a full rebind; setTextWatcher removes the watcher it attached
            // before, so repeated full rebinds leave one per field.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            this.tvCode.setOnClickListener(mCallback1);
            this.butLogin.setOnClickListener(mCallback2);
            this.tvSwitch.setOnClickListener(mCallback3);
            this.tvForgetPassword.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ForgetPasswordVModel vm = viewModel;
        // With no view model every tap is ignored.
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                vm.sendCode(0L);
                break;
            case 2:
                vm.submit();
                break;
            case 3:
                vm.toggleLoginMode();
                break;
            case 4:
                vm.openForgetPassword();
                break;
        }
    }
}
