package com.torverio.base.route;

import com.billy.cc.core.component.c_2;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteParam;
import com.torverio.base.model.PositionBean;
import com.torverio.base.model.VideoUrl;

import g.a.n;

public interface IApp extends RouteService {

    n<c_2> sendVideo(@RouteParam("bean") VideoUrl bean);

    n<c_2> setLogin(@RouteParam("token") String token);

    n<c_2> setDatas(@RouteParam("item") PositionBean bean);

    n<c_2> openMsgList(@RouteParam("url") String url);

    n<c_2> openSound(@RouteParam("url") String url);
}
