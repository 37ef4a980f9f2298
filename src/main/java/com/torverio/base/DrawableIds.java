/*
 * Gathers drawable resource ids as constants; two are fixed integers and one comes from R.
 */
package com.torverio.base;

public final class DrawableIds {

    public static final int iconId = 2131230833;

    public static final int bannerId = 2131230956;

    public static final int backArrow = R.drawable.base_back_arrow;


}
