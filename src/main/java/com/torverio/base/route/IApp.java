/*
 * Router contract for the app component, where each call passes its argument under the key named
 * in RouteParam and emits the CCResult as an Observable.
 */
package com.torverio.base.route;

import com.billy.cc.core.component.CCResult;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteParam;
import com.torverio.base.model.PositionBean;
import com.torverio.base.model.VideoUrl;

import io.reactivex.Observable;

public interface IApp extends RouteService {

    Observable<CCResult> sendVideo(@RouteParam("bean") VideoUrl bean);

    Observable<CCResult> setLogin(@RouteParam("token") String token);

    Observable<CCResult> setDatas(@RouteParam("item") PositionBean bean);

    /**
     * openMsgList and openSound share the parameter key url.
     */
    Observable<CCResult> openMsgList(@RouteParam("url") String url);

    Observable<CCResult> openSound(@RouteParam("url") String url);
}
