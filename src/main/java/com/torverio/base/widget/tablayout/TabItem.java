/*
 * Observable state of one bottom-menu tab, filled in field by field by TabItemBuilder.build and
 * bound to a row by MainMenuAdapter. The state getters choose between normal and selected values
 * from the selected flag. setSelected notifies observers of the selected binding property, so a
 * bound row can update when TabLayout.selectTab flips it.
 */
package com.torverio.base.widget.tablayout;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import com.torverio.base.BindingConstants;

public class TabItem extends BaseObservable {
    boolean enabled;
    int paddingLeft, paddingRight;

    int indicatorWidth = -1;
    int indicatorHeight = -1;
    int tintColor;
    int selectedTintColor;
    float indicatorScale = 1;
    int indicatorColor = 1;
    int gravity = Gravity.CENTER;
    int width, height;
    Drawable icon, selectedIcon, background;
    private CharSequence title;
    int textColor;
    int iconSize;
    boolean selected;

    Drawable extraIcon = null;
    int iconPadding = 0;
    int iconMargin = 0;

    int textMode = 2;
    int paddingStart = 0, paddingEnd = 0;

    int titleMargin = 0;
    int margin;

    Typeface typeface;
    Typeface selectedTypeface;

    float offsetX = 0, offsetY = 0;

    int badgeCount = 0;
    int badgeColor = 0;

    Fragment fragment = null;

    TabItem(CharSequence s) {
        title = s;
    }

    public int getTextColor() {
        return textColor;
    }


    public Drawable getIcon() {
        return icon;
    }

    /** The icon and title colour for the current selection state; 0 = no colour set. */
    public Drawable getStateIcon() {
        // Falls back to the normal icon when no selected icon was set, so a tab built with only
        // setIcon looks the same in both states.
        return selected && selectedIcon != null ? selectedIcon : icon;
    }

    public int getStateTintColor() {
        // Returns 0 for an unselected tab whose builder had setTextColor called last, since that
        // call zeroes tintColor.
        return selected ? selectedTintColor : tintColor;
    }

    public int getIconSize() {
        return iconSize;
    }

    public Drawable getBackground() {
        return background;
    }

    public CharSequence getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BindingConstants.selected);
    }
}
