/*
 * Router contract for the content component, with one call that passes a content string and emits
 * the CCResult.
 */
package com.torverio.base.route;

import com.billy.cc.core.component.CCResult;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteAsync;
import com.torverio.base.router.annotation.RouteMethod;
import com.torverio.base.router.annotation.RouteParam;

import io.reactivex.Observable;

public interface IContent extends RouteService {

    /**
     * Annotated as a routed, asynchronous method, with content as the parameter key.
     */
    @RouteMethod
    @RouteAsync
    Observable<CCResult> goContent(@RouteParam("content") String content);

}
