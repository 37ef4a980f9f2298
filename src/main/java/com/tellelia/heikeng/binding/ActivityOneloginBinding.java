/*
 * Binds the one-tap login layout and routes a button tap to the view model. The constructor
 * creates a single click callback with id 1, and the first full rebind puts it on codeButton. A
 * tap reaches onItemClick through that callback, which calls openLoginPage on the current model.
 * The model is registered as local field 0, so a change to all its properties marks the 0x1 bit,
 * yet the pass itself only reacts to the full-rebind bit.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.generated.callback.OnClickListener;
import com.tellelia.heikeng.viewmodel.LoginViewModel;

/**
 * Binding of activity_onelogin: the WeChat button opens the view model's login page.
 */
public class ActivityOneloginBinding extends OneLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_one_click_login, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.btn_wx_login, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_change, 6);
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    // bits: 0x1 viewModel, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ActivityOneloginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOneloginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the view model. Binding slot 0, the
        // root, is also handed in as the ConstraintLayout.
        super(bindingComponent, root, 1
            , (QMUIRoundButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (QMUIRadiusImageView) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Created once and reused; the source id 1 is the value that onItemClick switches on.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Moves the property-change subscription from the old model to the new one, or drops it
        // when the new model is null.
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
        // Field id 0 means every property changed; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        LoginViewModel vm = viewModel;
        // The listener is set only when the full-rebind bit 0x2 is present, which follows
        // invalidateAll. Setting a new model (0x1 alone) leaves the listener in place, and it
        // needs no reset because the callback reads viewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.codeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        LoginViewModel vm = viewModel;
        // With no model attached, the tap does nothing.
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                vm.openLoginPage();
                break;
        }
    }
}
