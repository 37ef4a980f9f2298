// Stand-in for JPush's JPushMessageReceiver (not served): turns the stand-in's broadcasts into the
// callbacks the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        Object payload = intent.getSerializableExtra(JPushInterface.EXTRA_PAYLOAD);
        if (kind == null) return;
        // Only six kinds reach a callback here; the JPush SDK's receiver has more callbacks, such
        // as onTagOperatorResult, which this stub never calls.
        switch (kind) {
            case "arrived": onNotifyMessageArrived(context, (NotificationMessage) payload); break;
            case "opened": onNotifyMessageOpened(context, (NotificationMessage) payload); break;
            case "message": onMessage(context, (CustomMessage) payload); break;
            case "register": onRegister(context, (String) payload); break;
            case "connected": onConnected(context, (Boolean) payload); break;
            case "alias": onAliasOperatorResult(context, (JPushMessage) payload); break;
            default: break;
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
