/*
 * Holds the views of the video player layout for an ActivityVideoPlayBinding. No view shows a
 * bound value, so executeBindings only clears the pending bits. The root LinearLayout is the one
 * tagged view, and the nine others are found by id and passed to the superclass.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.SimpleViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoPlayerBinding extends  ActivityVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 1 to 9 of the bindings array, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.clickrea, 1);
        sViewsWithIds.put(R.id.exo_play_context_id, 2);
        sViewsWithIds.put(R.id.lay_replay, 3);
        sViewsWithIds.put(R.id.lay_load, 4);
        sViewsWithIds.put(R.id.img_bg, 5);
        sViewsWithIds.put(R.id.avi, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.iv_save, 9);
    }
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 marks a change reported for the view model's slot, and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of views mapped: the root plus the nine listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (AVLoadingIndicatorView) bindings[6]
                , (FrameLayout) bindings[1]
                , (VideoPlayerView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (41 == variableId) {
                setViewModel((com.tellelia.heikeng.viewmodel.SimpleViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.SimpleViewModel viewModel) {
        // Only stores the reference; no bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.SimpleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * _all marks 0x1 and returns true, which makes the base class schedule a rebind. That rebind
     * only clears the bits again.
     */
    private boolean onChangeViewModel(SimpleViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, the pass only zeroes the bits under the lock, so
        // hasPendingBindings reports false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
