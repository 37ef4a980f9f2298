// Stand-in for Agora RTC's RtcEngine (io.agora.rtc:full-sdk, not served; native video-call SDK). One
// engine per process; joining puts it into an in-process channel (RtcChannels), so other members'
// join, leave and video-mute reach the event handler (the one given to the latest create). No media
// is sent.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine implements RtcChannels.Member {
    private static RtcEngine instance;
    private IRtcEngineEventHandler handler;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private String channel;
    private int uid;
    private boolean videoEnabled, audioEnabled = true, speakerphone, frontCamera = true, audioMuted, videoMuted;
    private VideoEncoderConfiguration encoderConfiguration;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("invalid app id");
        if (instance == null) instance = new RtcEngine(handler);
        else instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.leaveChannel();
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * The token and optionalInfo are ignored, and the handler gets no onJoinChannelSuccess for
     * this engine's own join, unlike Agora, which reports it; a uid of 0 takes the next free
     * number counting up from 1000.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) return -17;
        int joined = RtcChannels.join(channelName, optionalUid, this);
        if (joined < 0) return joined;
        channel = channelName;
        uid = joined;
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) RtcChannels.leave(channel, uid);
        channel = null;
        remoteCanvases.clear();
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    /**
     * This and the setters below only store a flag or value; nothing touches a camera, audio or
     * encoder, while Agora applies these settings to real media.
     */
    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableAudio() {
        audioEnabled = true;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        videoMuted = muted;
        if (channel != null) RtcChannels.muteVideo(channel, uid, muted);
        return 0;
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        handler.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        remoteCanvases.remove(uid);
        handler.onUserOffline(uid, reason);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        handler.onUserMuteVideo(uid, muted);
    }

    @Override
    public boolean isVideoMuted() {
        return videoMuted || !videoEnabled;
    }
}
