package com.tellelia.heikeng.component;

import com.billy.cc.core.component.a;
import com.billy.cc.core.component.c_2;
import com.billy.cc.core.component.i_2;
import com.tellelia.heikeng.dialog.RouteNavigator;
import com.torverio.base.ccextension.BIComponent;
import com.torverio.base.model.PositionBean;
import com.torverio.base.model.VideoUrl;

import com.hwangjr.rxbus.RxBus;

/**
 * Component call handlers. Each one takes the call object and one payload, then returns false.
 */
public class CpApp extends BIComponent implements i_2 {


    public final boolean openMsgList(a cc, String url) {
        RouteNavigator.instance.launchActivity(url, cc.x(),true);
        a.T(cc.u(), c_2.p());

        return false;
    }

    public final boolean openSound(a cc, String url) {

        // An empty string is sent as the value for "GET_ORDER".
        RxBus.get().post("GET_ORDER", "");

        a.T(cc.u(), c_2.p());
        return false;
    }

    public final boolean setLogin(a cc, String token) {
        RxBus.get().post("ADD_ONELOGIN", token);
        a.T(cc.u(), c_2.p());
        return false;
    }


    public final boolean setDatas(a cc, PositionBean item) {
        String areaname = item.areaname;
        // The whole PositionBean is sent, not only its area name.
        RxBus.get().post("ADD_POSITION", item);
        a.T(cc.u(), c_2.p());
        return false;
    }



    public final boolean sendVideo(a cc, VideoUrl bean) {
        RxBus.get().post("DYNAMIC_TYPE", bean);
        return false;
    }




}
