/*
 * Collects tab settings and turns them into TabItem objects. TabLayout makes one template from its
 * XML attributes through the Context constructor. copyTabBuilder hands out copies through the copy
 * constructor, so each tab can be changed without touching the template. The setters return the
 * builder for chaining, and each call to build copies the collected values into a fresh,
 * unselected TabItem.
 */
package com.torverio.base.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import android.graphics.Color;
import com.torverio.base.util.ScreenUtils;

public class TabItemBuilder {
    private Fragment fragment;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private boolean selectedByDefault = false;
    private boolean enabled = true;
    /**
     * Default colours for the unselected and selected title states; setTextColor and
     * setNormalColor overwrite the first of these.
     */
    private int tintColor = Color.parseColor("#302E2F");
    private int selectedTintColor = Color.parseColor("#0CA2FA");
    private int textColor = 0;
    private int iconSize = 0;
    /**
     * Builder default; TabLayout replaces it with the XML value, which falls back to 0 there.
     */
    private int indicatorColor = 1;
    private int gravity = Gravity.CENTER;

    private int indicatorWidth = -1;
    int indicatorHeight = -1;
    float indicatorScale = 1;


    private boolean visible = true;

    private int titleMargin = 0;

    private int textMode = 2;

    private int paddingStart, paddingEnd;

    private CharSequence title;
    private Typeface typeface;
    private Typeface selectedTypeface;
    private Drawable icon, selectedIcon, background;
    private int width, height;
    private int margin;

    /**
     * Copy constructor
     */
    TabItemBuilder(TabItemBuilder builder) {
        // Drawables and the fragment are copied as references, so copies made from the same
        // template share those objects until a setter replaces them on one copy.
        this.paddingLeft = builder.paddingLeft;
        this.paddingRight = builder.paddingRight;
        this.icon = builder.icon;
        this.selectedIcon = builder.selectedIcon;
        this.background = builder.background;
        this.selectedByDefault = builder.selectedByDefault;
        this.enabled = builder.enabled;
        this.textColor = builder.textColor;
        this.iconSize = builder.iconSize;
        this.fragment = builder.fragment;
        this.width = builder.width;
        this.height = builder.height;
        this.tintColor = builder.tintColor;
        this.selectedTintColor = builder.selectedTintColor;
        this.indicatorColor = builder.indicatorColor;
        this.gravity = builder.gravity;
        this.title = builder.title;
        this.titleMargin = builder.titleMargin;
        this.textMode = builder.textMode;
        this.paddingStart = builder.paddingStart;
        this.paddingEnd = builder.paddingEnd;
        this.typeface = builder.typeface;
        this.selectedTypeface = builder.selectedTypeface;
        this.indicatorWidth = builder.indicatorWidth;
        this.indicatorHeight = builder.indicatorHeight;
        this.indicatorScale = builder.indicatorScale;
        this.margin = builder.margin;
        this.visible = builder.visible;
    }

    // default sizes are given in dp and converted to pixels
    TabItemBuilder(Context context) {
        // Converts the default sizes from dp to pixels at this context's screen density: 3 dp
        // padding at start and end, a 2 dp margin, and a 12 dp square size that setSize usually
        // replaces.
        int padding = ScreenUtils.intDp2px(context, 3);
        int margin = ScreenUtils.intDp2px(context, 2);
        int dp12 = ScreenUtils.intDp2px(context, 12);
        this.margin = margin;
        width = height = dp12;
        paddingEnd = paddingStart = padding;
    }

    public TabItem build(Context context) {
        // A new item starts with selected false, so TabLayout.selectTab decides which tab is shown
        // as selected.
        TabItem item = new TabItem(title);


        item.enabled = this.enabled;
        item.paddingLeft = this.paddingLeft;
        item.paddingRight = this.paddingRight;

        item.indicatorWidth = this.indicatorWidth;
        item.indicatorHeight = this.indicatorHeight;
        item.indicatorScale = this.indicatorScale;
        item.indicatorColor = this.indicatorColor;

        item.gravity = this.gravity;
        item.width = this.width;
        item.height = this.height;

        item.typeface = this.typeface;
        item.selectedTypeface = this.selectedTypeface;

        item.tintColor = this.tintColor;
        item.selectedTintColor = this.selectedTintColor;
        item.textColor = this.textColor;
        item.iconSize = this.iconSize;

        item.titleMargin = this.titleMargin;

        item.textMode = this.textMode;
        item.paddingStart = this.paddingStart;
        item.paddingEnd = this.paddingEnd;
        item.margin = this.margin;

        // This fragment reference is what selectTab adds to the container the first time this tab
        // is chosen.
        item.fragment = this.fragment;
        item.icon = this.icon;
        item.selectedIcon = this.selectedIcon;
        item.background = this.background;
        return item;
    }

    public TabItemBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public TabItemBuilder setIndicatorColor(int color) {
        indicatorColor = color;
        return this;
    }

    public TabItemBuilder setTextColor(int color) {
        // Zeroing tintColor makes getStateTintColor return 0 for the unselected state, and a later
        // setNormalColor restores a colour, so the order of these two calls matters. For example,
        // setTextColor(c) then setNormalColor(n) leaves tintColor at n, while the reverse order
        // leaves it at 0.
        this.tintColor = 0;
        this.textColor = color;
        return this;
    }

    public TabItemBuilder setIcon(Drawable drawable) {
        this.icon = drawable;
        return this;
    }

    /** Icon shown while the tab is selected. */
    public TabItemBuilder setSelectIcon(Drawable drawable) {
        this.selectedIcon = drawable;
        return this;
    }

    /** Title colour while the tab is not selected. */
    public TabItemBuilder setNormalColor(int color) {
        this.tintColor = color;
        return this;
    }

    /** Title colour while the tab is selected. */
    public TabItemBuilder setSelectColor(int color) {
        this.selectedTintColor = color;
        return this;
    }

    public TabItemBuilder setIconSize(int size) {
        this.iconSize = size;
        return this;
    }

    public TabItemBuilder setBackground(Drawable drawable) {
        this.background = drawable;
        return this;
    }

    public TabItemBuilder setTitle(CharSequence text) {
        title = text;
        return this;
    }

    public TabItemBuilder setSize(int w, int h) {
        // Overrides the 12 dp defaults from the Context constructor; TabLayout calls this with the
        // tab width and height read from XML.
        width = w;
        height = h;
        return this;
    }
}
