/*
 * Holds the views of the activity_test layout (a round button, an image and a MapView) with a
 * DetailViewModel slot for the concrete binding. The constructor also sets alias fields, and the
 * static inflate methods create the layout through ViewDataBinding.inflateInternal.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.DetailViewModel;

public abstract class ActivityTestBinding extends ViewDataBinding {

    public final QMUIRoundButton mButton;

    public final ImageView mImageView;

    public final MapView mMapView;
    public final ImageView ivLocation;
    public final QMUIRoundButton btnEnsure;
    public final com.amap.api.maps.MapView mapView;

    protected DetailViewModel mViewModel;

    protected ActivityTestBinding(Object bindingComponent, View root, int localFieldCount,
        QMUIRoundButton button, ImageView imageView, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
        this.mImageView = imageView;
        this.mMapView = mapView;
        // ivLocation and btnEnsure are the same objects as mImageView and mButton under other
        // names.
        this.ivLocation = imageView;
        this.btnEnsure = button;
        // mapView comes from findViewById on R.id.map_view, not from the mapView parameter. It is
        // null when the layout has no such id, and it need not equal mMapView.
        this.mapView = root.findViewById(R.id.map_view);
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTestBinding inflate(LayoutInflater inflater,
        Object component) {
        // The root comes back detached (null parent, attachToParent false), so the caller must
        // attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, null, false, component);
    }
}
