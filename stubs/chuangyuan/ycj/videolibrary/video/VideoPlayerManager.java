// Stand-in for the ycj video library's VideoPlayerManager (JitPack only): its Builder makes the player.
package chuangyuan.ycj.videolibrary.video;

import android.view.View;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerManager {
    public static class Builder {
        private final VideoPlayerView view;
        private final List<VideoInfoListener> listeners = new ArrayList<>();
        private String uri;

        /**
         * The type argument is ignored here, whereas the library uses it to choose which kind of
         * player create() builds.
         */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public Builder setPlayUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setOnPlayClickListener(View.OnClickListener listener) {
            view.setOnClickListener(listener);
            return this;
        }

        public Builder addVideoInfoListener(VideoInfoListener listener) {
            listeners.add(listener);
            return this;
        }

        public ExoUserPlayer create() {
            return new ExoUserPlayer(view, uri, listeners);
        }
    }
}
