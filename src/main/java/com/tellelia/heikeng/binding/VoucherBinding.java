/*
 * Binds a voucher form layout to a MyOwnerViewModel, switching between editable inputs and
 * read-only labels according to the view model's type LiveData. Changes to four LiveData and to
 * several view-model properties set bits in dirtyFlags through onFieldChange. executeBindings
 * snapshots and clears those bits and updates only the views whose mask overlaps them. Four
 * inverse listeners, attached on the full rebind, copy edited text back into the name, tel, price
 * and address setters. Until setViewModel supplies a view model, a bind writes only nulls and
 * zeros.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MyOwnerViewModel;
import com.torverio.base.widget.DelEditText;
import androidx.lifecycle.MutableLiveData;

public class VoucherBinding extends ActivityMyOwnerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 14 come from binding tags; these two views found by id take slots 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_voucher, 15);
        sViewsWithIds.put(R.id.ll_finish_position, 16);
    }

    /**
     * Reads firstEditText and passes its text to setName, doing nothing without a view model; the
     * other three watchers do the same for tel, price and address.
     */
    private androidx.databinding.InverseBindingListener firstInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            String viewModelName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MyOwnerViewModel viewModel = VoucherBinding.this.viewModel;
            if ((viewModel) != null) {
                viewModelJavaLangObjectNull = true;
            }

            if (viewModelJavaLangObjectNull) {
                viewModel.setName(viewModelName);
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getTel()
            String viewModelTel = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MyOwnerViewModel viewModel = VoucherBinding.this.viewModel;
            if ((viewModel) != null) {
                viewModelJavaLangObjectNull = true;
            }

            if (viewModelJavaLangObjectNull) {
                viewModel.setTel(viewModelTel);
            }
        }
    };
    private androidx.databinding.InverseBindingListener thirdInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPrice()
            String viewModelPrice = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MyOwnerViewModel viewModel = VoucherBinding.this.viewModel;
            if ((viewModel) != null) {
                viewModelJavaLangObjectNull = true;
            }

            if (viewModelJavaLangObjectNull) {
                viewModel.setPrice(viewModelPrice);
            }
        }
    };
    private androidx.databinding.InverseBindingListener fourthInputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAddress()
            String viewModelAddress = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MyOwnerViewModel viewModel = VoucherBinding.this.viewModel;
            if ((viewModel) != null) {
                viewModelJavaLangObjectNull = true;
            }

            if (viewModelJavaLangObjectNull) {
                viewModel.setAddress(viewModelAddress);
            }
        }
    };
    /**
     * Bit 1 is the message LiveData, 2 the loading LiveData, 4 the view model and 8 the type
     * LiveData. Bits 0x10, 0x20, 0x40 and 0x80 are view-model properties 18, 35, 28 and 1, and
     * 0x100 is a full rebind. Each mask in executeBindings ORs together the bits its views depend
     * on, plus 0x100.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    private final LinearLayout finishLayout;

    private final TextView rejectReasonText;

    private final QMUIRoundButton confirmButton;

    private final DelEditText firstEditText;

    private final TextView firstLabel;

    private final DelEditText secondEditText;

    private final TextView secondLabel;

    private final DelEditText thirdEditText;

    private final TextView thirdLabel;

    private final DelEditText fourthEditText;

    private final TextView fourthLabel;

    public VoucherBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: 0 to 14 are tagged in the layout, and 15 and 16 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, sViewsWithIds));
    }

    private VoucherBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 in onFieldChange; each cast must
        // match the view the layout places in that slot.
        super(bindingComponent, root, 4
                // QMUIRoundButton actionButton
                , (QMUIRoundButton) bindings[13]
                // LinearLayout bottomInputLayout
                , (LinearLayout) bindings[10]
                // LinearLayout topInputLayout
                , (LinearLayout) bindings[1]
                // LinearLayout llFinishPosition
                , (LinearLayout) bindings[16]
                // RecyclerView recyclerVoucher
                , (RecyclerView) bindings[15]
        );
        actionButton.setTag(null);

        bottomInputLayout.setTag(null);

        topInputLayout.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.finishLayout = (LinearLayout) bindings[11];
        this.finishLayout.setTag(null);

        this.rejectReasonText = (TextView) bindings[12];
        this.rejectReasonText.setTag(null);

        this.confirmButton = (QMUIRoundButton) bindings[14];
        this.confirmButton.setTag(null);

        this.firstEditText = (DelEditText) bindings[2];
        this.firstEditText.setTag(null);

        this.firstLabel = (TextView) bindings[3];
        this.firstLabel.setTag(null);

        this.secondEditText = (DelEditText) bindings[4];
        this.secondEditText.setTag(null);

        this.secondLabel = (TextView) bindings[5];
        this.secondLabel.setTag(null);

        this.thirdEditText = (DelEditText) bindings[6];
        this.thirdEditText.setTag(null);

        this.thirdLabel = (TextView) bindings[7];
        this.thirdLabel.setTag(null);

        this.fourthEditText = (DelEditText) bindings[8];
        this.fourthEditText.setTag(null);

        this.fourthLabel = (TextView) bindings[9];
        this.fourthLabel.setTag(null);

        setRootTag(root);
        // Starts with a full rebind so every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((MyOwnerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed because 0x100 is part of every mask in executeBindings.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 are the message, loading and type LiveData registered in executeBindings
        // (the type one is handled by onChangeCount); id 2 is the view model from setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeMessage((MutableLiveData) object, fieldId);
            case 1:
                return onChangeLoading((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModel((MyOwnerViewModel) object, fieldId);
            case 3:
                return onChangeCount((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessage(MutableLiveData<String> Message, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(MyOwnerViewModel ViewModel, int fieldId) {
        // Field 0 refreshes everything that reads the view model. Property 18 refreshes the first
        // pair (mask 0x114), 35 the second (0x124), 28 the third (0x144) and 1 the fourth (0x184);
        // other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 1: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCount(MutableLiveData<Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(MyOwnerViewModel ViewModel) {
        // Moves observation in slot 2 to the new view model; bit 4 is in every value mask, so
        // every view-model value is re-read.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during the bind are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyOwnerViewModel viewModel = this.viewModel;
        String rejectReasonValue;
        int confirmVisibility;
        int inputVisibility;
        int actionButtonVisibility;
        String viewModelGetCityName;
        String viewModelGetPrice;
        String viewModelGetName;
        String actionButtonText;
        int fourthInputVisibility;
        int finishVisibility;
        String viewModelGetAddress;
        // 0x1ff covers every input bit; with none set, every value takes its default and no view
        // changes.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x105L) != 0L) {
                LiveData message;
                if (viewModel != null) {
                    message = viewModel.getAdminMarkLive();
                } else {
                    message = null;
                }
                // Re-registering each pass follows whichever LiveData the current view model
                // returns, and stops observing for null.
                updateLiveDataRegistration(0, message);
                // Example: a value of abc gives the fixed prefix followed by abc; if the LiveData
                // or its value is null, string concatenation appends the four letters null.
                rejectReasonValue = "拒绝原因：" + (message != null ? (String) message.getValue() : null);
            } else {
                rejectReasonValue = null;
            }
            // Loading or type changes (mask 0x10e) recompute the fourth edit text's visibility;
            // the views that depend only on type need mask 0x10c, tested below.
            if ((dirtyFlags & 0x10eL) != 0L) {
                LiveData loading;
                LiveData type;
                if (viewModel != null) {
                    loading = viewModel.getLoadingLive();
                    type = viewModel.getTypeLive();
                } else {
                    loading = null;
                    type = null;
                }
                updateLiveDataRegistration(1, loading);
                updateLiveDataRegistration(3, type);
                Boolean loadingValue = loading != null ? (Boolean) loading.getValue() : null;
                Integer typeValue;
                if (type != null) {
                    typeValue = (Integer) type.getValue();
                } else {
                    typeValue = null;
                }
                // safeUnbox maps a null loading value to false.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
                if (viewModel != null) {
                    // getButtonVisibility receives the raw Integer, so a null type reaches it
                    // unchanged.
                    fourthInputVisibility = viewModel.getButtonVisibility(isLoading, typeValue);
                } else {
                    fourthInputVisibility = 0;
                }
                long typeDirty = dirtyFlags & 0x10cL;
                if (typeDirty != 0L) {
                    // A null type unboxes to 0, which matches neither 2 nor 3.
                    int typeInt = ViewDataBinding.safeUnbox(typeValue);
                    if (viewModel != null) {
                        actionButtonVisibility = viewModel.visibilityOf(typeInt);
                        actionButtonText = viewModel.getButtonText(typeInt);
                    } else {
                        actionButtonVisibility = 0;
                        actionButtonText = null;
                    }
                    boolean isTypeThree = typeInt == 3;
                    boolean isTypeTwo = typeInt == 2;
                    if (typeDirty != 0L) {
                        dirtyFlags |= isTypeThree ? 0x1000L : 0x800L;
                    }
                    if ((dirtyFlags & 0x10cL) != 0L) {
                        if (isTypeTwo) {
                            dirtyFlags |= 0x400L | 0x4000L;
                        } else {
                            dirtyFlags |= 0x200L | 0x2000L;
                        }
                    }
                    // Example: type 2 shows the confirm button and the four labels and hides both
                    // input layouts and the first three edit texts. Type 3 shows the finish layout
                    // as well as the inputs. Any other value, including null, shows only the
                    // inputs.
                    finishVisibility = isTypeThree ? View.VISIBLE : View.GONE;
                    confirmVisibility = isTypeTwo ? View.VISIBLE : View.GONE;
                    inputVisibility = isTypeTwo ? View.GONE : View.VISIBLE;
                } else {
                    // These zeros are never applied: the views they feed are set only under mask
                    // 0x10c, which is exactly the case this branch excludes.
                    actionButtonVisibility = 0;
                    inputVisibility = 0;
                    confirmVisibility = 0;
                    finishVisibility = 0;
                    actionButtonText = null;
                }
            } else {
                actionButtonVisibility = 0;
                inputVisibility = 0;
                fourthInputVisibility = 0;
                confirmVisibility = 0;
                finishVisibility = 0;
                actionButtonText = null;
            }
            // Each text pair is re-read only on its own property bit, a view-model change or a
            // full rebind.
            if ((dirtyFlags & 0x184L) != 0L && viewModel != null) {
                viewModelGetAddress = viewModel.getAddress();
            } else {
                viewModelGetAddress = null;
            }
            if ((dirtyFlags & 0x144L) != 0L && viewModel != null) {
                viewModelGetPrice = viewModel.getPrice();
            } else {
                viewModelGetPrice = null;
            }
            if ((dirtyFlags & 0x114L) != 0L && viewModel != null) {
                viewModelGetName = viewModel.getName();
            } else {
                viewModelGetName = null;
            }
            if ((dirtyFlags & 0x124L) != 0L && viewModel != null) {
                // Holds the result of getTel, which feeds the second edit text and its label.
                viewModelGetCityName = viewModel.getTel();
            } else {
                viewModelGetCityName = null;
            }
        } else {
            viewModelGetCityName = null;
            rejectReasonValue = null;
            actionButtonVisibility = 0;
            inputVisibility = 0;
            actionButtonText = null;
            viewModelGetPrice = null;
            viewModelGetName = null;
            finishVisibility = 0;
            confirmVisibility = 0;
            fourthInputVisibility = 0;
            viewModelGetAddress = null;
        }

        // When this mask is set, the values come from the typeDirty branch, which tests the same
        // bits.
        if ((dirtyFlags & 0x10cL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.bottomInputLayout.setVisibility(inputVisibility);
            this.topInputLayout.setVisibility(inputVisibility);
            this.finishLayout.setVisibility(finishVisibility);
            this.confirmButton.setVisibility(confirmVisibility);
            this.firstEditText.setVisibility(inputVisibility);
            this.firstLabel.setVisibility(confirmVisibility);
            this.secondEditText.setVisibility(inputVisibility);
            this.secondLabel.setVisibility(confirmVisibility);
            this.thirdEditText.setVisibility(inputVisibility);
            this.thirdLabel.setVisibility(confirmVisibility);
            this.fourthLabel.setVisibility(confirmVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rejectReasonText, rejectReasonValue);
        }
        // Each value goes to both an edit text and its label, so whichever one is visible shows
        // the same text.
        if ((dirtyFlags & 0x114L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, viewModelGetName);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // two-way bindings are attached once, on the full rebind
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, thirdInputWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthEditText, null, null, null, fourthInputWatcher);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelGetCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, viewModelGetCityName);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEditText, viewModelGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, viewModelGetPrice);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthEditText, viewModelGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLabel, viewModelGetAddress);
        }
        // Only the fourth edit text depends on loading as well as type, through
        // getButtonVisibility.
        if ((dirtyFlags & 0x10eL) != 0L) {
            this.fourthEditText.setVisibility(fourthInputVisibility);
        }
    }
}
