/*
 * Tells a view that a refresh started or stopped, and asks whether it needs one.
 */
package com.torverio.base.mvp;

public interface RefreshView {

    void refreshing(boolean isStart);

    boolean isNeedRefresh();
}
