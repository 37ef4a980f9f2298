/*
 * Binds the feedback form: two text fields, a character counter and a submit button. Data flows
 * both ways. executeBindings pushes the model's opinion text, count LiveData and text watcher into
 * the views, while two inverse listeners copy each edit back through setOpinion and
 * setContactInfo. Registration slot 0 watches the model and slot 1 the count LiveData. Their
 * change callbacks set dirty bits that choose which blocks of the next pass run.
 */
package com.tellelia.heikeng.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import com.tellelia.heikeng.viewmodel.OpinionViewModel;
import com.torverio.base.widget.DelEditText;

/**
 * Binding of activity_opinion: the opinion text two-way with the view model's length watcher and
 * counter, the contact two-way, and the submit tap.
 */
public class ActivityOpinionBinding extends OpinionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.et_contact, 3);
        sViewsWithIds.put(R.id.but_submit, 4);
    }
    /**
     * The views are held here instead of in the base class, which receives none.
     */
    @NonNull
    private final EditText etContent;
    @NonNull
    private final TextView tvCount;
    @NonNull
    private final DelEditText etContact;
    @NonNull
    private final QMUIRoundButton butSubmit;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Remembers the watcher last attached to etContent so it can be removed when the model
     * supplies a different one.
     */
    @Nullable
    private TextWatcher mOldTextWatcher;
    /**
     * Fires on edits to etContent and reads viewModel at that moment, so it follows later model
     * swaps without being reinstalled. With no model, the edit is dropped.
     */
    private final InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etContent);
            OpinionViewModel vm = viewModel;
            if (vm != null) {
                vm.setOpinion(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the contact field, writing to setContactInfo.
     */
    private final InverseBindingListener etContactandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etContact);
            OpinionViewModel vm = viewModel;
            if (vm != null) {
                vm.setContactInfo(callbackArg_0);
            }
        }
    };
    // bits: 0x1 viewModel, 0x2 getCountText, 0x4 property 4, 0x8 full rebind
    private long mDirtyFlags = -1;

    public ActivityOpinionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOpinionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the view model and slot 1 for the count LiveData.
        super(bindingComponent, root, 2
        );
        this.etContent = (EditText) bindings[1];
        this.tvCount = (TextView) bindings[2];
        this.etContact = (DelEditText) bindings[3];
        this.butSubmit = (QMUIRoundButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((OpinionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OpinionViewModel viewModel) {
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
                // A new value from the count LiveData arrives with field id 0 and sets bit 0x2.
                return onChangeLive(fieldId, 0x2L);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field id 4 is the one change that marks only the opinion text (bit 0x4) for reapplying.
        if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLive(int fieldId, long bit) {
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
            mDirtyFlags = 0;
        }
        OpinionViewModel vm = viewModel;
        // 0xb is 0x8 | 0x2 | 0x1, so the counter is redone on a full rebind, a new model or a new
        // count value. Re-registering each time moves the observation to the current model's
        // LiveData.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<String> live0 = vm != null ? vm.getCountText() : null;
            updateLiveDataRegistration(1, live0);
            String value0 = live0 != null ? live0.getValue() : null;
            TextViewBindingAdapter.setText(this.tvCount, value0);
        }
        // 0x9 is 0x8 | 0x1, so the watcher is reconsidered only on a full rebind or a model
        // change. Example: switching from model A to B removes A's watcher and adds B's; setting
        // null removes A's and adds none. At most one model watcher ever sits on the field.
        if ((dirtyFlags & 0x9L) != 0) {
            TextWatcher watcher = vm != null ? vm.getTextWatcher() : null;
            if (watcher != mOldTextWatcher) {
                if (mOldTextWatcher != null) {
                    this.etContent.removeTextChangedListener(mOldTextWatcher);
                }
                if (watcher != null) {
                    this.etContent.addTextChangedListener(watcher);
                }
                mOldTextWatcher = watcher;
            }
        }
        // 0xd is 0x8 | 0x4 | 0x1. This runs after the watcher block, so a newly attached watcher
        // also sees this text being set. The adapter skips setting text equal to what is already
        // shown, which keeps the inverse listener from looping.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etContent, vm != null ? vm.getOpinion() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on the full-rebind pass. The first three nulls mean no before, on or
            // after callbacks, only the inverse one.
            TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etContact, null, null, null, etContactandroidTextAttrChanged);
            this.butSubmit.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        OpinionViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Only source id 1, the submit callback, is handled.
        switch (sourceId) {
            case 1:
                vm.submit();
                break;
        }
    }
}
