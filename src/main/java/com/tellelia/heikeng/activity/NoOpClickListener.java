/*
 * Provides one shared single-argument function object that takes a View, rejects a null argument
 * through a Kotlin intrinsic check, and otherwise does nothing.
 */
package com.tellelia.heikeng.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class NoOpClickListener extends Lambda implements Function1 {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public Object invoke(Object o) {
        // The generic entry casts to View before the check, so any non-View argument fails with a
        // cast error.
        invoke((View) o);
        return Unit.INSTANCE;
    }

    NoOpClickListener() {
        super(1);
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
