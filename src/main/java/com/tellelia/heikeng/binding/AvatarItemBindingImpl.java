/*
 * Binds a ListUser to a list row whose avatar image is loaded from the user's avatar URL; two more
 * views, found by id, are exposed through the base class but not bound here. setUser stores the
 * user and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings reads the avatar
 * and calls ImageBindingAdapter.loadImage when either bit is set.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ListUser;

public class AvatarItemBindingImpl extends AvatarItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions get fixed slots: img_to goes to slot 2 and
        // tv_number to slot 3, after the root in 0 and the avatar in 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_to, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
    }

    public AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.avatarImage.setTag(null);
        this.itemLayout.setTag(null);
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
            // 14: item
            if (14 == variableId) {
                setUser((ListUser) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(ListUser user) {
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        ListUser user = this.user;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves userAvatar null, so loadImage is still called, with a null
                // URL.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, userAvatar, null);
        }
    }
    /**
     * Though declared last, this initialiser runs before the constructor body, so all bits are set
     * until invalidateAll narrows them to 0x2, and hasPendingBindings stays true until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
