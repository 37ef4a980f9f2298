/*
 * Binds one Fishpond record to a round row showing its name and a labelled creation time, and
 * turns a tap on the row into a call on a FinishManageVModel. setItem marks 0x2, and setViewModel
 * registers the view model and marks 0x1. executeBindings rewrites the texts on 0x2 or 0x4 and
 * attaches the click listener only on 0x4. A tap reaches onItemClick through the listener built in
 * the constructor, which reads mItem and mViewModel at the moment of the tap.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.viewmodel.FinishManageVModel;

public class FishpondItemBinding extends ItemFinishManageBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Built once with this binding as its callback and position 1, and attached to the root row
     * during the first full-refresh pass.
     */
    private final View.OnClickListener clickListener;
    private final TextView nameText;
    private final TextView createTimeText;
    private long mDirtyFlags = -1;

    public FishpondItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three bound views and no id-only views: slot 0 is the root row, slot 1 the
        // name and slot 2 the creation time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FishpondItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (QMUIRoundLinearLayout) bindings[0]
        );
        rootLayout.setTag(null);
        nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        createTimeText = (TextView) bindings[2];
        this.createTimeText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // The listener must exist before this call, because the pass it triggers attaches the
        // listener to the row.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 41 routes to setViewModel and id 14 to setItem; other ids return false.
        if (41 == variableId) {
            setViewModel((FinishManageVModel) variable);
        } else if (14 == variableId) {
            setItem((Fishpond) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(Fishpond Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FinishManageVModel ViewModel) {
        // Slot 0 is the only observed slot, and registering it again moves observation to the new
        // view model.
        updateRegistration(0x0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FinishManageVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FinishManageVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // This bit lies outside the 0x6 mask, so a view model change alone rewrites
                    // neither text.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        FinishManageVModel viewModel = mViewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        Fishpond item = mItem;

        // Both must be present. A tap before setItem or setViewModel, or after either was set to
        // null, does nothing, and the position argument is not read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if ((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {
            // The values come from the record last passed to setItem, not from the one in place
            // when the listener was attached.
            viewModel.finishWithResult(item.getK_id(), item.getName(), item.getDiaowei());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String createTimeLabel = null;
        String itemGetCreateTime = null;
        String itemGetName = null;
        Fishpond item = mItem;

        // read "发布时间："+item.createTime
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.name
                itemGetName = item.getName();
                // read item.createTime
                itemGetCreateTime = item.getCreate_time();
            }
            // Built on each item or full-refresh pass; a creation time T gives the fixed prefix
            // followed by T.
            createTimeLabel = ("发布时间："+(itemGetCreateTime));
        }
        // Only the full-refresh bit attaches the listener. The listener object never changes, so
        // item changes do not need to attach it again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeText, createTimeLabel);
            TextViewBindingAdapter.setText(this.nameText, itemGetName);
        }
    }
}
