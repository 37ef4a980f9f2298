package com.torverio.base.route;

import com.billy.cc.core.component.c_2;
import com.torverio.base.router.RouteService;
import com.torverio.base.router.annotation.RouteParam;

import g.a.n;

import java.util.ArrayList;

public interface ILookimg extends RouteService {

    /**
     * Sends the URL list and the position as separate keys.
     */
    n<c_2> previewImageArr(@RouteParam("urls") ArrayList<String> urls,
                           @RouteParam("position") int position);

}
