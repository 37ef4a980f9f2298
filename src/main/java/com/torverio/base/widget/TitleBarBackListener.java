/*
 * Adapts a click on the title bar's back image, delivered as a Kotlin one-argument function, into
 * finishing the Activity that it holds as its context.
 */
package com.torverio.base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Finishes the hosting activity when the back image is clicked
final class TitleBarBackListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Must be an Activity, because invokeView casts it and a click throws ClassCastException
     * otherwise.
     */
    final Context $context;

    TitleBarBackListener(Context context) {
        // The arity passed to Lambda is 1, matching Function1's single View argument.
        super(1);
        this.$context = context;
    }

    @Override
    public Unit invoke(View o) {
        invokeView(o);
        return Unit.INSTANCE;
    }

    public final void invokeView(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ((Activity) this.$context).finish();
    }
}
