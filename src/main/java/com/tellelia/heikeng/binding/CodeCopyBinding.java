/*
 * Shows the user id from a UserIdViewModel in codeText with a bind: prefix, and observes both the
 * view model and its uid LiveData. Slot 0 holds the view model and slot 1 the LiveData returned by
 * getUidLive; a change to either comes back through onFieldChange as dirty bit 0x1 or 0x2, and
 * invalidateAll sets 0x4. executeBindings rebuilds the text whenever any of the three bits is set.
 * LiveData changes only arrive while a lifecycle owner is set on the binding.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.UserIdViewModel;

public class CodeCopyBinding extends AddMyServerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // img_code and but_copy have ids but no expressions; they fill slots 2 and 3, with the
        // root in 0 and codeText in 1.
        sViewsWithIds.put(R.id.img_code, 2);
        sViewsWithIds.put(R.id.but_copy, 3);
    }
    private final LinearLayout rootLayout;

    public CodeCopyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CodeCopyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the view-model and LiveData observer slots used by
        // updateRegistration and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (QMUIRoundButton) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 41: viewModel
            if (41 == variableId) {
                setViewModel((UserIdViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UserIdViewModel viewModel) {
        // Registering the new view model in slot 0 drops the observer on any previous one before
        // the field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UserIdViewModel) object, fieldId);
            case 1 :
                return onChangeTextData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UserIdViewModel ViewModel, int fieldId) {
        // Only the whole-object change id 0 marks the view model dirty; a notification for a
        // single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextData(MutableLiveData<String> TextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textData = null;
        LiveData textDataGetEValue = null;
        java.lang.String codeTextDataBind = null;
        com.tellelia.heikeng.viewmodel.UserIdViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.uidLive
                    textDataGetEValue = viewModel.getUidLive();
                }
                // Re-registering on every pass moves the slot 1 observer to whatever LiveData the
                // current view model returns, or clears it when that is null.
                updateLiveDataRegistration(1, textDataGetEValue);


                if (textDataGetEValue != null) {
                    // read viewModel.uidLive.value
                    textData = (java.lang.String) textDataGetEValue.getValue();
                }


                // Plain string concatenation: a uid of 42 gives bind:42, while a missing value,
                // LiveData or view model gives bind:null.
                codeTextDataBind = "bind:" + textData;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, codeTextDataBind);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
