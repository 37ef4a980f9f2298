package com.tellelia.heikeng.activity;

import android.view.View;

import com.torverio.update.checker.UpdateChecker;

import h.g0.c.l;
import h.g0.d.m;
import h.z;

/**
 * Click handler for the update check. It holds no state, so one shared INSTANCE serves every
 * click.
 */
final class CheckUpdateClick extends m implements l {
    public static final CheckUpdateClick INSTANCE = new CheckUpdateClick();

    CheckUpdateClick() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return z.a;
    }

    public final void invoke(View view) {
        h.g0.d.l.e(view, "it");
        // Every click starts a fresh check. Nothing here limits repeated checks.
        UpdateChecker.INSTANCE.check(true, false);
    }
}
