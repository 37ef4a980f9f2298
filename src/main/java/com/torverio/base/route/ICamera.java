/*
 * Router contract for the camera component; goCamera takes no parameters and emits a CCResult.
 */
package com.torverio.base.route;

import com.billy.cc.core.component.CCResult;
import com.torverio.base.router.RouteService;

import io.reactivex.Observable;

public interface ICamera extends RouteService {

    Observable<CCResult> goCamera();
}
