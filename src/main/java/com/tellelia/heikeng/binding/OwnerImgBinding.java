/*
 * Declares the base binding for the owner-image fragment layout. It holds the image pager, the
 * layout around it and a FishpondViewModel variable. The static helpers inflate fragment_ownerimg
 * with the default component and return it detached.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.FishpondViewModel;
import com.tellelia.heikeng.widget.MyInnerViewPager;

public abstract class OwnerImgBinding extends ViewDataBinding {

    @NonNull
    public final MyInnerViewPager imagePager;
    @NonNull
    public final LinearLayout ownerLayout;

    @Bindable
    protected FishpondViewModel mViewModel;

    /**
     * The layout comes before the pager here, while the fields are declared pager first.
     * Subclasses must follow the parameter order.
     */
    protected OwnerImgBinding(Object component, View view, int fieldCount, LinearLayout layout, MyInnerViewPager viewPager) {
        super(component, view, fieldCount);
        this.ownerLayout = layout;
        this.imagePager = viewPager;
    }

    public static OwnerImgBinding inflate(LayoutInflater inflater) {
        return inflateView(inflater);
    }

    public static OwnerImgBinding inflateView(LayoutInflater inflater) {
        return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OwnerImgBinding inflateViewInternal(LayoutInflater inflater, Object component) {
        return inflateInternal(inflater, R.layout.fragment_ownerimg, null, false, component);
    }

}
