/*
 * Binds a withdrawal form to a WithdrawalViewModel in both directions: four text views are filled
 * from LiveData, the amount field from a plain getter, edits to the amount field go back through
 * inputTextListener, and a click on the submit area calls submitWithdrawal. setViewModel registers
 * the model in slot 1 and sets bit 0x2. executeBindings reads four LiveData, registers each in its
 * own slot (0, 2, 3 or 4) so value changes return through onFieldChange, and writes each view only
 * when one of its inputs changed. The text watcher and click listener are attached only on a full
 * invalidate (bit 0x40), not on later model changes.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.viewmodel.WithdrawalViewModel;
import com.torverio.base.widget.DelEditText;
import androidx.lifecycle.MutableLiveData;

public class WithdrawFormBinding extends ActivityWithdrawalBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_to_edit and but_submit take slots 7 and 8; slots 0 to 6 hold the root, the amount
        // field, four text views and the submit layout.
        sViewsWithIds.put(R.id.ll_to_edit, 7);
        sViewsWithIds.put(R.id.but_submit, 8);
    }
    // views
    @NonNull
    private final TextView tvFee;
    @NonNull
    private final TextView tvRealName;
    @NonNull
    private final LinearLayout llSubmit;
    @NonNull
    private final TextView tvWithdrawAmount;
    @NonNull
    private final TextView tvTotal;
    /**
     * Built once in the constructor with this binding as its callback and position 1, then
     * attached to llSubmit on a full invalidate.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    // Inverse binding: writes the edited text back to the view model
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getWithdrawAmount()
            //         is viewModel.setWithdrawAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            boolean viewModelJavaLangObjectNull = false;
            WithdrawalViewModel viewModel = mViewModel;

            // With no view model bound, the edited text is dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setWithdrawAmount(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public WithdrawFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WithdrawFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (QMUIRoundButton) bindings[8]
            , (DelEditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            );
        this.inputText.setTag(null);
        this.infoLayout.setTag(null);
        this.tvFee = (TextView) bindings[1];
        this.tvFee.setTag(null);
        this.tvRealName = (TextView) bindings[2];
        this.tvRealName.setTag(null);
        this.llSubmit = (LinearLayout) bindings[4];
        this.llSubmit.setTag(null);
        this.tvWithdrawAmount = (TextView) bindings[5];
        this.tvWithdrawAmount.setTag(null);
        this.tvTotal = (TextView) bindings[6];
        this.tvTotal.setTag(null);
        setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only 0x40, which every mask in executeBindings includes, so the first pass fills
        // all views and installs the watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 41 is accepted as the view model; any other id returns false.
            if (41 == variableId) {
                setViewModel((WithdrawalViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable WithdrawalViewModel ViewModel) {
        // Slot 1 watches the model itself: field id 0 there sets 0x2 and re-runs all five value
        // sections, while field id 17 sets 0x20.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits as 0 to 0x1, 2 to 0x4, 3 to 0x8 and 4 to 0x10, each only for field id
        // 0; other field ids return false without setting a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((WithdrawalViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTotal((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFee((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRealName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmount(MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(WithdrawalViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Among the inner masks only 0x62 contains bit 0x20, so a change to property 17
            // refreshes just inputText.
            case 17: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTotal(MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFee(MutableLiveData<java.lang.String> ViewModelFee, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRealName(MutableLiveData<java.lang.String> ViewModelRealName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps bits raised during this pass for the next
            // rebind.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWithdrawal = null;
        java.lang.String viewModelTipTextGetValue = null;
        java.lang.String viewModelFormatAccount = null;
        java.lang.String viewModelRealNameText = null;
        java.lang.String viewModelWithdrawAmount = null;
        WithdrawalViewModel viewModel_ = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask pairs one input bit with the model bit 0x2 and invalidate 0x40: 0x43
            // account text, 0x46 tip text, 0x4a balance text, 0x52 real name, 0x62 the amount
            // through property 17.
            if ((dirtyFlags & 0x43L) != 0) {
                LiveData<java.lang.String> viewModelAccountText = null;
                if (viewModel_ != null) {
                    // read viewModel.getAccountText()
                    viewModelAccountText = viewModel_.getAccountText();
                }
                // Pointing slot 0 at the LiveData just read makes its next value change set 0x1
                // and re-run only this section.
                updateLiveDataRegistration(0, viewModelAccountText);

                // A null LiveData or value is concatenated as the text "null", so the label then
                // reads both resource strings, then null, then the comma string.
                java.lang.String viewModelAccountTextGetValue = null;
                if (viewModelAccountText != null) {
                    // read viewModel.getAccountText().getValue()
                    viewModelAccountTextGetValue = viewModelAccountText.getValue();
                }

                // read ((@string/withdrawal_amount) + (@string/total_img)) + (viewModel.getAccountText().getValue())
                java.lang.String withdrawalPrefix = tvWithdrawAmount.getResources().getString(R.string.withdrawal_amount)
                        + tvWithdrawAmount.getResources().getString(R.string.total_img) + viewModelAccountTextGetValue;
                // read (...) + (@string/comma)
                viewModelWithdrawal = withdrawalPrefix + tvWithdrawAmount.getResources().getString(R.string.comma);
            }
            if ((dirtyFlags & 0x46L) != 0) {
                LiveData<java.lang.String> viewModelTipText = null;
                if (viewModel_ != null) {
                    // read viewModel.getTipText()
                    viewModelTipText = viewModel_.getTipText();
                }
                // Slot 2 is registered here, so a tip change sets 0x4 and only tvTotal is
                // rewritten.
                updateLiveDataRegistration(2, viewModelTipText);

                if (viewModelTipText != null) {
                    // read viewModel.getTipText().getValue()
                    viewModelTipTextGetValue = viewModelTipText.getValue();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData<java.lang.String> viewModelBalanceText = null;
                if (viewModel_ != null) {
                    // read viewModel.getBalanceText()
                    viewModelBalanceText = viewModel_.getBalanceText();
                }
                updateLiveDataRegistration(3, viewModelBalanceText);

                java.lang.String viewModelBalanceTextGetValue = null;
                if (viewModelBalanceText != null) {
                    // read viewModel.getBalanceText().getValue()
                    viewModelBalanceTextGetValue = viewModelBalanceText.getValue();
                }

                // formatAccount receives the raw balance value, which may be null, and its result
                // goes to tvFee.
                if (viewModel_ != null) {
                    // read viewModel.formatAccount(viewModel.getBalanceText().getValue())
                    viewModelFormatAccount = viewModel_.formatAccount(viewModelBalanceTextGetValue);
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<java.lang.String> viewModelRealName = null;
                if (viewModel_ != null) {
                    // read viewModel.getRealNameText()
                    viewModelRealName = viewModel_.getRealNameText();
                }
                updateLiveDataRegistration(4, viewModelRealName);

                java.lang.String viewModelRealNameGetValue = null;
                if (viewModelRealName != null) {
                    // read viewModel.getRealNameText().getValue()
                    viewModelRealNameGetValue = viewModelRealName.getValue();
                }

                java.lang.String viewModelFormatRealName = null;
                if (viewModel_ != null) {
                    // read viewModel.formatRealName(viewModel.getRealNameText().getValue())
                    viewModelFormatRealName = viewModel_.formatRealName(viewModelRealNameGetValue);
                }

                // Java string concatenation appends "null" after the fixed label prefix when
                // formatRealName returns null.
                viewModelRealNameText = ("真实姓名：") + (viewModelFormatRealName);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // The amount comes from a plain getter, not LiveData, so only bits 0x2, 0x20 or
                // 0x40 refresh it.
                if (viewModel_ != null) {
                    // read viewModel.getWithdrawAmount()
                    viewModelWithdrawAmount = viewModel_.getWithdrawAmount();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, viewModelWithdrawAmount);
        }
        // Later model changes leave the watcher and click listener in place; neither holds a
        // particular view model, since both read mViewModel when they are called.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
            this.llSubmit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.tvFee, viewModelFormatAccount);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.tvRealName, viewModelRealNameText);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.tvWithdrawAmount, viewModelWithdrawal);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, viewModelTipTextGetValue);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position and view are ignored; the call goes to the view model bound at click time, and
        // with none bound the click does nothing.
        boolean viewModelJavaLangObjectNull = false;
        WithdrawalViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submitWithdrawal();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.tipText
        flag 3 (0x8L): viewModel.balanceText
        flag 4 (0x10L): viewModel.realNameText
        flag 5 (0x20L): viewModel property 17
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
