package com.tellelia.heikeng;

/** Attributes of the app's own views. */
public final class StyleableIds {
    public static final int[] nineGridLayoutAttrs = R.styleable.NineGridLayout;
}
