/*
 * Binds a profile-editing screen to a PersonalInfoVModel. etName and phoneInput mirror
 * getName/setName and getRealName/setRealName, and codeText mirrors the mobile LiveData in both
 * directions. ivAvatar loads the avatar LiveData, tvGender shows the user's nickname, and tvGender
 * and tvBirthday are hidden once the user isRegistWx. Observed slots are user LiveData (0), view
 * model (1), mobile LiveData (2) and avatar LiveData (3). Their callbacks set dirtyFlags bits that
 * executeBindings consumes. Bit 0x40 from invalidateAll refreshes everything and attaches three
 * watchers and three click listeners, whose taps return through onItemClick.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.viewmodel.PersonalInfoVModel;
import com.torverio.base.widget.DelEditText;

public class ProfileEditBinding extends PersonalInfoBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Reads phoneInput and stores the text with setRealName; attached only on a full refresh
     * (0x40).
     */
    private InverseBindingListener accountWatcher;

    /**
     * Writes codeText into the mobile LiveData with setValue; because slot 2 observes that same
     * LiveData, the write comes back as bit 0x4 and codeText is set again to the typed value.
     */
    private InverseBindingListener codeWatcher;

    private InverseBindingListener nicknameWatcher;

    /**
     * Pending-work bits: 0x1 user LiveData, 0x2 view model replaced, 0x4 mobile LiveData, 0x8
     * avatar LiveData, 0x10 view model field 18, 0x20 field 30, 0x40 full refresh.
     */
    private long dirtyFlags;

    private final View.OnClickListener agreementClickListener;

    private final View.OnClickListener submitClickListener;

    private final View.OnClickListener passwordClickListener;

    private final TextView codeText;

    private final LinearLayout agreementLayout;

    private final QMUIRoundButton submitButton;

    private final DelEditText phoneInput;

    private final LinearLayout passwordLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array with the tagged views of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots; views at indices 0, 1, 2, 7 and 8 go to the parent,
        // which holds etName, ivAvatar, llAvatar, tvGender and tvBirthday.
        super(bindingComponent, root, 4, (DelEditText) bindings[2], (QMUIRadiusImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[8]);
        this.accountWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the edited account back into the view model
                String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.phoneInput);
                PersonalInfoVModel viewModel = ProfileEditBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.setRealName(text);
                }
            }
        };
        this.codeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the edited code text back into the view model's live data
                String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.codeText);
                PersonalInfoVModel viewModel = ProfileEditBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> viewModelCodeText = viewModel.getMobileData();
                    if (viewModelCodeText != null) {
                        viewModelCodeText.setValue(text);
                    }
                }
            }
        };
        this.nicknameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the edited nickname back into the view model
                String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.etName);
                PersonalInfoVModel viewModel = ProfileEditBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.setName(text);
                }
            }
        };
        this.dirtyFlags = -1L;
        this.etName.setTag(null);
        this.ivAvatar.setTag(null);
        this.llAvatar.setTag(null);
        this.phoneInput = (DelEditText) bindings[3];
        this.phoneInput.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.codeText = (TextView) bindings[5];
        this.codeText.setTag(null);
        this.agreementLayout = (LinearLayout) bindings[6];
        this.agreementLayout.setTag(null);
        this.submitButton = (QMUIRoundButton) bindings[9];
        this.submitButton.setTag(null);
        this.tvGender.setTag(null);
        this.tvBirthday.setTag(null);
        setRootTag(root);
        // Positions handed to onItemClick: 1 (passwordLayout) calls openChangeMobile, 2
        // (agreementLayout) toggleWxBinding, 3 (submitButton) saveInfo.
        this.agreementClickListener = new PositionClickListener(this, 2);
        this.submitClickListener = new PositionClickListener(this, 3);
        this.passwordClickListener = new PositionClickListener(this, 1);
        // Replaces the -1 set above with 0x40, which every mask in executeBindings contains.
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
            setViewModel(((PersonalInfoVModel) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PersonalInfoVModel viewModel) {
        // Slot 1 observes the view model; its field notifications 18 and 30 become bits 0x10 and
        // 0x20 in onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in every value mask, so a new view model rereads all values; the listeners,
            // tied to 0x40, stay as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalInfoVModel viewModel = this.viewModel;
        String userNickname = null;
        String codeTextValue = null;
        String avatar = null;
        String account = null;
        String nickname = null;
        int registWxVisibility = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
            // The user block runs on a user change (0x1), a new view model (0x2) or a full
            // refresh.
            if ((dirtyFlags & 0x43L) != 0) {
                LiveData<User> viewModelUser = null;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUserData();
                }
                updateLiveDataRegistration(0, viewModelUser);

                User user = null;
                if (viewModelUser != null) {
                    user = viewModelUser.getValue();
                }

                Boolean registWx = null;
                if (user != null) {
                    userNickname = user.nickname;
                    registWx = user.isRegistWx();
                }

                // safeUnbox turns a missing user or a null isRegistWx into false. Example:
                // registWx true gives GONE; null or false gives VISIBLE.
                boolean isRegistWx = ViewDataBinding.safeUnbox(registWx);
                if (isRegistWx) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }

                // hidden once the user is registered with WeChat
                registWxVisibility = isRegistWx ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x46L) != 0) {
                LiveData<String> viewModelCodeText = null;
                if (viewModel != null) {
                    viewModelCodeText = viewModel.getMobileData();
                }
                // Slot 2 observes the mobile LiveData; its changes are handled by
                // onChangeAccountText, which sets 0x4.
                updateLiveDataRegistration(2, viewModelCodeText);

                if (viewModelCodeText != null) {
                    codeTextValue = viewModelCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData<String> viewModelAvatar = null;
                if (viewModel != null) {
                    viewModelAvatar = viewModel.getAvatarData();
                }
                // Slot 3 observes the avatar LiveData; its changes are handled by
                // onChangeCodeText, which sets 0x8.
                updateLiveDataRegistration(3, viewModelAvatar);

                if (viewModelAvatar != null) {
                    avatar = viewModelAvatar.getValue();
                }
            }
            // getRealName is a plain getter, reread only on a new view model, on a full refresh or
            // when the view model notifies field 30.
            if ((dirtyFlags & 0x62L) != 0 && viewModel != null) {
                account = viewModel.getRealName();
            }
            // getName is reread only on a new view model, on a full refresh or when the view model
            // notifies field 18.
            if ((dirtyFlags & 0x52L) != 0 && viewModel != null) {
                nickname = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.etName, nickname);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers and click listeners are final per instance, so they are installed once, on
            // a full refresh.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, nicknameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, accountWatcher);
            this.passwordLayout.setOnClickListener(passwordClickListener);
            TextViewBindingAdapter.setTextWatcher(this.codeText, null, null, null, codeWatcher);
            this.agreementLayout.setOnClickListener(agreementClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // avatar is null when there is no view model or no avatar LiveData, and is passed on
            // unchanged with a null third argument.
            ImageBindingAdapter.loadImage(this.ivAvatar, avatar, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, account);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, codeTextValue);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Text and both visibilities share the user mask 0x43, so they always change in the
            // same pass.
            TextViewBindingAdapter.setText(this.tvGender, userNickname);
            this.tvGender.setVisibility(registWxVisibility);
            this.tvBirthday.setVisibility(registWxVisibility);
        }
    }

    public void invalidateAll() {
        // 0x40 marks every binding as dirty
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(PersonalInfoVModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; 18 rereads the name and 30 the real name; any
        // other field is ignored.
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
            return true;
        }
        else if (fieldId == 18) {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
            return true;
        }
        else if (fieldId == 30) {
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeText(MutableLiveData<String> CodeText, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountText(MutableLiveData<String> AccountText, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
            return true;
        }
        return false;
    }

    private boolean onChangeUser(MutableLiveData<User> User, int fieldId) {
        if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // A click made while no view model is set does nothing; unknown positions are ignored.
        switch (position) {
            case 1: {
                PersonalInfoVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openChangeMobile();
                }
                break;
            }
            case 2: {
                PersonalInfoVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleWxBinding();
                }
                break;
            }
            case 3: {
                PersonalInfoVModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.saveInfo();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order here puts the user LiveData at 0 and the view model at 1, matching the
        // updateLiveDataRegistration and updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeUser(((MutableLiveData<User>) object), fieldId);
            case 1 :
                return onChangeViewModel(((PersonalInfoVModel) object), fieldId);
            case 2 :
                return onChangeAccountText(((MutableLiveData<String>) object), fieldId);
            case 3 :
                return onChangeCodeText(((MutableLiveData<String>) object), fieldId);
        }
        return false;
    }
}
