package com.torverio.base.route;

import com.billy.cc.core.component.c_2;
import com.torverio.base.router.RouteService;

import g.a.n;

public interface IUmeng extends RouteService {
    /**
     * Takes no arguments; all setup values come from the receiving side.
     */
    n<c_2> init();
}
