/*
 * Concrete binding that maps a layout's root LinearLayout, SwipeRefreshLayout and RecyclerView and
 * passes the last two to ActivityFishRecordBinding. It keeps one dirty-flag word, sets it through
 * invalidateAll at construction and clears it in executeBindings. No view is written from the
 * FishRecordViewModel, and setting that view model only stores the reference.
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
import com.tellelia.heikeng.viewmodel.FishRecordViewModel;

public class FishRecordBindingImpl extends ActivityFishRecordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Refresh layout goes to index 1 and list to index 2. The root takes index 0, which is why the
   * array size is 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }
  /**
   * The root is held only by this subclass, because the base class has no field for it.
   */
  private final LinearLayout rootLayout;

  public FishRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FishRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the list before the refresh layout, so slot 2 is cast before slot
    // 1.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapping used on the root layout. setRootTag then records this binding on
    // the root view.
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
        // Replaces any pending bits with 0x2, the null entry in the flag mapping, so
        // hasPendingBindings is true until the next executeBindings.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((FishRecordViewModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

  public void setViewModel(FishRecordViewModel ViewModel) {
    // Stores the reference only. No registration, dirty bit or rebind follows, so setting a new
    // view model starts no binding pass.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((FishRecordViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(FishRecordViewModel ViewModel, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0 and returns true so the base class counts the binding as dirty. Any
              // other field id is ignored.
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
