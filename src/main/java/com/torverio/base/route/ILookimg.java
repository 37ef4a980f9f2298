/*
 * Router contract for image preview that sends a list of URLs under urls and an int under
 * position.
 */
package com.torverio.base.route;

import com.billy.cc.core.component.CCResult;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteParam;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ILookimg extends RouteService {

    Observable<CCResult> previewImageArr(@RouteParam("urls") ArrayList<String> urls,
                           @RouteParam("position") int position);

}
