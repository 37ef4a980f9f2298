/*
 * Handles WeChat callbacks for login and sharing. onCreate builds the API with the app id from
 * ShareUtils and hands it the launching intent, which calls back onReq or onResp on this activity.
 * A successful login response posts its auth code on RxBus under the tag ADD_SEND_CODE, and a
 * successful share shows a toast. Every response ends by finishing the activity. The activity
 * stays registered on RxBus from onCreate until onDestroy.
 */
package com.tellelia.heikeng.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tellelia.heikeng.dialog.ShareUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torverio.base.util.ToastUtils;

import com.hwangjr.rxbus.RxBus;

import kotlin.jvm.internal.Intrinsics;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public final void closeActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RxBus.get().register(this);
        // The final argument true asks the SDK to check the WeChat app's signature.
        WXAPIFactory.createWXAPI(this, ShareUtils.SessionManager.getWxAppId(), true).handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode stays null when no response arrives, so a null response falls through to closing
        // the page.
        Integer errCode = null;
        if (baseResp != null) {
            errCode = baseResp.errCode;
        }
        // 只有成功时才处理，其余错误码直接关闭页面
        if (errCode != null && errCode.intValue() == BaseResp.ErrCode.ERR_OK) {
            if (baseResp instanceof SendAuth.Resp) {
                String str = ((SendAuth.Resp) baseResp).code;
                RxBus.get().post("ADD_SEND_CODE", str);
                // Returns right after finishing, so closeActivity is not reached a second time.
                finish();
                return;
            }
            Integer type = null;
            if (baseResp != null) {
                type = baseResp.getType();
            }
            // Only share responses get the toast; other successful types close silently.
            if (type != null && type.intValue() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                ToastUtils.showToast(this, "分享成功");
            }
        }
        closeActivity();
    }

    @Override
    public void onReq(BaseReq baseReq) {

        Integer type = null;
        int reqHash = 0;
        Log.e("-shy-", Intrinsics.stringPlus("wxcode=: ", Integer.valueOf(baseReq != null ? baseReq.hashCode() : 0)));
        if (baseReq != null) {
            reqHash = baseReq.hashCode();
        }
        if (reqHash == 0) {
            if ((Object) baseReq instanceof SendAuth.Resp) {
                String str = ((SendAuth.Resp) (Object) baseReq).code;
                Log.e("-shy-", "wxcode1 received");
                RxBus.get().post("ADD_SEND_CODE", str);
                return;
            } else {

                if(baseReq!=null){type= baseReq.getType();}

                if (type!= null){
                    if (type.intValue() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                        ToastUtils.showToast(this, "分享成功");
                    }
                }

            }
        }
        closeActivity();
    }
}
