/*
 * A component that, when called, opens the camera screen and reports success to the caller.
 */
package com.tellelia.jpush.componnent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.tellelia.camera.JcamerActivity;
import com.torverio.base.ccextension.BIComponent;
import com.torverio.base.util.ActivityJumper;

import kotlin.jvm.internal.Intrinsics;

public final class  CpCamera extends BIComponent implements IComponent {

    /**
     * Opens JcamerActivity with the call's context and answers at once (returns false), unlike
     * CpContent.goContent.
     */
    public final boolean goCamera(CC cc) {
        Intrinsics.checkNotNullParameter(cc, "cc");
        ActivityJumper.instance.startActivity(cc.getContext(), JcamerActivity.class);
        // The result is sent by call id before returning, so the caller is answered as soon as the
        // start is requested, not when the camera screen closes.
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }
}
