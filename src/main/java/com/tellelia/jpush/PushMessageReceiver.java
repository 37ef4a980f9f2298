/*
 * Reacts to JPush events. When a notification arrives or is opened, its extras are parsed as JSON
 * and the android_url value is handed to the app router: to openSound on arrival and to
 * openMsgList on open. A failed alias operation with error code 6002 schedules a message on
 * aliasHandler, which later sets the alias again from the values held in AliasManager. The other
 * callbacks only log.
 */
package com.tellelia.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.tellelia.jpush.alias.AliasManager;
import com.torverio.base.base.BaseApplication;
import com.torverio.base.router.Router;
import com.torverio.base.route.IApp;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {



    /**
     * 接收极光推送过来的消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        Log.e("接收到推送下来的通知", notificationMessage.toString());

        String notificationExtras = notificationMessage.notificationExtras;
        try {
            JSONObject jsonObject = new JSONObject(notificationExtras);
            // getString throws JSONException when the key is missing, so such notifications are
            // logged and skipped, not routed.
            String type = jsonObject.getString("android_url");
            Log.e("-shy-", "type=:" + type);
            if (!TextUtils.isEmpty(type)) {
                // subscribe() with no arguments starts the routed call and ignores its result.
                Router.getInstance().create(IApp.class).openSound(type).subscribe();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开了推送的后的操作
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        String notificationExtras = notificationMessage.notificationExtras;
        try {
            JSONObject jsonObject = new JSONObject(notificationExtras);
            // This reads the same key as on arrival, but opening the notification routes to the
            // message list instead of playing a sound.
            String type = jsonObject.getString("android_url");
            Log.e("-shy-", "type=:" + type);
            if (!TextUtils.isEmpty(type)) {
                Router.getInstance().create(IApp.class).openMsgList(type).subscribe();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("打开了通知", notificationMessage.notificationExtras);

    }

    /**
     * 注册极光时的回调
     */
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);

        Log.e("注册极光时的回调", "onRegister" + s);

    }

    /**
     * 接收到推送下来的自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        Log.d("接收到推送下来的自定义消息", "onMessage: ");

    }

    /**
     * 连接到极光服务器
     */
    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Log.e("连接极光服务器", "onConnected");
    }

    /**
     * 设置别名的回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("注册以及解除注册别名时回调", jPushMessage.toString());
        int errCode = jPushMessage.getErrorCode();
        // Only this code is retried; other failure codes are just logged.
        if (errCode == 6002) {
            //失败
            Message message = Message.obtain();
            message.what = 100;
            aliasHandler.sendMessageDelayed(message, 10000);
        }


    }

    // 延迟 10s 来调用 Handler 设置别名
    private final Handler aliasHandler = new Handler() {
        // The handler comes from the no-argument Handler constructor, so its messages run on the
        // looper of the thread that constructs the receiver.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Sequence and alias are read at retry time, so a setAlias call made during
                    // the wait is the one retried; another 6002 result schedules a further retry.
                    JPushInterface.setAlias(BaseApplication.getInstance().getApplicationContext(), AliasManager.instance.getSequence(), AliasManager.instance.getAlias());
                    break;
                default:
            }
        }
    };
}
