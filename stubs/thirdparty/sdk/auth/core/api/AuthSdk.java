// Stand-in for the sign-in SDK started after the user's consent (outside name, no library serves it):
// starts the one-key-login stand-in.
package thirdparty.sdk.auth.core.api;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

public final class AuthSdk {
    public static void init(Application application) {
        JVerificationInterface.init(application, (code, msg) -> { });
    }
}
