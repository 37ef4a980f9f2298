package com.torverio.base.route;

import com.billy.cc.core.component.c_2;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteAsync;
import com.torverio.base.router.annotation.RouteMethod;
import com.torverio.base.router.annotation.RouteParam;

import g.a.n;

public interface IAlipay extends RouteService {

    @RouteMethod
    @RouteAsync
    n<c_2> pay(@RouteParam("orderInfo") String orderInfo);
}
