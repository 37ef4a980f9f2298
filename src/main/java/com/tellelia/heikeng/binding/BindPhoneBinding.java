/*
 * Keeps a phone-binding form in step with an UnbindWxViewModel. mobileText shows the mobile of the
 * user LiveData. codeInput mirrors getPassword/setPassword in both directions, and sendCodeText
 * shows the SMS code text LiveData. Changes from the view model (slot 0), the SMS code LiveData
 * (slot 1) and the user LiveData (slot 2) reach onFieldChange, which sets bits in dirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. Bit 0x10 from invalidateAll refreshes everything and also attaches the text watcher and
 * the two click listeners, whose taps return through onItemClick.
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
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.viewmodel.UnbindWxViewModel;
import com.torverio.base.widget.DelEditText;

public class BindPhoneBinding extends UnbindWxBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Reads codeInput and stores the text with setPassword; executeBindings attaches it only when
     * bit 0x10 is set.
     */
    private InverseBindingListener phoneWatcher;

    /**
     * Pending-work bits: 0x1 view model replaced, 0x2 SMS code LiveData changed, 0x4 user LiveData
     * changed, 0x8 view model notified field 3, 0x10 full refresh; outside the constructor it is
     * read and written only under synchronized(this).
     */
    private long dirtyFlags;

    private final View.OnClickListener sendCodeClickListener;

    private final View.OnClickListener submitClickListener;

    private final TextView mobileText;

    private final QMUIRoundButton submitButton;

    private final LinearLayout rootLayout;

    private final TextView sendCodeText;

    private final DelEditText codeInput;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array with the tagged views; both lookup tables are null, so
        // there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots, matching the localFieldId cases 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the edited input back into the view model
                String text = TextViewBindingAdapter.getTextString(BindPhoneBinding.this.codeInput);
                UnbindWxViewModel viewModel = BindPhoneBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.setPassword(text);
                }
            }
        };
        this.dirtyFlags = -1L;
        this.codeInput = (DelEditText) bindings[2];
        // Each tag is cleared once mapBindings has used it to find the view.
        this.codeInput.setTag(null);
        this.mobileText = (TextView) bindings[1];
        this.mobileText.setTag(null);
        this.sendCodeText = (TextView) bindings[3];
        this.sendCodeText.setTag(null);
        this.submitButton = (QMUIRoundButton) bindings[4];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The second argument is the position later handed to onItemClick: 2 submits, 1 requests
        // an SMS code.
        this.submitClickListener = new PositionClickListener(this, 2);
        this.sendCodeClickListener = new PositionClickListener(this, 1);
        // Overwrites the -1 set above with 0x10 alone; every mask tested in executeBindings
        // contains 0x10, so the first pass refreshes all views.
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
            setViewModel(((UnbindWxViewModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UnbindWxViewModel viewModel) {
        // Moves observation of slot 0 to the new view model so its field notifications reach
        // onChangeViewModel; passing null stops observing the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 appears in the password, SMS code and user masks, so a new view model rereads
            // all three values but does not reattach the listeners, which need 0x10.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnbindWxViewModel viewModel = this.viewModel;
        String password = null;
        String smsCodeText = null;
        String mobile = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The password is a plain getter, reread only on a new view model, on view model field
            // 3 (0x8) or on a full refresh.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                password = viewModel.getPassword();
            }
            if ((dirtyFlags & 0x13L) != 0) {
                LiveData<String> viewModelSmsCodeText = null;
                if (viewModel != null) {
                    viewModelSmsCodeText = viewModel.getSmsCodeText();
                }
                // Registering slot 1 on every pass makes a LiveData object swapped in by the view
                // model the one that is observed; null stops observation.
                updateLiveDataRegistration(1, viewModelSmsCodeText);

                if (viewModelSmsCodeText != null) {
                    smsCodeText = viewModelSmsCodeText.getValue();
                }
            }
            // Example: the user LiveData emits, onFieldChange(2, …, 0) calls onChangeUser, which
            // sets 0x4; here 0x4 & 0x15 is nonzero so mobile is read, while 0x19 and 0x13 give
            // zero, so password and SMS text are left alone.
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<User> viewModelUser = null;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                }
                updateLiveDataRegistration(2, viewModelUser);

                User user = null;
                if (viewModelUser != null) {
                    user = viewModelUser.getValue();
                }

                if (user != null) {
                    // With no view model, no LiveData or no user, mobile stays null and mobileText
                    // is cleared.
                    mobile = user.mobile;
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mobileText, mobile);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, password);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher and both listeners are final per instance, so they are set only on a
            // full refresh and survive view model changes.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, phoneWatcher);
            this.submitButton.setOnClickListener(submitClickListener);
            this.sendCodeText.setOnClickListener(sendCodeClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, smsCodeText);
        }
    }

    public void invalidateAll() {
        // 0x10 marks every binding as dirty
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(UnbindWxViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; field id 3 sets only 0x8, which rereads the
        // password; any other field is ignored.
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
            return true;
        }
        else if (fieldId == 3) {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeText(MutableLiveData<String> CodeText, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeUser(MutableLiveData<User> User, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Positions other than 1 and 2 are ignored, as is any click made while no view model is
        // set.
        switch (position) {
            case 1: {
                UnbindWxViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getSmsCode(((long) (1)));
                }
                break;
            }
            case 2: {
                UnbindWxViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration; true reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(((UnbindWxViewModel) object), fieldId);
            case 1 :
                return onChangeCodeText(((MutableLiveData<String>) object), fieldId);
            case 2 :
                return onChangeUser(((MutableLiveData<User>) object), fieldId);
        }
        return false;
    }
}
