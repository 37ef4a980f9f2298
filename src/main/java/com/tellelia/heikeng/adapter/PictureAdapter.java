/*
 * Binds PictureDatas into item_picture rows, giving each row its data object, an image loaded with
 * Coil and three click handlers. A non-empty local path is loaded from the file. Otherwise the
 * item's URL is fetched with a fallback drawable and with memory and disk caching on. Tapping
 * flPicture previews the picture, ivPlay deletes the row via DeleteImageListener, and btnDelete
 * asks for a re-upload via ReuploadImageListener. The delete and re-upload handlers report the row
 * position on the RxBus.
 */
package com.tellelia.heikeng.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.PictureDatasBinding;
import com.tellelia.heikeng.model.PictureDatas;
import com.torverio.base.base.BAdapter;

import org.jetbrains.annotations.NotNull;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import java.io.File;

public final class PictureAdapter extends BAdapter<PictureDatas, BaseDataBindingHolder<PictureDatasBinding>> {
    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    /**
     * Gives PreviewImageListener the adapter's context for its router call.
     */
    public static final Context contextOf(PictureAdapter adapter) {
        return adapter.getContext();
    }

    @Override
    protected void convert(@NotNull BaseDataBindingHolder<PictureDatasBinding> holder, @NotNull PictureDatas item) {

        PictureDatasBinding picturebinding = holder.getDataBinding();
        if (picturebinding != null) {
            picturebinding.setPictureDatas(item);
        }

        // The path wins over the URL whenever both are set; an item with an empty or null path
        // takes the network branch.
        if (!TextUtils.isEmpty(item.getPath())) {//比如本地刚选的图片

            PictureDatasBinding picturebinding_load = holder.getDataBinding();
            if (picturebinding_load != null) {
                ImageView ivPicture_load = picturebinding_load.ivPicture;
                if (ivPicture_load != null) {
                    File file = new File(item.getPath());
                    ImageLoader imageLoader = Coil.imageLoader(ivPicture_load.getContext());
                    // Coil runs the enqueued request asynchronously and writes the result into
                    // ivPicture when it finishes.
                    imageLoader.enqueue(new ImageRequest.Builder(ivPicture_load.getContext())
                            .data(file)
                            .target(ivPicture_load)
                            .build());
                }
            }

        } else {//从网络拉取的图片
            PictureDatasBinding picturebinding_net = holder.getDataBinding();
            if (picturebinding_net != null) {
                ImageView ivPicture_net = picturebinding_net.ivPicture;
                if (ivPicture_net != null) {
                    ImageLoader imageLoader = Coil.imageLoader(ivPicture_net.getContext());
                    ImageRequest.Builder builder = new ImageRequest.Builder(ivPicture_net.getContext())
                            .data(item.getUrl())
                            .target(ivPicture_net);
                    // The same bg_need_error drawable is shown while loading and stays if the
                    // request fails.
                    builder.error(R.drawable.bg_need_error);
                    builder.placeholder(R.drawable.bg_need_error);
                    // With both caches enabled, a row that is bound again can be served from cache
                    // instead of the network.
                    builder.memoryCachePolicy(CachePolicy.ENABLED);
                    builder.diskCachePolicy(CachePolicy.ENABLED);
                    imageLoader.enqueue(builder.build());
                }
            }

        }

        PictureDatasBinding binding_pre = holder.getDataBinding();
        if (binding_pre != null) {
            FrameLayout flPicture = binding_pre.flPicture;
            if (flPicture != null) {
                // Listeners are created anew on each bind, so they hold the item and holder of the
                // current binding.
                ViewKtKt.onClick(flPicture, 200L, new PreviewImageListener(item, this));
            }

        }

        PictureDatasBinding binding_del = holder.getDataBinding();
        if (binding_del != null) {
            ImageView ivPlay = binding_del.ivPlay;
            if (ivPlay != null) {

                // DeleteImageListener reads the holder's position at tap time, so the position
                // matches the row even after other rows move.
                ViewKtKt.onClick(ivPlay, 200L, new DeleteImageListener(holder, this));

            }

        }

        PictureDatasBinding binding_re = holder.getDataBinding();
        if (binding_re != null) {
            QMUIRoundButton btnReuse = binding_re.btnDelete;
            if (btnReuse != null) {
                ViewKtKt.onClick(btnReuse, 200L, new ReuploadImageListener(holder));
            }

        }
    }
}
