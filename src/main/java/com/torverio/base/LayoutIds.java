/*
 * Holds the layout resource ids of the status pages, one per state; status callbacks such as
 * ToLoginCallback return one of them from onCreateView.
 */
package com.torverio.base;

/** Layouts of the LoadSir status views. */
public final class LayoutIds {
    public static final int emptyLayout = R.layout.base_status_empty;
    public static final int errorLayout = R.layout.base_status_error;
    public static final int loadingLayout = R.layout.base_status_loading;
    public static final int noNetworkLayout = R.layout.base_status_no_network;
    public static final int retryLayout = R.layout.base_status_retry;
    public static final int serverErrorLayout = R.layout.base_status_server_error;
    public static final int timeoutLayout = R.layout.base_status_timeout;
    /**
     * The layout returned by ToLoginCallback.
     */
    public static final int toLoginLayout = R.layout.base_status_to_login;
}
