/*
 * Reusable click handler, shared through INSTANCE, that only null-checks the tapped view and calls
 * UpdateManager.check(true, false); the settings screen attaches it to its logoutLayout view.
 */
package com.tellelia.heikeng.activity;

import android.view.View;

import com.torverio.update.util.UpdateManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class CheckUpdateClick extends Lambda implements Function1 {
    public static final CheckUpdateClick INSTANCE = new CheckUpdateClick();

    CheckUpdateClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        UpdateManager.INSTANCE.check(true, false);
    }
}
