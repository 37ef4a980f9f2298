/*
 * Exposes four app string resource ids for the upgrade screen: a title suffix, a size prefix and
 * unit, and a time prefix.
 */
package com.torverio.update;

/** Texts of the upgrade screen. */
public final class UpgradeStringIds {
    public static final int titleSuffix = com.tellelia.heikeng.R.string.upgrade_title_suffix;
    public static final int sizePrefix = com.tellelia.heikeng.R.string.upgrade_size_prefix;
    public static final int sizeUnit = com.tellelia.heikeng.R.string.upgrade_size_unit;
    public static final int timePrefix = com.tellelia.heikeng.R.string.upgrade_time_prefix;
}
