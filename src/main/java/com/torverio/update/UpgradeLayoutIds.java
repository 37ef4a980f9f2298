/*
 * Holds the layout id that the upgrade screen returns from getLayoutId.
 */
package com.torverio.update;

public final class UpgradeLayoutIds {

    public static final int layoutId;

    static {
        layoutId = 2131492916;
    }
}
