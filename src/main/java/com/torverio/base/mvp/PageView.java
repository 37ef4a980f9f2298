/*
 * Combines the context, string lookup, load-service and refresh contracts, and adds a way to go to
 * login.
 */
package com.torverio.base.mvp;

public interface PageView extends ContextView, StringProvider, LoadServiceView, RefreshView {
    void toLogin();
}
