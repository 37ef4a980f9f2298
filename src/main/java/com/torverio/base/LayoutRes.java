/*
 * Constants for the base widgets' layout resources, including the menu row that
 * WidgetMenuItemBinding binds.
 */
package com.torverio.base;

/** Layouts of the base widgets. */
public final class LayoutRes {
    public static final int titleBar = R.layout.base_title_bar;
    public static final int listEmpty = R.layout.base_list_empty;
    public static final int listEmptyTo = R.layout.base_list_empty_to;
    public static final int widget_memu_item = R.layout.widget_memu_item;
}
