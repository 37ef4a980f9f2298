/*
 * Concrete binding for a logs row whose only mapped view is its QMUIRoundLinearLayout root.
 * setViewModel registers the HomeSpaceVModel in observed slot 0, so its field-0 changes set dirty
 * bit 0x1 through onFieldChange. invalidateAll sets bit 0x4, and executeBindings attaches the
 * click listener only when 0x4 is present. The listener is a PositionClickListener given this
 * binding as its callback; onItemClick resets the current view model when one is set.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Getlogs;
import com.tellelia.heikeng.viewmodel.HomeSpaceVModel;

public class ItemGetlogsBinding extends UserLogsBinding implements PositionClickListener.ItemClickCallback{

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  // views
  private final QMUIRoundLinearLayout mRootLayout;
  // listeners
  private final android.view.View.OnClickListener mCallback;

  public ItemGetlogsBinding(DataBindingComponent bindingComponent, View root) {
    // sViewsWithIds is null and one slot is requested, so bindings holds only the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemGetlogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mRootLayout = (QMUIRoundLinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x4L;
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
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((HomeSpaceVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(HomeSpaceVModel viewModel, int fieldId) {
    // Only field id 0 marks the binding dirty; any other property change returns false and
    // schedules no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLogs(Getlogs logs) {
    // Stores the logs without setting a dirty bit or requesting a rebind, and no binding step here
    // reads them.
    this.logs = logs;
  }
  @Override
  public void setViewModel(HomeSpaceVModel viewModel) {
    // updateRegistration moves observed slot 0 to the new model, so onChangeViewModel then hears
    // only from it. Setting it before storing the field keeps the two in step.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 41 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 41 and 14 are accepted and other ids return false. A value of the wrong type for either
    // id throws ClassCastException.
    if (41 == variableId) {
      setViewModel((HomeSpaceVModel) variable);
    }
    else if (14 == variableId) {
      setLogs((Getlogs) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onItemClick(int index, View v) {
    // viewModel
    HomeSpaceVModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    // The index and clicked view are ignored; when no view model is set, the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.reset();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x4 from invalidateAll reattaches the listener. A view model change sets only 0x1
    // and leaves the existing listener in place.
    if ((dirtyFlags & 0x4L) != 0) {

      this.mRootLayout.setOnClickListener(mCallback);
    }
  }
}
