/*
 * Binds one message row: title and creation time from a MsgList go into two text views, and an
 * unread marker is shown only when is_read is 0. setMsg, or setVariable with id 14, stores the
 * message, sets bit 0x2 and requests a rebind. executeBindings takes and clears the bits under the
 * lock and rewrites all three views when bit 0x2 or the invalidate bit 0x4 is set. The handler is
 * only stored; its bit 0x1 is in no mask tested there.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.MsgList;
import com.tellelia.heikeng.viewmodel.MsgViewModel;

public class MessageItemBinding extends ItemMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rl_todo and img_icon take slots 4 and 5; slots 0 to 3 hold the container and the three
        // text views passed to the base type.
        sViewsWithIds.put(R.id.rl_todo, 4);
        sViewsWithIds.put(R.id.img_icon, 5);
    }

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (QMUIRoundLinearLayout) bindings[0]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.tvTime.setTag(null);
        this.tvUnread.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets only 0x4, replacing the all-ones start value; it passes the 0x6 test, so the first
        // pass writes all three views.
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
            // Id 14 is taken as the message and 41 as the handler; any other id returns false.
            if (14 == variableId) {
                setMsg((MsgList) variable);
            }
            else if (41 == variableId) {
                setHandler((MsgViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMsg(@Nullable MsgList Msg) {
        this.msg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable MsgViewModel Handler) {
        // No dirty bit or rebind request follows, so a new handler alone does not lead to
        // executeBindings.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((MsgViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(MsgViewModel Handler, int fieldId) {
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
            // Taken and cleared under the lock so a bit set while this pass runs survives to the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msgCreateTime = null;
        int msgIs_read = 0;
        java.lang.String msgTitle = null;
        MsgList msg = this.msg;
        int unreadVisibility = 0;

        // With msg null, msgIs_read stays 0, so the unread marker becomes VISIBLE while both texts
        // are set from null. Example: is_read 1 gives View.GONE, is_read 0 gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (msg != null) {
                // read msg.title
                msgTitle = msg.getTitle();
                // read msg.create_time
                msgCreateTime = msg.getCreate_time();
                // read msg.is_read
                msgIs_read = msg.is_read();
            }

                // read 0 == msg.is_read ? View.VISIBLE : View.GONE
                unreadVisibility = 0 == msgIs_read ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, msgCreateTime);
            this.tvUnread.setVisibility(unreadVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, msgTitle);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): msg
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
