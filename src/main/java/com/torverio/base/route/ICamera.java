package com.torverio.base.route;

import com.billy.cc.core.component.c_2;
import com.torverio.base.router.RouteService;

import g.a.n;

public interface ICamera extends RouteService {

    /**
     * Opens the camera; takes no arguments.
     */
    n<c_2> goCamera();
}
