/*
 * LoadSir placeholder that offers a retry, using the retry layout.
 */
package com.torverio.base.status;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.LayoutIds;

/**
 * <pre>
 *     desc   : 需要重载页面上的控件时的缺省布局占位图
 * </pre>
 */
public class RetryCallback extends Callback {
    @Override
    protected int onCreateView() {
        return LayoutIds.retryLayout;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true marks the reload tap as handled here, so LoadSir does not pass it on to
        // its reload listener.
        return true;
    }
}
