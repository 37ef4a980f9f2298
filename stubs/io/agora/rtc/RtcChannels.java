// Part of the Agora RTC stand-in (video-call service): the channels of this process. Whoever joins a
// channel (an RtcEngine or the screen-sharing client) is told of the others already in it, and they
// of it; leaving and muting video are passed on the same way.
package io.agora.rtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RtcChannels {
    public interface Member {
        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onUserMuteVideo(int uid, boolean muted);

        boolean isVideoMuted();
    }

    private static final Map<String, Map<Integer, Member>> CHANNELS = new HashMap<>();
    private static int nextUid = 1000;

    /** Joins and returns the uid used (0 asks for one to be assigned), or -17 if that uid is already in. */
    public static synchronized int join(String channel, int uid, Member member) {
        Map<Integer, Member> members = CHANNELS.computeIfAbsent(channel, c -> new LinkedHashMap<>());
        if (uid == 0) while (members.containsKey(uid = nextUid++)) ;
        if (members.containsKey(uid)) return -17;
        for (Map.Entry<Integer, Member> e : new ArrayList<>(members.entrySet())) {
            e.getValue().onUserJoined(uid, 0);
            if (member.isVideoMuted()) e.getValue().onUserMuteVideo(uid, true);
            member.onUserJoined(e.getKey(), 0);
            if (e.getValue().isVideoMuted()) member.onUserMuteVideo(e.getKey(), true);
        }
        members.put(uid, member);
        return uid;
    }

    public static synchronized void leave(String channel, int uid) {
        Map<Integer, Member> members = CHANNELS.get(channel);
        if (members == null || members.remove(uid) == null) return;
        for (Member m : others(members, uid)) m.onUserOffline(uid, 0);
        if (members.isEmpty()) CHANNELS.remove(channel);
    }

    public static synchronized void muteVideo(String channel, int uid, boolean muted) {
        Map<Integer, Member> members = CHANNELS.get(channel);
        if (members != null) for (Member m : others(members, uid)) m.onUserMuteVideo(uid, muted);
    }

    private static List<Member> others(Map<Integer, Member> members, int uid) {
        List<Member> list = new ArrayList<>();
        for (Map.Entry<Integer, Member> e : members.entrySet()) if (e.getKey() != uid) list.add(e.getValue());
        return list;
    }
}
