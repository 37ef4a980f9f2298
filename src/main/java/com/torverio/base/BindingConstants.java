package com.torverio.base;

/** Binding variable and property ids the base classes use. */
public final class BindingConstants {
    /** The view model variable of a page's binding (same as BR.viewModelId). */
    public static final int vm = BR.viewModelId;
    /** TabItem's selected property, observed by the menu row binding. */
    public static final int selected = 1;
}
