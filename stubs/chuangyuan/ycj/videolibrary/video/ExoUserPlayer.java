// Stand-in for the ycj video library's ExoUserPlayer (JitPack only): plays the uri with Android's
// MediaPlayer on the view's surface and reports start, buffering, end and errors to the listeners.
package chuangyuan.ycj.videolibrary.video;

import android.media.MediaPlayer;
import android.net.Uri;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.IOException;
import java.util.List;

public class ExoUserPlayer {
    private final VideoPlayerView view;
    private final String uri;
    private final List<VideoInfoListener> listeners;
    private MediaPlayer player;
    private boolean prepared, playWhenReady;

    ExoUserPlayer(VideoPlayerView view, String uri, List<VideoInfoListener> listeners) {
        this.view = view;
        this.uri = uri;
        this.listeners = listeners;
    }

    /** Starts (or resumes) playback; returns this player. */
    public ExoUserPlayer startPlayer() {
        playWhenReady = true;
        if (player != null) {
            if (prepared) play();
            return this;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) play();
        });
        player.setOnCompletionListener(mp -> {
            for (VideoInfoListener l : listeners) l.onPlayEnd();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                for (VideoInfoListener l : listeners) l.onLoadingChanged();
            }
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(new IOException("playback error " + what + "/" + extra));
            return true;
        });
        try {
            player.setDataSource(view.getContext(), Uri.parse(uri));
        } catch (IOException | RuntimeException e) {
            fail(e instanceof IOException ? (IOException) e : new IOException(e));
            return this;
        }
        view.setPlayer(player);
        for (VideoInfoListener l : listeners) l.onLoadingChanged();
        player.prepareAsync();
        return this;
    }

    private void play() {
        player.start();
        for (VideoInfoListener l : listeners) {
            l.onPlayStart(player.getCurrentPosition());
            l.isPlaying(true);
        }
    }

    private void fail(IOException e) {
        ExoPlaybackException error = ExoPlaybackException.createForSource(e);
        releasePlayers();
        for (VideoInfoListener l : listeners) l.onPlayerError(error);
    }

    public void onPause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            for (VideoInfoListener l : listeners) l.isPlaying(false);
        }
    }

    public void onResume() {
        if (player != null && prepared && playWhenReady && !player.isPlaying()) play();
    }

    public void releasePlayers() {
        if (player != null) {
            view.setPlayer(null);
            player.release();
            player = null;
        }
        prepared = false;
        playWhenReady = false;
    }
}
