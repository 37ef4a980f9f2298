/*
 * Declares the views of the item_picture layout and a slot for its PictureDatas item, leaving
 * setPictureDatas and the binding logic to a subclass. The constructor takes five views and
 * publishes them under eight public names, because three of the fields repeat earlier ones.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.model.PictureDatas;

/**
 * Binding base for item_picture.
 */
public abstract class PictureDatasBinding extends ViewDataBinding {

    public final QMUIRoundButton butAgain;
    public final FrameLayout flPicture;
    public final QMUIRadiusImageView img;
    public final ImageView imgDelete;
    public final LinearLayout llPicture;
    public final ImageView ivPicture;
    public final ImageView ivPlay;
    public final QMUIRoundButton btnDelete;
    protected PictureDatas pictureDatas;

    protected PictureDatasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butAgain
        , FrameLayout flPicture
        , QMUIRadiusImageView img
        , ImageView imgDelete
        , LinearLayout llPicture
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butAgain = butAgain;
        this.flPicture = flPicture;
        this.img = img;
        this.imgDelete = imgDelete;
        this.llPicture = llPicture;
        // ivPicture, ivPlay and btnDelete are second names for img, imgDelete and butAgain, so
        // code that uses either name reaches the same view object.
        this.ivPicture = img;
        this.ivPlay = imgDelete;
        this.btnDelete = butAgain;
    }

    /**
     * The parameter may be null; the subclass decides what that does.
     */
    public abstract void setPictureDatas(@Nullable PictureDatas pictureDatas);
}
