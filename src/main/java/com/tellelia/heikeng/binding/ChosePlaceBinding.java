/*
 * Exposes the views of activity_chose_place with a ChooseMapAddressVModel slot: a search box, a
 * city chooser, a map, city and result lists, a centred layout and a confirm button. Inflation
 * goes through inflateInternal with no parent. The one-argument inflate supplies the default
 * binding component. ChosePlaceImplBinding fills these fields from its indexed view array.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel;
import com.torverio.base.widget.DelEditText;

public abstract class ChosePlaceBinding extends ViewDataBinding {
  public final DelEditText searchInput;

  public final LinearLayout chooseCityLayout;

  public final QMUILinearLayout centerLayout;

  public final LinearLayout listLayout;

  public final MapView mapView;

  public final RecyclerView cityRecycler;

  public final RecyclerView contentRecycler;

  public final QMUIRoundButton confirmButton;

  /**
   * Written by ChosePlaceImplBinding.setViewModel, which also registers the object for change
   * notifications in its slot 2.
   */
  protected ChooseMapAddressVModel viewModel;

  protected ChosePlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelEditText searchInput, LinearLayout chooseCityLayout, QMUILinearLayout centerLayout,
      LinearLayout listLayout, MapView mapView, RecyclerView cityRecycler,
      RecyclerView contentRecycler, QMUIRoundButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.chooseCityLayout = chooseCityLayout;
    this.centerLayout = centerLayout;
    this.listLayout = listLayout;
    this.mapView = mapView;
    this.cityRecycler = cityRecycler;
    this.contentRecycler = contentRecycler;
    this.confirmButton = confirmButton;
  }

  public static ChosePlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChosePlaceBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is created unattached, so the caller must attach it, for example as activity
    // content.
    return (ChosePlaceBinding)inflateInternal(inflater, R.layout.activity_chose_place, null, false, component);
  }
}
