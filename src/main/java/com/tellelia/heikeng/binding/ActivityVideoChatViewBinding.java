package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;

/**
 * Binding base for activity_video_chat_view; it declares no view model, only the root, a title and
 * the frame that holds video content.
 */
public abstract class ActivityVideoChatViewBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final FrameLayout videoContainer;

    /**
     * Argument order matches field order here: root layout, title text, video container.
     */
    protected ActivityVideoChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView titleText
        , FrameLayout videoContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.videoContainer = videoContainer;
    }

    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @return The binding class representing the inflated view
    */
    public static ActivityVideoChatViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view represented by this binding class.
     * @param inflater The LayoutInflater used to inflate the view
     * @param bindingComponent DataBindingComponent
     * @return The binding class representing the inflated view
     * @deprecated use {@link #inflate(LayoutInflater)} 
     */
    @Deprecated
    public static ActivityVideoChatViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Returns a detached root; nothing is added to a parent until the caller does so.
        return (ActivityVideoChatViewBinding)inflateInternal(inflater, R.layout.activity_video_chat_view, null, false, bindingComponent);
    }

}
