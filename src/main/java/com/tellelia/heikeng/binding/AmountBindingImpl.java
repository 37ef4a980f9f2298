/*
 * Shows a balance string from a BalanceViewModel in a single TextView. The presenter is observed
 * in slot 0 and its balance LiveData in slot 1, and a change in either sets a dirty bit and
 * requests a rebind. executeBindings then calls presenter.getBalance() again, re-registers that
 * LiveData and writes its current value to titleText. The presenter is exposed under variable id
 * 41.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.viewmodel.BalanceViewModel;

public class AmountBindingImpl extends ItemBalanceHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;

    // long field: a bit kasar, cuma bisa 64 variable
    private long mDirtyFlags = -1L;

    public AmountBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Two slots: the root layout at 0 and the title text at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private AmountBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Two observed slots: 0 for the view model and 1 for the balance LiveData.
        super(component, view, 2);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 presenter, 0x2 LiveData value, 0x4 full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable BalanceViewModel presenter) {
        // Registering in slot 0 makes the binding listen to the new presenter and drops the
        // listener on the previous one.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;// (long) (1 << 0) = 1L
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int rowId) {
        switch (index) {
            case 0:
                return onChangeViewModel((BalanceViewModel) object, rowId);
            case 1:
                // Slot 1 holds the LiveData registered in executeBindings, and its value changes
                // arrive here.
                return onChangeTextData((MutableLiveData<String>) object, rowId);
        }
        return false;
    }

    private boolean onChangeViewModel(BalanceViewModel viewModel, int i){
        switch (i) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Sets 0x2, which falls inside the 0x7 mask, so a new balance value alone refreshes the text.
     */
    private boolean onChangeTextData(MutableLiveData<String> textData, int i) {
        switch (i) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        if (41 == variableId) {
            setPresenter((BalanceViewModel) obj);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BalanceViewModel presenter = this.presenter;
        LiveData<String> balance2 = null;
        String TextDataGet = null;

        // 0x7 covers all three bits, so any change reads the balance again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (presenter != null) {
                balance2 = presenter.getBalance();
            }
            // Runs even when balance2 is null, which clears slot 1. A new presenter's LiveData
            // replaces the old one here.
            updateLiveDataRegistration(1, balance2);
            if (balance2 != null) {
                // getValue is null until the LiveData has a value, and in that case the text is
                // set to null.
                TextDataGet = balance2.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, TextDataGet);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
