package com.tellelia.heikeng.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.torverio.base.ccextension.BIComponent;

/** Serves IUmeng. The analytics module is not part of this source: a plain stand-in that answers success. */
public class CpUmeng extends BIComponent implements IComponent {

    public final boolean init(CC cc) {
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }
}
