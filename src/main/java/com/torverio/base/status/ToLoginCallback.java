/*
 * A LoadSir status page whose view is the to-login layout, shown when the login has expired.
 */
package com.torverio.base.status;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.LayoutIds;

/**
 * <pre>
 *     desc   : 登录失效（状态 10）时的缺省布局占位图
 * </pre>
 */
public class ToLoginCallback extends Callback {

    @Override
    protected int onCreateView() {
        return LayoutIds.toLoginLayout;
    }
}
