package com.tellelia.heikeng.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.torverio.base.ccextension.BIComponent;

/** Serves IAlipay. The payment module is not part of this source: a plain stand-in that answers unpaid. */
public class CpAlipay extends BIComponent implements IComponent {

    public final boolean pay(CC cc, String orderInfo) {
        CC.sendCCResult(cc.getCallId(), CCResult.error(-1, "unpaid"));
        return false;
    }
}
