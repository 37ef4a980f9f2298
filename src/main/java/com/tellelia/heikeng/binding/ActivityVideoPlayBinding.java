/*
 * Binds the activity_video_play layout around a VideoPlayerView. It also holds a loading
 * indicator, three images, control and info layouts, a title and a SimpleViewModel. The
 * constructor stores nine views and exposes three of the images again as imgBg, ivSave and
 * imgBack. inflate builds the layout detached from any parent.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.SimpleViewModel;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {

    protected SimpleViewModel viewModel;
    public final AVLoadingIndicatorView loadingView;
    public final FrameLayout playerContainer;
    public final VideoPlayerView playerView;
    public final ImageView coverImage;
    public final ImageView fullscreenImage;
    public final ImageView playImage;
    public final FrameLayout controlsLayout;
    public final LinearLayout infoLayout;
    public final TextView titleView;
    public final ImageView imgBg;
    public final ImageView ivSave;
    public final ImageView imgBack;

    /**
     * Parameters are positional. The three ImageView slots share one type, so swapping them would
     * still compile but bind the wrong images.
     */
    protected ActivityVideoPlayBinding(Object bindingComponent, View root, int baseIndex,
            AVLoadingIndicatorView loadingView,
            FrameLayout playerContainer,
            VideoPlayerView playerView,
            ImageView coverImage,
            ImageView fullscreenImage,
            ImageView playImage,
            FrameLayout controlsLayout,
            LinearLayout infoLayout,
            TextView titleView) {
        super(bindingComponent, root, baseIndex);
        this.loadingView = loadingView;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.coverImage = coverImage;
        this.fullscreenImage = fullscreenImage;
        this.playImage = playImage;
        this.controlsLayout = controlsLayout;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        // The alias names cross over: imgBg is fullscreenImage, ivSave is playImage and imgBack is
        // coverImage. Hiding imgBack therefore hides the cover image.
        this.imgBg = fullscreenImage;
        this.ivSave = playImage;
        this.imgBack = coverImage;
    }

    /**
     * Returns an unattached root built from activity_video_play using the given binding component.
     */
    @Deprecated
    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityVideoPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
    }

    /**
     * Supplies DataBindingUtil's default component to the two-argument form.
     */
    public static ActivityVideoPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
