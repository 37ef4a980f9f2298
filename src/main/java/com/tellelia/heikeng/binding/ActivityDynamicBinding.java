/*
 * Abstract binding for the activity_dynamic layout that holds direct references to its views and
 * an ItemListViewModel variable for subclasses. Eight views arrive as constructor arguments from
 * the binding machinery, and five more are looked up by id on the root view inside the
 * constructor. The inflate methods build the layout without attaching it and cast the result to
 * this type.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ItemListViewModel;
import com.tellelia.heikeng.widget.HighEndVideoView;

public abstract class ActivityDynamicBinding extends ViewDataBinding {

    // views
    public final ImageView backImage;
    public final ImageView likeImage;
    public final ImageView commentImage;
    public final ImageView shareImage;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final HighEndVideoView videoView;
    public final TextView emptyText;
    public final android.widget.ImageView imgPlay;
    public final ImageView imgVideoCover;
    public final android.widget.ImageView imgVideoDelete;
    public final android.widget.LinearLayout llAddress;
    public final androidx.recyclerview.widget.RecyclerView imageList;
    // variables
    protected ItemListViewModel viewModel;

    protected ActivityDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage, ImageView likeImage, ImageView commentImage, ImageView shareImage
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout rootLayout, RecyclerView recyclerView, HighEndVideoView videoView, TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.likeImage = likeImage;
        this.commentImage = commentImage;
        this.shareImage = shareImage;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.videoView = videoView;
        this.emptyText = emptyText;
        // These five views are found by id under the root instead of being passed in. Each is null
        // if the inflated layout has no view with that id, so code using them cannot assume they
        // exist.
        this.imgPlay = _root.findViewById(R.id.img_play);
        this.imgVideoCover = _root.findViewById(R.id.img_video_cover);
        this.imgVideoDelete = _root.findViewById(R.id.img_video_delete);
        this.llAddress = _root.findViewById(R.id.ll_address);
        this.imageList = _root.findViewById(R.id.image_list);
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDynamicBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a hierarchy. The cast assumes the binding produced for activity_dynamic is this type or
        // a subclass of it.
        return (ActivityDynamicBinding)ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_dynamic, null, false, bindingComponent);
    }
}
