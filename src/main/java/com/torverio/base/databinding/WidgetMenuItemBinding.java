package com.torverio.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torverio.base.R;
import com.torverio.base.widget.tablayout.TabItem;

/**
 * Binding of widget_memu_item: a TabItem's title, colour, icon, icon size, background and selected
 * state; every property change of the item (selection) rebinds it.
 */
public class WidgetMenuItemBinding extends ItemMainMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public WidgetMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WidgetMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (14 == variableId) {
            setItem((TabItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TabItem item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        TabItem item = this.item;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.tvTitle.setText(item.getTitle());
            this.tvTitle.setTextColor(item.getTextColor());
            this.ivIcon.setImageDrawable(item.getIcon());
            if (item.getIconSize() > 0) {
                ViewGroup.LayoutParams lp = this.ivIcon.getLayoutParams();
                lp.width = item.getIconSize();
                lp.height = item.getIconSize();
                this.ivIcon.setLayoutParams(lp);
            }
            if (item.getBackground() != null) {
                getRoot().setBackground(item.getBackground());
            }
            getRoot().setSelected(item.isSelected());
        }
    }
}
