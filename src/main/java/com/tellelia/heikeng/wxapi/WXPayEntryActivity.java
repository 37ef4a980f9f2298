/*
 * Receives the WeChat Pay result. onCreate passes the launching intent to the SDK, which calls
 * onResp here; requests are ignored. Success posts PAY_COMPLETE on RxBus with an empty payload and
 * shows a toast. A general error shows its code, a user cancel is only logged, and other codes are
 * silent. In every case the page then finishes.
 */
package com.tellelia.heikeng.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tellelia.heikeng.dialog.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.hwangjr.rxbus.RxBus;

import kotlin.jvm.internal.Intrinsics;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
      @Override
      protected void onCreate(Bundle bundle) {
           super.onCreate(bundle);
          RxBus.get().register(this);
          WXAPIFactory.createWXAPI(this, ShareUtils.SessionManager.getWxAppId(),true).handleIntent(getIntent(), this);
      }

      @Override
      protected void onDestroy() {
          super.onDestroy();
          RxBus.get().unregister(this);
      }

      @Override
      public void onReq(BaseReq baseReq) {
      }

      @Override
      public void onResp(BaseResp baseResp) {

          // A null response throws NullPointerException here instead of finishing the page.
          Intrinsics.checkNotNull(baseResp);
          int errCode = baseResp.errCode;
          if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
              Log.e("-pay--","pay=ff: ");
          } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
              Toast.makeText(this, "支付错误" + errCode, Toast.LENGTH_SHORT).show();
          } else if (errCode == BaseResp.ErrCode.ERR_OK) {
              // Subscribers are notified before the toast and before finish.
              RxBus.get().post("PAY_COMPLETE","");
              Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
          }

          finish();
      }
  }
