/*
 * Data Binding implementation that ties a PayWordVModel to a title TextView, a status TextView, a
 * password input and a submit button. executeBindings reads the model's mobileLabel and
 * sendButtonText LiveData and its smsCode, and writes each value to its view. Typed text flows
 * back through passwordTextWatcher into setSmsCode. Clicks on the status text and the submit
 * button go through PositionClickListener to onItemClick, which calls sendSmsCode or submit.
 * Observed objects and setViewModel set bits in mDirtyFlags, and executeBindings uses those bits
 * to decide which views to refresh.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.view.PasswordView;
import com.tellelia.heikeng.viewmodel.PayWordVModel;
import com.torverio.base.widget.DelEditText;

public class PasswordBinding extends PayWordBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the password view in slot 5 has an id entry. Slots 0 to 4 are the root, title,
        // status text, input and button, whose tags the constructor clears.
        sViewsWithIds.put(R.id.ppet_new_password, 5);
    }

    /**
     * Attached only in the invalidate-all pass of executeBindings, so typed text reaches the view
     * model after the first full bind.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {  //监听
        @Override
        public void onChange() {
            // pushes the typed text back into viewModel.smsCode
            String smsCode = TextViewBindingAdapter.getTextString(mPasswordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSmsCode(smsCode);
            }
        }
    };
    private final LinearLayout mRoot;

    private final TextView mTitleView;
    private final DelEditText mPasswordInput;
    private final QMUIRoundButton mSubmitButton;

    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    /**
     * Bits: 0x1 is the title LiveData, 0x2 the view model itself, 0x4 the send-button-text
     * LiveData, 0x8 the smsCode field and 0x10 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public PasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 holds mobileLabel, 1 the view model and 2 sendButtonText,
        // which match the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (PasswordView) bindings[5]
        );

        this.statusText.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mPasswordInput = (DelEditText) bindings[3];
        this.mPasswordInput.setTag(null);
        this.mSubmitButton = (QMUIRoundButton) bindings[4];
        this.mSubmitButton.setTag(null);

        setRootTag(root);

        // listeners
        mClickListener1 = new PositionClickListener(this, 1);
        // The positions 1 and 2 are the item values that onItemClick switches on.
        mClickListener2 = new PositionClickListener(this, 2);
        // invalidate all to invoke bindings
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((PayWordVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModel(PayWordVModel ViewModel, int fieldId) {
        // Field 0 sets 0x2, which is part of all three text masks, so every value is re-read.
        // Field 3 sets 0x8, which appears only in 0x1a, so only the input text is refreshed.
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }

            case 3
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 2 is registered in executeBindings to viewModel.getSendButtonText(), so its bit 0x4
     * refreshes the status text.
     */
    private boolean onChangePasswordData(MutableLiveData<String> PasswordData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 0 holds viewModel.getMobileLabel(), so its bit 0x1 refreshes the title.
     */
    private boolean onChangeTitleData(MutableLiveData<String> TitleData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so the next pass re-reads all values and attaches the
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0
            :
                return onChangeTitleData((MutableLiveData<String>) object, fieldId);

            case 1
            :
                return onChangeViewModel((PayWordVModel) object, fieldId);

            case 2
            :
                return onChangePasswordData((MutableLiveData<String>) object, fieldId);

        }
        return false;
    }

    public void setViewModel(PayWordVModel ViewModel) {
        // Moves the slot 1 observer to the new model, so its field changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);

        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that variable 41 changed, then schedules
        // executeBindings, which sees bit 0x2 and refreshes all three texts but not the listeners.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int item, View view) {
        // Item 1 comes from the status text, item 2 from the submit button; both do nothing while
        // no view model is set.
        switch (item) {
            case 1
            : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendSmsCode(1L);
                }
                break;
            }
            case 2
            : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so changes made during the pass set
            // new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;

        PayWordVModel viewModel = this.viewModel;
        LiveData<String> viewModelTitle = null;

        java.lang.String smsCode = null;
        java.lang.String viewModelSendButtonTextGetValue = null;
        LiveData<String> viewModelSendButtonText = null;
        // 0x1f is the union of all five bits; with none set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewmodel.smsCode
                    smsCode = viewModel.getSmsCode();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.mobileLabel
                    viewModelTitle = viewModel.getMobileLabel();
                }
                // Runs even when viewModelTitle is null, so the slot follows the current model's
                // LiveData and its updates set bit 0x1.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewmodel.mobileLabel.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewmodel.sendButtonText
                    viewModelSendButtonText = viewModel.getSendButtonText();
                }
                // Slot 2 is bound here to the send-button text, not to any password data.
                updateLiveDataRegistration(2, viewModelSendButtonText);

                if (viewModelSendButtonText != null) {
                    // read viewmodel.sendButtonText.getValue()
                    viewModelSendButtonTextGetValue = viewModelSendButtonText.getValue();
                }
            }
        }
        // Example: after setViewModel, dirtyFlags is 0x2, so 0x2 & 0x10 is 0 and the listeners are
        // not attached again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.statusText.setOnClickListener(mClickListener1);
            // Only the after-change callback is given, so the watcher fires once per edit.
            TextViewBindingAdapter.setTextWatcher(this.mPasswordInput, null, null, null, passwordTextWatcher);
            this.mSubmitButton.setOnClickListener(mClickListener2);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelSendButtonTextGetValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When the watcher stores typed text and the model reports field 3, this line runs
            // again with that same text.
            TextViewBindingAdapter.setText(this.mPasswordInput, smsCode);
        }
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
}
