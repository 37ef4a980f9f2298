// Stand-in for the third-party SDK start after the user's consent (outside name, no library serves
// it): the same start as AuthSdk.init.
package com.third.sdk.init;

import android.app.Application;

import thirdparty.sdk.auth.core.api.AuthSdk;

public final class SdkInitializer {
    public static void initSdk(Application application) {
        AuthSdk.init(application);
    }
}
