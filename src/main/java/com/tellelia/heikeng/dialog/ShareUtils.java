package com.tellelia.heikeng.dialog;

import android.content.Context;

import com.tellelia.heikeng.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat OpenSDK wrapper. App calls it {@code instance}, everyone else {@code SessionManager}: one helper.
 */
public final class ShareUtils {
    public static final ShareHelper instance = new ShareHelper();
    public static final ShareHelper SessionManager = instance;

    private ShareUtils() {
    }

    public static final class ShareHelper {
        private String wxAppId;
        private IWXAPI api;

        /** Registers the app with WeChat under the id in R.string.wx_app_id. */
        public void init(Context context) {
            wxAppId = context.getString(R.string.wx_app_id);
            api = WXAPIFactory.createWXAPI(context, wxAppId, true);
            api.registerApp(wxAppId);
        }

        public String getWxAppId() {
            return wxAppId;
        }
    }
}
