/*
 * Collects view ids from the base module's R class as plain constants, so base screens and widgets
 * refer to them through one class.
 */
package com.torverio.base;

/** View ids the base screens and widgets look up. */
public final class IdRes {
    public static final int refresh_layout = R.id.refresh_layout;
    /**
     * The constant name differs from the resource name here: recyclerView points at
     * R.id.recycler_view.
     */
    public static final int recyclerView = R.id.recycler_view;
    public static final int tabs = R.id.tabs;
    public static final int view_pager = R.id.view_pager;
    public static final int fragment_container = R.id.fragment_container;
    public static final int idImgLeft = R.id.idImgLeft;
    public static final int idTvLeft = R.id.idTvLeft;
    public static final int idTvTitle = R.id.idTvTitle;
    public static final int idTvRight = R.id.idTvRight;
    public static final int idImgRight = R.id.idImgRight;
    public static final int idImgRightLeft = R.id.idImgRightLeft;
    public static final int idTvSubTitle = R.id.idTvSubTitle;
}
