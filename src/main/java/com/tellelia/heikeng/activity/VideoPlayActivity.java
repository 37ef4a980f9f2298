/*
 * Plays one video full screen, using an image URL and a video URL taken from the launching
 * intent's extras. init reads both values, loads the image into imgBg with Coil, shows the loading
 * view and then builds and starts the player through initPlayer. Player callbacks switch the info
 * layer, and they use the Handler to hide the controls and the loading view one second after
 * playback starts. Pause, resume and destroy are passed to the player once it exists. The back
 * image and an up-gesture both end the page, and the down, move and up touch positions are kept in
 * fields that have getters and setters.
 */
package com.tellelia.heikeng.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ActivityVideoPlayBinding;
import com.tellelia.heikeng.viewmodel.SimpleViewModel;
import com.torverio.base.util.ScreenUtils;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.jaeger.library.StatusBarUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.jvm.functions.Function1;

public final class VideoPlayActivity extends BaseActivity<SimpleViewModel, ActivityVideoPlayBinding> {
    /**
     * Set in init from the extras "imagesurl" and "url"; either is null when the intent, its
     * bundle or the key is missing.
     */
    private String imgurl, videoUri;
    /**
     * Message 0 hides the controls and calls loadingView.hide(). Message 1 calls startPlayer() on the player,
     * so it may only be sent after initPlayer has set exoPlayerManager.
     */
    private Handler handler = new Handler() {
        // The no-argument Handler constructor binds to the Looper of the thread that builds the
        // activity, so both cases run on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getBinding().controlsLayout.setVisibility(View.GONE);
                    getBinding().loadingView.hide();
                    break;
                case 1:
                    exoPlayerManager.startPlayer();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Null until initPlayer assigns it; every lifecycle method below tests for null before
     * forwarding.
     */
    private ExoUserPlayer exoPlayerManager;
    /**
     * x1/y1 keep the last down position, x2/y2 the last move and x3/y3 the last up; within this
     * class only y3 drives any behaviour.
     */
    private float x1;
    private float x2;
    private float x3;
    private float y1;
    private float y2;
    private float y3;

    /**
     * Makes titleView exactly as tall as the status bar and shows it, so a 72 px status bar gives
     * a 72 px titleView. Below API 19 the view keeps its layout height and visibility.
     */
    private void applyStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = getBinding().titleView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            getBinding().titleView.setLayoutParams(layoutParams);
            getBinding().titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The method-reference target passed as the play-click listener; its body is empty.
     */
    private static final void onPlayerClick(View view) {
    }

    /**
     * Registers the callbacks on a builder bound to playerView and calls create() and then
     * startPlayer(). The value returned by startPlayer() is what gets stored in exoPlayerManager,
     * so message 1 and the lifecycle forwards act on that object.
     */
    private void initPlayer() {
        getBinding().playerView.setVisibility(View.VISIBLE);
        VideoPlayerManager.Builder builder = new VideoPlayerManager.Builder(0, getBinding().playerView);
        String videoUri = this.videoUri;
        // Throws when the intent had no "url" extra; no player is built in that case and
        // exoPlayerManager stays null.
        Intrinsics.checkNotNull(videoUri);
        exoPlayerManager = builder.setPlayUri(videoUri)
                .setOnPlayClickListener(VideoPlayActivity::onPlayerClick)
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void isPlaying(boolean playWhenReady) {

                    }

                    // onPlayStart(position) hides the info layer and queues message 0, which hides the
                    // controls.
                    @Override
                    public void onPlayStart(long position) {
                        getBinding().infoLayout.setVisibility(View.GONE);
                        if (getBinding().imgBg != null) {
                            // The one-second delay keeps the controls and loading view on screen
                            // briefly, and each playback start queues one more message.
                            handler.sendEmptyMessageDelayed(0, 1000L);
                        }
                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    // onPlayEnd() brings the info layer back, and onPlayStart() hides it again.
                    @Override
                    public void onPlayEnd() {
                        getBinding().infoLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {

                    }
                }).create().startPlayer();
    }

    public final Handler getHandler() {
        return handler;
    }

    public final String getImgurl() {
        return imgurl;
    }

    public final String getVideoUri() {
        return videoUri;
    }

    public final float getX1() {
        return x1;
    }

    public final float getX2() {
        return x2;
    }

    public final float getX3() {
        return x3;
    }

    public final float getY1() {
        return y1;
    }

    public final float getY2() {
        return y2;
    }

    public final float getY3() {
        return y3;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Gives the status bar an alpha of 0 and lets playerView draw under it, which is why
        // applyStatusBarHeight then sizes titleView.
        StatusBarUtil.setTranslucentForImageView(this, 0, getBinding().playerView);
        applyStatusBarHeight();
        Intent intent = getIntent();
        // Each extras lookup yields null in place of an exception when the intent or bundle is
        // missing.
        Bundle extras = intent == null ? null : intent.getExtras();
        imgurl = extras == null ? null : extras.getString("imagesurl");
        //视频的播放地址
        Intent intent1 = getIntent();
        Bundle extras1 = intent1 == null ? null : intent1.getExtras();
        videoUri = extras1 == null ? null : extras1.getString("url");
        ImageView imageView = getBinding().imgBg;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgBg");
        String uri = this.imgurl;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
        Coil loader = Coil.INSTANCE;
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The request is enqueued rather than run, so the image arrives asynchronously while
        // initPlayer goes on to start playback.
        imageLoader.enqueue(new ImageRequest.Builder(context2).data(uri).target(imageView).build());
        getBinding().loadingView.show();
        initPlayer();
    }

    @Override
    public void listeners() {
        super.listeners();
        // ivSave gets the do-nothing handler, and both click registrations pass the same 200 value
        // to onClick.
        ViewKtKt.onClick(getBinding().ivSave, 200L,
                NoOpClickListener.INSTANCE);
        View view = getBinding().imgBack;
        Intrinsics.checkNotNullExpressionValue(view, "binding.imgBack");
        // This local function class captures the activity, so it reads exoPlayerManager at click
        // time and not at registration time.
        final class OnBackClick extends Lambda implements Function1 {
            OnBackClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((View) o);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // releasePlayers() runs again in onDestroy after finish(), so this path reaches it twice.
                if (exoPlayerManager != null) {
                    Intrinsics.checkNotNull(exoPlayerManager);
                    exoPlayerManager.releasePlayers();
                }
                finish();
            }
        }
        ViewKtKt.onClick(view, 200L, new OnBackClick());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayerManager != null) {
            Intrinsics.checkNotNull(exoPlayerManager);
            exoPlayerManager.releasePlayers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are passed to onPause() and onResume() on the player. Both are skipped if init has
        // not created the player yet.
        if (exoPlayerManager != null) {
            Intrinsics.checkNotNull(exoPlayerManager);
            exoPlayerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exoPlayerManager != null) {
            Intrinsics.checkNotNull(exoPlayerManager);
            exoPlayerManager.onResume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNull(event);
        switch (event.getAction()) {
            case 0:
                x1 = event.getX();
                y1 = event.getY();
                break;
            case 1:
                x3 = event.getX();
                y3 = event.getY();
                // Lifting the finger low on the screen closes the page.
                if (y3 > 1000) {
                    finishActivity();
                }
                break;
            case 2:
                x2 = event.getX();
                y2 = event.getY();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public final void setHandler(Handler handler) {
        // onPlayStart reads the handler field each time it runs, so a replacement handler receives
        // every later message 0.
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.handler = handler;
    }

    public final void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public final void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public final void setX1(float x1) {
        this.x1 = x1;
    }

    public final void setX2(float x2) {
        this.x2 = x2;
    }

    public final void setX3(float x3) {
        this.x3 = x3;
    }

    public final void setY1(float y1) {
        this.y1 = y1;
    }

    public final void setY2(float y2) {
        this.y2 = y2;
    }

    public final void setY3(float y3) {
        this.y3 = y3;
    }

    @Override
    public String title() {
        // Supplies no title text to the base class.
        return null;
    }

    @Override
    public boolean translucent() {
        return true;
    }

    @Override
    protected Class<SimpleViewModel> vmClass() {
        return SimpleViewModel.class;
    }

    @Override
    protected ActivityVideoPlayBinding binding() {
        ActivityVideoPlayBinding inflate = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }
}
