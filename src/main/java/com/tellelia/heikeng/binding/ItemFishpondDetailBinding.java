/*
 * Concrete binding for a fishpond detail row built on ItemCircleBinding. It maps eleven layout ids
 * plus the root into a twelve-slot array and passes those views to the parent constructor. It
 * observes nothing (local field count 0) and accepts one variable, id 14, as a Fishpond.
 * invalidateAll sets dirty bit 0x2, and executeBindings only clears the flags, so no value is
 * written into any view.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Fishpond;

public class ItemFishpondDetailBinding extends ItemCircleBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the eleven ids take slots 1 to 11, which is why mapBindings is asked
    // for 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.display_tv, 1);
    sViewsWithIds.put(R.id.layout_nine_grid, 2);
    sViewsWithIds.put(R.id.condition_video, 3);
    sViewsWithIds.put(R.id.linear_like, 4);
    sViewsWithIds.put(R.id.img_like, 5);
    sViewsWithIds.put(R.id.tv_like_num, 6);
    sViewsWithIds.put(R.id.linear_comment, 7);
    sViewsWithIds.put(R.id.tv_comment_num, 8);
    sViewsWithIds.put(R.id.linear_collect, 9);
    sViewsWithIds.put(R.id.linear_share, 10);
    sViewsWithIds.put(R.id.tv_share_num, 11);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout mRootLayout;

  public ItemFishpondDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemFishpondDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. Slot 3 (the
    // video view) goes first, then slot 1 (the display text). If the layout holds a view of
    // another type at that id, the matching cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.tellelia.heikeng.view.CircleideoView) bindings[3]
        , (com.tellelia.heikeng.view.DisplayTextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (com.tellelia.heikeng.view.nine.NineGridTestLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-bits -1 starting value with 0x2 and schedules a rebind, so
    // hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable is registered, so this path never marks the
    // binding dirty.
    return false;
  }

  @Override
  public void setFishpond(Fishpond fishpond) {
    this.fishpond = fishpond;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 14 is accepted and any other id returns false. For id 14, a value that is not a
    // Fishpond throws ClassCastException.
    if (14 == variableId) {
      setFishpond((Fishpond) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags: hasPendingBindings becomes false after a rebind, but the fishpond
    // value never reaches a view here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
