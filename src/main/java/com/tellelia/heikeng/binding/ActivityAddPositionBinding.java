/*
 * Abstract data-binding class for the activity_add_position layout: it holds typed references to
 * the layout's views and a protected view-model slot, and its static inflate methods build the
 * concrete binding through ViewDataBinding.inflateInternal. Subclasses pass the views into the
 * constructor, which also exposes several of them under a second field name and looks one more
 * view up by id.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.AddPositionViewModel;

public abstract class ActivityAddPositionBinding extends ViewDataBinding {
    protected AddPositionViewModel viewModel;
    public final QMUIRoundButton copyButton;
    public final ImageView qrImage;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView imgBack;
    public final TextView tvRight;
    public final QMUIRoundButton butAdd;
    public final android.widget.LinearLayout ll;
    public final LinearLayout container;

    /**
     * Arguments after the local field count go in the order button, QR image, root layout, list,
     * title, subtitle; swapping title and subtitle would put each text view in the other's field.
     */
    protected ActivityAddPositionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton copyButton, ImageView qrImage, LinearLayout rootLayout
        , RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copyButton;
        this.qrImage = qrImage;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        // imgBack, tvRight, butAdd and container hold the same objects as qrImage, titleText,
        // copyButton and rootLayout, so a change made through either name affects one view.
        this.imgBack = qrImage;
        this.tvRight = titleText;
        this.butAdd = copyButton;
        this.container = rootLayout;
        // ll is found by id in the root view instead of being passed in; findViewById returns null
        // when the root has no view with that id.
        this.ll = _root.findViewById(R.id.ll);
    }

    public static ActivityAddPositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddPositionBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return (ActivityAddPositionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_position, null, false, component);
    }
}
