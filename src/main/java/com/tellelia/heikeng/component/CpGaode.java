package com.tellelia.heikeng.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.torverio.base.ccextension.BIComponent;
import com.torverio.base.model.PositionBean;

import java.util.ArrayList;

/**
 * Serves IGaode. The map/location module is not part of this source, so this is a plain stand-in:
 * every action answers success at once, with no location data.
 */
public class CpGaode extends BIComponent implements IComponent {

    private static boolean done(CC cc) {
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }

    public final boolean initLocationSdk(CC cc) { return done(cc); }

    public final boolean locationStart(CC cc, String orderNumber, String lat, String lng) { return done(cc); }

    public final boolean locationStop(CC cc, String orderNumber, String lat, String lng) { return done(cc); }

    public final boolean setNotification(CC cc) { return done(cc); }

    public final boolean currentLocation(CC cc) { return done(cc); }

    public final boolean selectLocation(CC cc, String city, String address) { return done(cc); }

    public final boolean goRouteLocation(CC cc, PositionBean item) { return done(cc); }

    public final boolean goPolyline(CC cc, ArrayList<PositionBean> items) { return done(cc); }
}
