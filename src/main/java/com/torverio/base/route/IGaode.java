/*
 * Router contract for the location component, covering SDK setup, starting and stopping location
 * for a shipping note number, notification setup, current and selected locations, and route or
 * polyline display from PositionBean data.
 */
package com.torverio.base.route;

import com.billy.cc.core.component.CCResult;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteParam;
import com.torverio.base.model.PositionBean;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IGaode extends RouteService {
    Observable<CCResult> initLocationSdk();

    /**
     * The Java names differ from the keys: orderNumber travels as shippingNoteNumber, truckLat as
     * startCountrySubdivisionCode and truckLng as endCountrySubdivisionCode, and the receiver sees
     * only the keys.
     */
    Observable<CCResult> locationStart(@RouteParam("shippingNoteNumber") String orderNumber,
                          @RouteParam("startCountrySubdivisionCode") String truckLat,
                          @RouteParam("endCountrySubdivisionCode") String truckLng);

    /**
     * Uses the same three keys as locationStart.
     */
    Observable<CCResult> locationStop(@RouteParam("shippingNoteNumber") String orderNumber,
                         @RouteParam("startCountrySubdivisionCode") String truckLat,
                         @RouteParam("endCountrySubdivisionCode") String truckLng);

    Observable<CCResult> setNotification();

    Observable<CCResult> currentLocation();

    Observable<CCResult> selectLocation(@RouteParam("city") String city,
                          @RouteParam("address") String address);

    Observable<CCResult> goRouteLocation(@RouteParam("item") PositionBean bean);

    /**
     * Sends the whole list under the key item, the same key goRouteLocation uses for a single
     * bean.
     */
    Observable<CCResult> goPolyline(@RouteParam("item") ArrayList<PositionBean> bean);
}
