/*
 * Binds one row to a RedList entry: an avatar image, a name, a creation time and the money text
 * with a 元 suffix. Setting the item marks bit 0x2 and requests a rebind. executeBindings then
 * reads the item's user info, money and creation time, carrying null through as null whenever a
 * link in the chain is missing. setHandler only stores the handler, and no view depends on it.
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
import com.tellelia.heikeng.model.RedList;
import com.tellelia.heikeng.viewmodel.RedDetailsViewModel;

public class RedListItemBinding extends ItemRedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is tagged and found by index, none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final QMUIRadiusImageView avatarImage;
    private final TextView nameText;
    private final TextView timeText;
    private final TextView moneyText;

    /**
     * All bits are set initially, so the row counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RedListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RedListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, with slot 0 handled by onChangeHandler; index 0 is the row's root
        // container.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        // Indices 1 to 4 are the remaining tagged views, which is why mapBindings was asked for 5
        // slots.
        this.avatarImage = (QMUIRadiusImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.moneyText = (TextView) bindings[4];
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeHandler(RedDetailsViewModel Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 14 is the item and id 41 the handler; any other id is reported as unhandled.
        if (14 == variableId) {
            setRedItem((RedList) variable);
        }
        else if (41 == variableId) {
            setHandler((RedDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedItem(RedList RedItem) {
        // Only bit 0x2 is added, so executeBindings reruns just the branch that depends on the
        // item.
        this.redItem = RedItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that property 14 changed, then schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHandler(RedDetailsViewModel Handler) {
        // Stores the handler without touching the flags or requesting a rebind.
        this.handler = Handler;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set, and it lies inside mask 0x6, so a full invalidation redraws all
            // four views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeHandler((RedDetailsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and resetting under the lock means an item set during the pass triggers
            // a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String LocalRedItemUserinfoAvatar = null;
        java.lang.String LocalRedItemUserinfoName = null;
        java.lang.String RedItemCreateTime = null;
        com.tellelia.heikeng.model.RedList.UserInfo RedItemUserinfo = null;
        java.lang.String RedItemMoney = null;
        java.lang.String javaLangStringRedItemMoney = null;
        com.tellelia.heikeng.model.RedList RedItem = redItem;
        // 0x6 combines the item bit and the all bit, so a handler change alone (0x1) draws
        // nothing.
        if ((dirtyFlags & 0x6L) != 0) {
            if (RedItem != null) {
                // read redItem.userinfo
                RedItemUserinfo = RedItem.getUserinfo();
                // read redItem.money
                RedItemMoney = RedItem.getMoney();
                // read redItem.create_time
                RedItemCreateTime = RedItem.getCreate_time();
            }
            // A null item or null user info leaves the avatar and name null instead of throwing.
            if (RedItemUserinfo != null) {
                // read redItem.userinfo.avatar
                LocalRedItemUserinfoAvatar = RedItemUserinfo.getAvatar();
                // read redItem.userinfo.name
                LocalRedItemUserinfoName = RedItemUserinfo.getName();
            }
            // joined string
            javaLangStringRedItemMoney = RedItemMoney
            +"元";
        }
        // All four views are written together whenever the item bit or the all bit is set.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(avatarImage, LocalRedItemUserinfoAvatar, null);
            TextViewBindingAdapter.setText(nameText, LocalRedItemUserinfoName);
            TextViewBindingAdapter.setText(timeText, RedItemCreateTime);
            TextViewBindingAdapter.setText(moneyText, javaLangStringRedItemMoney);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): redItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
