/*
 * Router contract with a single parameterless init call that emits the CCResult.
 */
package com.torverio.base.route;

import com.billy.cc.core.component.CCResult;
import com.torverio.base.router.RouteService;

import io.reactivex.Observable;

public interface IUmeng extends RouteService {
    Observable<CCResult> init();
}
