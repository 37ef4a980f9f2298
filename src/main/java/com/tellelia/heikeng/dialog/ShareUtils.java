package com.tellelia.heikeng.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.config.AppConfig;
import com.tellelia.heikeng.model.OrderPay;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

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

        /** Whether WeChat is installed, so that auth and pay can be asked of it. */
        public boolean isLogin(Context context) {
            return api.isWXAppInstalled();
        }

        /** Asks WeChat for a login code; the reply arrives in WXEntryActivity (ADD_SEND_CODE). */
        public void open(Context context) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            api.sendReq(req);
        }

        /** Pays a prepaid order in WeChat; the reply arrives in WXPayEntryActivity (PAY_COMPLETE). */
        public void startPay(Context context, OrderPay pay) {
            PayReq req = new PayReq();
            req.appId = pay.getAppid();
            req.partnerId = pay.getPartnerid();
            req.prepayId = pay.getPrepayid();
            req.nonceStr = pay.getNoncestr();
            req.timeStamp = pay.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = pay.getSign();
            api.sendReq(req);
        }

        /** Shares a mini-program card (page path of mini program userName) to a WeChat chat, thumb as cover. */
        public void share(Context context, String title, String desc, String path, String userName, Bitmap thumb) {
            WXMiniProgramObject program = new WXMiniProgramObject();
            program.userName = userName;
            program.path = path;
            program.webpageUrl = AppConfig.INSTANCE.getBaseUrl(); // opened by WeChat versions without mini programs
            WXMediaMessage msg = new WXMediaMessage(program);
            msg.title = title;
            msg.description = desc;
            if (thumb != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                msg.thumbData = out.toByteArray();
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram" + System.currentTimeMillis();
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }
}
