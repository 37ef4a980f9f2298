/*
 * Resolves this module's four layouts to their binding classes for the data binding runtime. A
 * compiled layout id is first turned into a local index 1 to 4 through layoutIdMap. getDataBinder
 * then checks the root view's tag against the exact layout tag string before it constructs the
 * matching binding. getLayoutId works in the reverse direction, from a tag string to a compiled
 * layout id, through TagLookup. collectDependencies returns mappers from other modules so their
 * layouts can be resolved as well.
 */
package com.leo.copytoutiao;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leo.copytoutiao.binding.ActivityMainBinding;
import com.leo.copytoutiao.binding.ActivityPublishBinding;
import com.leo.copytoutiao.binding.ActivityShowArtBinding;
import com.leo.copytoutiao.binding.NewappPopPictureBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 记录布局 id 与 binding 类的映射关系，并按布局 id 创建对应的 binding 类。
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are compiled layout ids and values are local indices. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(LayoutIds.activityMain, 1);
    layoutIdMap.put(LayoutIds.activityPublish, 2);
    layoutIdMap.put(LayoutIds.activityShowArt, 3);
    layoutIdMap.put(LayoutIds.newappPopPicture, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.torverio.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.activityPublish gives 2, which selects case 2. Any other id gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is an error rather than a null result, because the layout id has already
      // matched one of these layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the _0 suffix. Any other tag for this id raises
          // IllegalArgumentException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_show_art_0".equals(tag)) {
            return new ActivityShowArtBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_art is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/newapp_pop_picture_0".equals(tag)) {
            return new NewappPopPictureBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for newapp_pop_picture is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // Unknown tags give 0, the same value used for layouts this mapper does not handle.
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The JVM builds this holder's map only when TagLookup is first used, which is the first
   * getLayoutId call with a non-null tag.
   */
  private static class TagLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(4);

    static {
      tagToLayoutId.put("layout/activity_main_0", LayoutIds.activityMain);
      tagToLayoutId.put("layout/activity_publish_0", LayoutIds.activityPublish);
      tagToLayoutId.put("layout/activity_show_art_0", LayoutIds.activityShowArt);
      tagToLayoutId.put("layout/newapp_pop_picture_0", LayoutIds.newappPopPicture);
    }
  }
}
