/*
 * Concrete binding that maps a layout's root LinearLayout, SwipeRefreshLayout, RecyclerView and
 * add button and passes the last three to ActivityMyServerBinding. The add button fills addButton,
 * and the base class aliases butAdd to the same object. One dirty-flag word is set by
 * invalidateAll and cleared by executeBindings. Storing the WxMsgVModel writes nothing to the
 * views.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.WxMsgVModel;

public class MyServerBindingImpl extends ActivityMyServerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Refresh layout at index 1, list at 2 and add button at 3, with the root at 0, which gives an
   * array size of 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.but_add, 3);
  }
  /**
   * The root is held only here, because the base class has no field for it.
   */
  private final LinearLayout rootLayout;

  public MyServerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MyServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the button first, then the list and then the refresh layout, so
    // the casts read slots 3, 2 and 1 in that order.
    super(bindingComponent, root, 1
        , (QMUIRoundButton) bindings[3]
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapping used on the root layout, before setRootTag records this binding
    // on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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

  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, the null entry in the mapping, then schedules a
        // rebind.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((WxMsgVModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

  public void setViewModel(WxMsgVModel ViewModel) {
    // Only stores the reference. Nothing is registered and no dirty bit is set, so no binding pass
    // follows from this call.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WxMsgVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(WxMsgVModel ViewModel, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0 and returns true so the base class marks the binding dirty. Other field
              // ids return false.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
