/*
 * Stacks a center-cropped cover image under a centered system play icon inside one frame, and
 * loadCover sets the picture through ImageBindingAdapter.
 */
package com.tellelia.heikeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tellelia.heikeng.binding.ImageBindingAdapter;

/**
 * A video's cover picture with a play mark over it; the frame is what a tap opens the player from.
 */
public class CircleideoView extends FrameLayout {
    /**
     * The only child that loadCover changes; the play icon stays fixed.
     */
    private final ImageView cover;

    public CircleideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added first, so the frame draws it beneath the play icon.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void loadCover(String url, Context context) {
        ImageBindingAdapter.loadImage(cover, url, null);
    }

    /**
     * Returns the view itself, so a listener set here answers taps anywhere on the tile.
     */
    public FrameLayout getFrameLayout() {
        return this;
    }
}
