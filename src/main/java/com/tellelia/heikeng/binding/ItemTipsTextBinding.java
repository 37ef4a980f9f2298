/*
 * Concrete binding built on ProfileHeaderBinding for a tips text row. It maps five ids plus the
 * root into six slots and passes those views to the parent constructor. It accepts one variable,
 * id 14, as a String title. Nothing is observed, invalidateAll sets bit 0x2, and executeBindings
 * only clears the flags, so the title is never written to a view here.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;

public class ItemTipsTextBinding extends ProfileHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root container and the five ids take slots 1 to 5, hence 6 slots in
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_one, 1);
    sViewsWithIds.put(R.id.tv_two, 2);
    sViewsWithIds.put(R.id.img_tips, 3);
    sViewsWithIds.put(R.id.tv_three, 4);
    sViewsWithIds.put(R.id.tv_four, 5);
  }
  private long mDirtyFlags = -1L;

  public ItemTipsTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTipsTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order, so tv_four (slot 5) comes before tv_one
    // (slot 1). A view of another type at any of these ids makes its cast throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 in place of the -1 start value and schedules a rebind, which just clears the
    // flags.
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
    return false;
  }

  /**
   * Writes the title into the inherited name field only. No dirty bit is set and executeBindings
   * writes no view, so the title does not appear through this binding.
   */
  public void setTitle(String title) {
    this.name = title;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 14 routes to setTitle and other ids return false; a value that is not a String throws
    // ClassCastException.
    if (14 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
