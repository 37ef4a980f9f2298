package com.tellelia.jpush.componnent;

import com.billy.cc.core.component.a;
import com.billy.cc.core.component.i_2;
import com.tellelia.camera.JcamerActivity;
import com.torverio.base.ccextension.BIComponent;
import com.torverio.base.util.ActivityJumper;

import kotlin.jvm.internal.Intrinsics;

public final class  CpCamera extends BIComponent implements i_2 {

    /**
     * Opens JcamerActivity with the call's context and always returns false, unlike
     * CpContent.goContent.
     */
    public final boolean goCamera(a cc) {
        Intrinsics.checkNotNullParameter(cc, "cc");
        ActivityJumper.instance.startActivity(cc.x (), JcamerActivity.class);
        return false;
    }
}
