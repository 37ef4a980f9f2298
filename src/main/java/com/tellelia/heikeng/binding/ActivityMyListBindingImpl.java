/*
 * Concrete binding that takes a layout's root container, back image, title text, right-hand text,
 * list and add button and hands them to the ActivityAddPositionBinding constructor. Construction
 * runs mapBindings, passes the found views up, moves the tag from the container to the root and
 * calls invalidateAll. The view model is only stored, and executeBindings only clears the dirty
 * flags, so no view is ever written from it here.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.AddPositionViewModel;

public class ActivityMyListBindingImpl extends ActivityAddPositionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the bindings array. Index 0 belongs to the root, so five ids
   * at 1 to 5 give the array size of 6 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_right, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.but_add, 5);
  }

  public ActivityMyListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields, and onFieldChange handles only slot 0. The
    // argument order differs from the id table order, so each cast must use the index that the
    // table assigns to that view.
    super(bindingComponent, root, 1
        , (QMUIRoundButton) bindings[5]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the tag on the container after mapping has used it, then setRootTag stores this
    // binding on the root view.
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
        // Replaces any pending bits with bit 1 (0x2) alone, then schedules a rebind.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((AddPositionViewModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

  /**
   * Only stores the reference. No observer is registered, no dirty bit is set and no rebind is
   * requested, so this setter starts no binding pass.
   */
  public void setViewModel(AddPositionViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AddPositionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AddPositionViewModel ViewModel, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
              // Marks bit 0 and returns true so the base class treats the binding as dirty. Any
              // other field id returns false and changes nothing.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Every bit starts set, so hasPendingBindings reports true. The invalidateAll call in the
   * constructor then narrows the value to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
