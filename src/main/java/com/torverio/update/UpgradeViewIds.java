/*
 * Holds the resource ids of the upgrade screen's views as int constants, each read from the R
 * class of com.tellelia.heikeng.
 */
package com.torverio.update;

/** Views of activity_upgrade. */
public final class UpgradeViewIds {
    public static final int titleView = com.tellelia.heikeng.R.id.upgrade_title;
    public static final int sizeView = com.tellelia.heikeng.R.id.upgrade_size;
    public static final int timeView = com.tellelia.heikeng.R.id.upgrade_time;
    public static final int featureView = com.tellelia.heikeng.R.id.upgrade_feature;
    public static final int cancelLayout = com.tellelia.heikeng.R.id.upgrade_cancel;
    public static final int downloadLayout = com.tellelia.heikeng.R.id.upgrade_download;
    /**
     * buttonTextView is the cancel button's text id and buttonLabel the download button's text id.
     */
    public static final int buttonTextView = com.tellelia.heikeng.R.id.upgrade_cancel_text;
    public static final int buttonLabel = com.tellelia.heikeng.R.id.upgrade_download_text;
}
