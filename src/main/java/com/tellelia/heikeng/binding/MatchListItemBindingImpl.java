/*
 * Binds a match list row to an ActiveList.MatchList, writing its name into a single TextView.
 * setMatchList sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * those bits under the lock, then sets the text when either bit is present, using null when no
 * match list is set. The RecyclerView in the layout is found by id and handed to the superclass;
 * this class never binds it.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ActiveList;

public class MatchListItemBindingImpl extends MatchListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView matchItemDatetimeTextColor;
    private long mDirtyFlags;

    public MatchListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root and the TextView from their tags, and the
        // RecyclerView at index 2 from the id table built in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            this.setMatchList((ActiveList.MatchList) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMatchList(ActiveList.MatchList matchList) {
        this.mMatchList = matchList;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = null;
        final ActiveList.MatchList matchList = mMatchList;
        // The name is read only on a dirty pass that has a match list, so a null match list
        // produces null text.
        if ((dirtyFlags & 0x3L) != 0L && matchList != null) {
            title = matchList.getName();
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(matchItemDatetimeTextColor, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets 0 observable slots, so nothing is observed and this method has no
        // field changes to act on.
        return false;
    }

    private MatchListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the RecyclerView placed by id; its tag is not cleared because it was
        // found without one.
        super(bindingComponent, root, 0x0, (LinearLayout) bindings[0], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        (matchItemDatetimeTextColor = (TextView) bindings[1]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // R.id.recycler_set maps to index 2, which is how mapBindings puts that view into
        // bindings[2].
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.recycler_set, 2);
    }
}
