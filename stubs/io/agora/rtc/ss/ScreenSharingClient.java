// Stand-in for Agora's screen-sharing client (a sample module of the Agora SDK, not served): the
// shared screen joins the in-process channel as its own user while ScreenSharingService runs; stop
// leaves it. The listener hears 1002 once sharing has started and 1001 when another user joins (the call).
package io.agora.rtc.ss;

import android.content.Context;
import android.content.Intent;

import io.agora.rtc.RtcChannels;
import io.agora.rtc.ss.impl.ScreenSharingService;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class ScreenSharingClient implements RtcChannels.Member {
    private static ScreenSharingClient instance;
    private IStateListener listener;
    private String channel;
    private int uid;

    public static synchronized ScreenSharingClient getInstance() {
        if (instance == null) instance = new ScreenSharingClient();
        return instance;
    }

    public void setListener(IStateListener listener) {
        this.listener = listener;
    }

    public void start(Context context, String appId, String token, String channelName, int uid,
                      VideoEncoderConfiguration config) {
        if (channel != null) return;
        if (appId == null || appId.isEmpty()) {
            if (listener != null) listener.onError(101);
            return;
        }
        int joined = RtcChannels.join(channelName, uid, this);
        if (joined < 0) {
            if (listener != null) listener.onError(-joined);
            return;
        }
        channel = channelName;
        this.uid = joined;
        context.startService(new Intent(context, ScreenSharingService.class));
        if (listener != null) listener.onMsg(channelName, 1002);
    }

    public void stop(Context context) {
        if (channel != null) RtcChannels.leave(channel, uid);
        channel = null;
        context.stopService(new Intent(context, ScreenSharingService.class));
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (listener != null) listener.onMsg(String.valueOf(uid), 1001);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    @Override
    public boolean isVideoMuted() {
        return false;
    }

    public interface IStateListener {
        void onError(int error);

        void onTokenWillExpire();

        /** A state message from the sharing service (type 1001 = in call, 1002 = sharing started). */
        void onMsg(String msg, int type);
    }
}
