/*
 * Contract for a list page that receives an API result for its list and exposes its quick adapter.
 */
package com.torverio.base.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torverio.base.net.ApiResult;

public interface ListPage<A extends BaseQuickAdapter<?, ?>> extends PageView {
    void onListReceive(ApiResult<?> result);

    A adapter();
}
