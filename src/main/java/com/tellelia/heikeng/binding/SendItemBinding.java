/*
 * Binds a list-item layout to a SendBean, writing the bean's title and name into two text views.
 * Nothing inside the bean is observed, so only setBean or invalidateAll refreshes the texts. Bit
 * 0x1 marks a new bean and 0x2 a full invalidation; either bit runs the same update.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.heikeng.model.bean.SendBean;

public class SendItemBinding extends SendBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings places all three views from the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Invalidate flag for Databinding support.
    private long mDirtyFlags = -1L;

    private final android.widget.TextView mTitleText;
    private final android.widget.TextView mNameText;

    public SendItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root row, 1 the title text and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
        );
        this.llSend.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[2];
        this.mNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside the 0x3 mask, so this forces the texts to be rewritten.
            mDirtyFlags = 2;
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
        // Accepts only variable id 14, as the bean; other ids return false.
        boolean variableSet = true;
        if (14 == variableId) {
            setBean((com.tellelia.heikeng.model.bean.SendBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable SendBean Bean) {
        this.bean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanTitle = null;
        com.tellelia.heikeng.model.bean.SendBean Bean = this.bean;
        String beanName = null;

        // A null bean leaves both strings null, which clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (Bean != null) {
                    // read Bean.title
                    beanTitle = Bean.getTitle();
                    // read Bean.name
                    beanName = Bean.getName();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, beanTitle);
            TextViewBindingAdapter.setText(this.mNameText, beanName);
        }
    }
}
