// Stand-in for Agora RTC's event handler (io.agora.rtc:full-sdk, not served).
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
