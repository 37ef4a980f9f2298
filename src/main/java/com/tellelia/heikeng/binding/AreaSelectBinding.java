/*
 * Declares the base binding for the area-selection screen. It keeps the list and its
 * pull-to-refresh container and adds static inflate helpers. inflate delegates to inflateView,
 * which supplies the default data-binding component to inflateViewInternal.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.AreaSelectViewModel;

public abstract class AreaSelectBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected AreaSelectViewModel viewModel;

    protected AreaSelectBinding(Object component, View view, int fieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(component, view, fieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static AreaSelectBinding inflate(LayoutInflater inflater) {
        return inflateView(inflater);
    }

    public static AreaSelectBinding inflateView(LayoutInflater inflater) {
        return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AreaSelectBinding inflateViewInternal(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the returned tree is detached. The caller
        // must install the root view itself.
        return inflateInternal(inflater, R.layout.activity_areaselect, null, false, component);
    }

}
