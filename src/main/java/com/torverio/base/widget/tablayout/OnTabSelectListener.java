/*
 * Callback that TabLayout invokes with a type string after a tab click.
 */
package com.torverio.base.widget.tablayout;

public interface OnTabSelectListener {
    void onTabSelected(String type);
}
