/*
 * Holds the JPush alias and its sequence number in static fields behind a single instance, so the
 * push receiver's retry can reuse the last values set.
 */
package com.tellelia.jpush.alias;

import kotlin.jvm.internal.Intrinsics;

public final class AliasManager {
    public final static AliasManager instance=new AliasManager();
    private static int sequence = 0;
    private static String alias = "";

    private AliasManager() {
    }

    public final int getSequence() {
        return sequence;
    }

    public final void setSequence(int value) {
        sequence = value;
    }

    public final String getAlias() {
        return alias;
    }

    public final void setAlias(String value) {
        // The alias starts empty and rejects null through the Kotlin parameter check.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        alias = value;
    }


}
