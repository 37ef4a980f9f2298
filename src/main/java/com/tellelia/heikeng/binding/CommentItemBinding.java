/*
 * Binds one comment row: a PingLun's author avatar, author name and creation time go into three
 * views, and two more views are only located and passed to the base type. setComment, or
 * setVariable with id 14, stores the comment, sets dirty bit 0x2 and requests a rebind.
 * executeBindings later takes and clears the bits under the lock; when bit 0x2 or the invalidate
 * bit 0x4 is set, it reads the nested fields and writes all three views. The handler is only
 * stored, and its bit 0x1 is in no mask tested in executeBindings, so a handler change alone
 * leaves the views as they are.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.PingLun;
import com.tellelia.heikeng.view.DisplayTextView;
import com.tellelia.heikeng.view.nine.NineGridTestLayout;
import com.tellelia.heikeng.viewmodel.EvaluateViewModel;

public class CommentItemBinding extends ItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with these ids land at slots 4 and 5 of the array from mapBindings; slots 0 to 3
        // hold the root and the three bound views read in the private constructor.
        sViewsWithIds.put(R.id.display_tv, 4);
        sViewsWithIds.put(R.id.layout_nine_grid, 5);
    }
    // views
    @NonNull
    private final QMUIRadiusImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (DisplayTextView) bindings[4]
            , (NineGridTestLayout) bindings[5]
            , (QMUIRoundLinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.mboundView1 = (QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This sets only bit 0x4, replacing the all-ones start value of mDirtyFlags; 0x4 passes
        // the 0x6 test in executeBindings, so the first pass fills all three views even before a
        // comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Id 41 is taken as the handler and 14 as the comment; any other id returns false so
            // the caller knows it was not accepted.
            if (41 == variableId) {
                setHandler((EvaluateViewModel) variable);
            }
            else if (14 == variableId) {
                setComment((PingLun) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable PingLun Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable EvaluateViewModel Handler) {
        // Only stored: no dirty bit, registration or rebind request follows.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; a change there with field id 0 sets bit 0x1 and returns true,
        // and other field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((EvaluateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(EvaluateViewModel Handler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Copying and clearing under the same lock the setters use keeps any bit raised during
            // this pass for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentUserinfoAvatar = null;
        java.lang.String commentCreateTime = null;
        PingLun.Userinfo commentUserinfo = null;
        java.lang.String commentUserinfoName = null;
        PingLun comment = this.comment;

        // 0x6 is the comment bit 0x2 plus invalidate 0x4. A null comment leaves userinfo null, and
        // a null userinfo leaves avatar and name null, so each view then receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (comment != null) {
                // read comment.userinfo
                commentUserinfo = comment.getUserinfo();
                // read comment.create_time
                commentCreateTime = comment.getCreate_time();
            }

            if (commentUserinfo != null) {
                // read comment.userinfo.avatar
                commentUserinfoAvatar = commentUserinfo.getAvatar();
                // read comment.userinfo.name
                commentUserinfoName = commentUserinfo.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.mboundView1, commentUserinfoAvatar, null);
            TextViewBindingAdapter.setText(this.mboundView2, commentUserinfoName);
            TextViewBindingAdapter.setText(this.mboundView3, commentCreateTime);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): comment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
