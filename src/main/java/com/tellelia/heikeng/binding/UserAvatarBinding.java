/*
 * Loads a ListUser's avatar into one image view; the other views with ids are only located and
 * passed to the base type. setUser, or setVariable with id 14, stores the user, sets bit 0x1 and
 * requests a rebind, and executeBindings loads the image when that bit or the invalidate bit 0x2
 * is set. No observable slots are used (the 0 passed to the base constructor), so changes inside a
 * ListUser are not picked up until setUser is called again.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ListUser;

public class UserAvatarBinding extends ItemAvatarToBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // img_to and tv_number take slots 2 and 3; slot 0 is the root container and slot 1 the
        // avatar.
        sViewsWithIds.put(R.id.img_to, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
    }

    public UserAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets only 0x2, which passes the 0x3 test, so the first pass runs loadImage even before
        // any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 14 is accepted as the user; any other id returns false.
            if (14 == variableId) {
                setUser((ListUser) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setUser(@Nullable ListUser User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered there is nothing to route, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a bit set while this pass runs is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        ListUser user = this.user;

        if ((dirtyFlags & 0x3L) != 0) {
                // read user.avatar
                userAvatar = user == null? null : user.getAvatar();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user, a null URL is passed to ImageBindingAdapter.loadImage.
            ImageBindingAdapter.loadImage(this.avatar, userAvatar, null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
