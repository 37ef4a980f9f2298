/*
 * Resolves data binding classes for this module's one bound layout and hands every other layout to
 * other mappers. getLayoutId turns a root view tag into a layout id through TagLookup.
 * getDataBinder turns that layout id, via layoutIdMap, into a local case number and checks the
 * view's tag before building a WidgetMenuItemBinding. collectDependencies returns the mappers of
 * two library modules so their layouts resolve as well.
 */
package com.torverio.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local case number. Case numbers start at 1, so the 0 that
   * SparseIntArray.get returns for a missing key means the layout is not handled here and the
   * method returns null.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(LayoutRes.widget_memu_item, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; a known layout whose root carries any other tag throws
          // instead of returning null.
          if("layout/widget_memu_item_0".equals(tag)) {
            return new com.torverio.base.databinding.WidgetMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_memu_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked and no case follows, so every call ends in null after
      // the check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class TagLookup {
    final static HashMap<String, Integer> tagMap = new HashMap<String, Integer>(1);

    static {
      tagMap.put("layout/widget_memu_item_0", com.torverio.base.LayoutRes.widget_memu_item);
    }
  }
}
