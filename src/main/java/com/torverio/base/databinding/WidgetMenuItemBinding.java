/*
 * Binds one bottom-menu row by hand: setItem registers the TabItem as observed field 0, and a
 * change to it or to its selected property marks the binding dirty and schedules a rebind.
 * executeBindings then copies the icon, title, text colour and selected state onto the row's
 * views.
 */
package com.torverio.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torverio.base.BindingConstants;
import com.torverio.base.R;
import com.torverio.base.widget.tablayout.TabItem;

/**
 * Binding of widget_memu_item, one row of the bottom menu: the TabItem's icon and title, drawn
 * selected while the item is.
 */
public class WidgetMenuItemBinding extends ViewDataBinding {
    public final ImageView menuIcon;
    public final TextView menuTitle;
    private TabItem mItem;
    private boolean dirty = true;

    public WidgetMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the TabItem takes slot 0.
        super(bindingComponent, root, 1);
        menuIcon = root.findViewById(R.id.menu_icon);
        menuTitle = root.findViewById(R.id.menu_title);
        root.setTag(null);
        invalidateAll();
    }

    public void setItem(TabItem item) {
        updateRegistration(0, item);
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so the item can only be set through setItem.
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole object changed; selected is the TabItem property that drives
        // the row's look.
        if (fieldId == 0 || fieldId == BindingConstants.selected) {
            dirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        TabItem item = mItem;
        // With no item set the views keep whatever they showed before.
        if (item == null) return;
        menuIcon.setImageDrawable(item.getStateIcon());
        menuTitle.setText(item.getTitle());
        if (item.getTextColor() != 0) menuTitle.setTextColor(item.getTextColor());
        // A non-zero state tint overrides the text colour set just above; zero leaves either one
        // unapplied.
        if (item.getStateTintColor() != 0) menuTitle.setTextColor(item.getStateTintColor());
        getRoot().setSelected(item.isSelected());
    }
}
