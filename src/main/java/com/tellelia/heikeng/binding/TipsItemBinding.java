/*
 * Binds one tip row: the TipsItem's name and district go into two text views, and a tap on the
 * root row calls selectTips on a ChooseMapAddressVModel. The dirty bits are 0x1 for the view
 * model, 0x2 for the item and 0x4 for a full refresh. The click listener is attached only on a
 * full-refresh pass, while the texts are rewritten for 0x2 or 0x4. The view model is observed in
 * slot 0, so its notifications also set 0x1, although no view reads it.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel;

public class TipsItemBinding extends ItemTipsBinding implements PositionClickListener.ItemClickCallback
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long mDirtyFlags = -1L;
    private final LinearLayout llRoot;
    private final TextView tvDistrict;
    /**
     * One listener, created in the constructor and attached to llRoot only when bit 0x4 is set.
     */
    private final View.OnClickListener mCallback;

    public TipsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root, the TextView handed to the superclass, and tvDistrict.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TipsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[1]);
        llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag( null );
        tvDistrict = (TextView) bindings[2];
        this.tvDistrict.setTag( null );
        // mTextView is a superclass field and receives the item's name in executeBindings.
        this.mTextView.setTag( null );
        setRootTag( root );
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Starts with only the full-refresh bit, so the first pass attaches the listener and fills
        // both texts.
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
        // 41: viewModel, 14: tipsItem
        if (41 == variableId) {
            setViewModel( (com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel) variable );
        }
        else if (14 == variableId) {
            setTipsItem( (com.tellelia.heikeng.model.bean.TipsItem) variable );
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel ViewModel) {
        // Slot 0 observes the new view model, and its notifications arrive as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( 41 );
        super.requestRebind();
    }

    @Override
    public void setTipsItem(com.tellelia.heikeng.model.bean.TipsItem TipsItem) {
        // The TipsItem is not observed, so changes inside the same instance show only after it is
        // set again.
        this.mTipsItem = TipsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 14 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModel( (ChooseMapAddressVModel) object, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModel(ChooseMapAddressVModel ViewModel, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel viewModel = mViewModel;
        com.tellelia.heikeng.model.bean.TipsItem tipsItem = mTipsItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only the view model is checked, so a null tipsItem is still passed to selectTips.
        if (viewModelJavaLangObjectNull) {
            viewModel.selectTips(tipsItem);
        }
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshots and clears the bits under the lock so that changes made during the pass
            // trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String tipsItemGetDistrict = null;
        com.tellelia.heikeng.model.bean.TipsItem tipsItem = mTipsItem;
        java.lang.String tipsItemGetName = null;

        // Item fields are read for an item change or a full refresh. A change to the view model
        // alone (0x1) writes nothing, because no view depends on it.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves both strings null, which clears the two texts.
                if (tipsItem != null) {
                    // read tipsItem.getName()
                    tipsItemGetName = tipsItem.getName();
                    // read tipsItem.getDistrict()
                    tipsItemGetDistrict = tipsItem.getDistrict();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only during a full refresh; later passes keep the listener that is already
            // set.
            this.llRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistrict, tipsItemGetDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView, tipsItemGetName);
        }
    }

    public void invalidateAll()
    {
        synchronized(this) {
            // Replaces all bits with 0x4, which also falls inside the 0x6 mask, so the texts are
            // rewritten too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
