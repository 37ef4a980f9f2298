/*
 * Binds one WxMsgList record to a row with an avatar image and a name text. setItem marks 0x2 and
 * requests a rebind. On 0x2 or 0x4, executeBindings reads the avatar and name, passes the avatar
 * to ImageBindingAdapter.loadImage and sets the name on the text view. setViewModel only stores
 * its argument.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.model.WxMsgList;
import com.tellelia.heikeng.viewmodel.WxMsgVModel;

public class WxMsgItemBinding extends WxMsgItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is a view model change, 0x2 a new item and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1;

    public WxMsgItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are three bound views and no id-only views: the root at 0, the avatar at 1 and the
        // name at 2. The last two go to the superclass, which is why avatarImage and nameText are
        // used here without local fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WxMsgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (QMUIRadiusImageView) bindings[1]
                , (TextView) bindings[2]
        );
        avatarImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 41 routes to setViewModel and id 14 to setItem; other ids return false.
        if (41 == variableId) {
            setViewModel((WxMsgVModel) variable);
        } else if (14 == variableId) {
            setItem((WxMsgList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(WxMsgList Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WxMsgVModel ViewModel) {
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((WxMsgVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WxMsgVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // This bit lies outside the 0x6 mask, so a view model change alone redraws
                    // neither view.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        String itemName = null;
        String itemAvatar = null;
        WxMsgList item = mItem;

        // A null item leaves both values null, so the image loader and the name view are both
        // given null instead of keeping an earlier record's data.
        if ((dirtyFlags & 0x6L) != 0) {
            // read item != null
            if (item != null) {
                // read item.avatar
                itemAvatar = item.getAvatar();
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, itemAvatar, null);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
}
