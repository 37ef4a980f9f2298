/*
 * Exposes the base colour resource ids as constants: three refresh colours plus the title bar's
 * text and background colours.
 */
package com.torverio.base;

/** Colour resources of the base screens. */
public final class ColorIds {
    public static final int refreshColorStart = R.color.base_refresh_start;
    public static final int refreshColorMiddle = R.color.base_refresh_middle;
    public static final int refreshColorEnd = R.color.base_refresh_end;
    public static final int titleTextColor = R.color.base_title_text;
    public static final int titleBarBackground = R.color.base_title_bar_bg;
}
