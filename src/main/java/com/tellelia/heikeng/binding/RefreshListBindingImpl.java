/*
 * Concrete binding for ActivityChoseMoveBinding that maps the root LinearLayout, a
 * SwipeRefreshLayout and a RecyclerView and passes all three to the base class. The root is the
 * base class's container field. One dirty-flag word is set by invalidateAll at construction and
 * cleared by executeBindings. The ChoseMoveViewModel is only stored, and no view is written from
 * it.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ChoseMoveViewModel;

public class RefreshListBindingImpl extends ActivityChoseMoveBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Refresh layout at index 1 and list at 2, with the root at 0, which gives an array size of 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 becomes the base class's container, then the list from slot 2 and the
    // refresh layout from slot 1 follow in constructor order.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    // Clears the tag on the container that mapping used, then setRootTag records this binding on
    // the root view.
    this.container.setTag(null);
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
        // Replaces any pending bits with 0x2, the null entry in the mapping, and schedules a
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
            setViewModel((ChoseMoveViewModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

  public void setViewModel(ChoseMoveViewModel ViewModel) {
    // Only stores the reference. No observer, dirty bit or rebind follows from this call.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ChoseMoveViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ChoseMoveViewModel ViewModel, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0 and returns true so the base class marks the binding dirty. Any other
              // field id returns false.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll then replaces this value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
