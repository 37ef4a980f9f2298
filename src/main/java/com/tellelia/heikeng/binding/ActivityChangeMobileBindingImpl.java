/*
 * Keeps the change-mobile screen's views in step with a ChangeMobileVModel. A new view model, a
 * change the model reports, or a new value from its phone or code-text LiveData sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask and refreshes
 * only the views whose bits are set. Text typed into the two edit fields flows back through the
 * inverse listeners into setPhone and setCode, and taps on the code label and the submit button
 * reach onItemClick.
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
import com.tellelia.heikeng.viewmodel.ChangeMobileVModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_change_mobile: the current number and send-code label from the view model's
 * LiveData, new number and code two-way, and the send-code and submit taps.
 */
public class ActivityChangeMobileBindingImpl extends ActivityChangeMobileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its slot in the array that mapBindings fills; slot 0 is the root, so the
        // ids take slots 1 to 5, the same slots the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_code, 4);
        sViewsWithIds.put(R.id.but_submit, 5);
    }
    @NonNull
    private final TextView tvPhone;
    @NonNull
    private final DelEditText etPhone;
    @NonNull
    private final DelEditText etCode;
    @NonNull
    private final TextView tvCode;
    @NonNull
    private final QMUIRoundButton butSubmit;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Writes etPhone's text into the view model on every edit; with no view model set, the text
     * stays only in the view.
     */
    private final InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            ChangeMobileVModel vm = viewModel;
            if (vm != null) {
                vm.setPhone(callbackArg_0);
            }
        }
    };
    private final InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            ChangeMobileVModel vm = viewModel;
            if (vm != null) {
                vm.setCode(callbackArg_0);
            }
        }
    };
    // bits: 0x1 viewModel, 0x2 getPhoneData, 0x4 getCodeText, 0x8 property 3, 0x10 property 26, 0x20 full rebind
    private long mDirtyFlags = -1;

    public ActivityChangeMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangeMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the view model, and 1 and 2 for the phone and code-text
        // LiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 3
        );
        this.tvPhone = (TextView) bindings[1];
        this.etPhone = (DelEditText) bindings[2];
        this.etCode = (DelEditText) bindings[3];
        this.tvCode = (TextView) bindings[4];
        this.butSubmit = (QMUIRoundButton) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Source id 1 goes on tvCode and 2 on butSubmit, which is how onItemClick tells the two
        // taps apart.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough, since every block in executeBindings tests that bit,
            // so all views and listeners are set again.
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
            setViewModel((ChangeMobileVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangeMobileVModel viewModel) {
        // Watches slot 0 on the new model so its property changes reach onFieldChange; passing
        // null drops the watch on the previous model.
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
        // fieldId 0 means the whole model changed, so it dirties the same bit as a new model;
        // properties 3 and 26 dirty only the bit that guards their edit field.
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
        return false;
    }

    private boolean onChangeLive(int fieldId, long bit) {
        // Only fieldId 0 counts. For example, a new phone value sets 0x2, and the next pass runs
        // just the 0x23 block, so only tvPhone is updated.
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
            // Taking and clearing the mask under one lock means a change that arrives while views
            // are being set lands in a fresh mask for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeMobileVModel vm = viewModel;
        // 0x23 covers a full rebind, a new view model or a new phone value. With only 0x1 set,
        // this block and the next three run, while the listener block is skipped.
        if ((dirtyFlags & 0x23L) != 0) {
            LiveData<String> live0 = vm != null ? vm.getPhoneData() : null;
            // Registered again on each pass because the model may now return a different LiveData;
            // a null view model clears slot 1, and tvPhone gets null text.
            updateLiveDataRegistration(1, live0);
            String value0 = live0 != null ? live0.getValue() : null;
            TextViewBindingAdapter.setText(this.tvPhone, value0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            LiveData<String> live1 = vm != null ? vm.getCodeText() : null;
            updateLiveDataRegistration(2, live1);
            String value1 = live1 != null ? live1.getValue() : null;
            TextViewBindingAdapter.setText(this.tvCode, value1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so a typed value echoed back through setPhone does not fire the watcher again.
            TextViewBindingAdapter.setText(this.etPhone, vm != null ? vm.getPhone() : null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, vm != null ? vm.getCode() : null);
        }
        // Listeners go on only at a full rebind; a later model swap needs no new ones, since they
        // read viewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
            this.tvCode.setOnClickListener(mCallback1);
            this.butSubmit.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // With no view model set, a tap is ignored.
        ChangeMobileVModel vm = viewModel;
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
        }
    }
}
