/*
 * Binds a layout that has no variables and no observed fields. Construction locates the root and
 * three views that carry ids only, and executeBindings just clears the pending flag.
 */
package com.tellelia.heikeng.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;

public class VideoChatBinding extends ActivityVideoChatViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_video_chat_view, 1);
        viewsWithIds.put(R.id.remote_video_view_container, 2);
        viewsWithIds.put(R.id.quick_tips_when_use_agora_sdk, 3);
    }

    private final LinearLayout rootLayout2;

    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public VideoChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the bound root at 0 and the three id-only views at 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private VideoChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a source to dispatch.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (FrameLayout) bindings[2]
        );

        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. Clearing the flag makes hasPendingBindings report
        // false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
