package com.torverio.base.route;

import com.billy.cc.core.component.c_2;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteParam;
import com.torverio.base.model.PositionBean;

import g.a.n;

import java.util.ArrayList;

public interface IGaode extends RouteService {
    n<c_2> initLocationSdk();

    /**
     * Parameters map by key, not by name: orderNumber goes as shippingNoteNumber, truckLat as
     * startCountrySubdivisionCode, and truckLng as endCountrySubdivisionCode.
     */
    n<c_2> loacationStart(@RouteParam("shippingNoteNumber") String orderNumber,
                          @RouteParam("startCountrySubdivisionCode") String truckLat,
                          @RouteParam("endCountrySubdivisionCode") String truckLng);

    n<c_2> loacationStop(@RouteParam("shippingNoteNumber") String orderNumber,
                         @RouteParam("startCountrySubdivisionCode") String truckLat,
                         @RouteParam("endCountrySubdivisionCode") String truckLng);

    n<c_2> setNotification();

    n<c_2> currentLocation();

    n<c_2> selectLocation(@RouteParam("city") String city,
                          @RouteParam("address") String address);

    n<c_2> goRouteLocation(@RouteParam("item") PositionBean bean);

    n<c_2> goPolyline(@RouteParam("item") ArrayList<PositionBean> bean);
}
