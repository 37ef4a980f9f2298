/*
 * Handles component calls by turning each into an app action. openMsgList launches a screen
 * through RouteNavigator, and the other handlers post a tagged RxBus event, carrying the token,
 * position or video object where one is given. Each handler sends a success result for the call's
 * id before returning false, so the caller always gets its answer before the method returns.
 */
package com.tellelia.heikeng.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.tellelia.heikeng.dialog.RouteNavigator;
import com.torverio.base.ccextension.BIComponent;
import com.torverio.base.model.PositionBean;
import com.torverio.base.model.VideoUrl;

import com.hwangjr.rxbus.RxBus;

public class CpApp extends BIComponent implements IComponent {


    public final boolean openMsgList(CC cc, String url) {
        RouteNavigator.instance.launchActivity(url, cc.getContext(),true);
        CC.sendCCResult(cc.getCallId(), CCResult.success());

        return false;
    }

    public final boolean openSound(CC cc, String url) {

        // Posts an empty string as the payload under the GET_ORDER tag.
        RxBus.get().post("GET_ORDER", "");

        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }

    public final boolean setLogin(CC cc, String token) {
        // Subscribers registered for the ADD_ONELOGIN tag receive the token string as the event
        // payload.
        RxBus.get().post("ADD_ONELOGIN", token);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }


    public final boolean setDatas(CC cc, PositionBean item) {
        String areaname = item.areaname;
        // The whole PositionBean is posted, so subscribers get every field, not just the area name
        // read above.
        RxBus.get().post("ADD_POSITION", item);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }



    public final boolean sendVideo(CC cc, VideoUrl bean) {
        // The VideoUrl object itself is posted, so subscribers receive the same instance the
        // caller supplied.
        RxBus.get().post("DYNAMIC_TYPE", bean);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }




}
