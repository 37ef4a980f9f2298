/*
 * LoadSir placeholder state for load timeouts. It only picks the timeout layout.
 */
package com.torverio.base.status;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.LayoutIds;

/**
 * <pre>
 *     desc   : 加载超时时的缺省布局占位图
 * </pre>
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return LayoutIds.timeoutLayout;
    }
}
