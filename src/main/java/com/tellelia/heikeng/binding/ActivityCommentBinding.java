/*
 * Binds the comment screen: the comment button and list are passed to the base class, and the
 * content field is bound both ways to a CommentViewModel. A new view model, or a change to its
 * property 18, sets bit 0x1 and requests a rebind, which rewrites the field from getContent. Edits
 * flow back through contentInputWatcher into setContent.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.CommentViewModel;

/**
 * Binding of activity_comment.
 */
public class ActivityCommentBinding extends CommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_button, 1);
        sViewsWithIds.put(R.id.comment_list, 2);
        sViewsWithIds.put(R.id.et_content, 3);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;
    private final EditText contentInput;
    // pushes the typed text back into the view model; executeBindings shows the model's content (two-way binding)
    private final InverseBindingListener contentInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel is read when the text changes, so a model set after the watcher went on
            // still receives edits; with no model set, they stay in the view.
            if (viewModel != null) viewModel.setContent(TextViewBindingAdapter.getTextString(contentInput));
        }
    };

    public ActivityCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, then the button, the list and the content field at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the view model.
        super(bindingComponent, root, 1
            , (QMUIRoundButton) bindings[1]
            , (RecyclerView) bindings[2]
        );
        contentInput = (EditText) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; both blocks of executeBindings test it, so the field is
            // refilled and the watcher is installed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommentViewModel viewModel) {
        // Watches slot 0 on the new model so its changes reach onFieldChange; passing null drops
        // the watch on the old model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model itself (0) or its content (18) changed
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 18)) {
            // The whole-model case and property 18 share bit 0x1, the one bit that refreshes the
            // content field.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers a new model, a content change or a full rebind. setText leaves the field
        // alone if its text already matches, so an edit echoed back from setContent does not fire
        // the watcher again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(contentInput, viewModel != null ? viewModel.getContent() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind installs the watcher, so swapping the view model keeps the
            // existing one.
            TextViewBindingAdapter.setTextWatcher(contentInput, null, null, null, contentInputWatcher);
        }
    }
}
