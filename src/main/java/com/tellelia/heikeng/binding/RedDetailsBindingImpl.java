/*
 * Concrete binding that shows the view model's message LiveData in a text view and hides that text
 * view and a neighbouring view whenever the message is null or empty. setViewModel registers the
 * view model in local slot 1 and marks bit 0x2. executeBindings then reads the LiveData, registers
 * it in slot 0 and writes the text and visibility. A later change to the LiveData comes back
 * through onFieldChange as bit 0x1, which starts another pass. Bit 0x4 comes from invalidateAll,
 * so any of the three low bits makes executeBindings refresh every bound view.
 */
package com.tellelia.heikeng.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.RedDetailsViewModel;
import com.torverio.base.widget.ListEmptyToView;
import androidx.lifecycle.MutableLiveData;

public class RedDetailsBindingImpl extends ActivityRedDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the three views with ids are listed. Indexes 1 and 2, the text view and the view whose
   * visibility is bound, are not in this table; mapBindings finds them some other way, and their
   * tags are cleared after mapping.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.list_empty, 5);
  }
  private final LinearLayout rootLayout;
  /**
   * A plain View whose visibility always matches emptyText.
   */
  private final View emptyView2;

  public RedDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RedDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable local fields: slot 0 for the message LiveData and slot 1 for the view model.
    super(bindingComponent, root, 2
        , (ListEmptyToView) bindings[5]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyView2 = (View) bindings[2];
    this.emptyView2.setTag(null);
    // Clears the tags on the bound views once mapping is done. setRootTag then records this
    // binding on the root.
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies the bits and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData textData = null;
    java.lang.String textDataGetValue = null;
    int textDataViewMUTVIS = 0;
    RedDetailsViewModel viewModel = this.viewModel;
    boolean textDataIsEmpty = false;

    // Mask 7 covers bits 0 to 2: the LiveData changed, the view model changed, or invalidateAll
    // ran. For example, right after construction the flags are 4, 4 & 7 = 4, so this block runs.
    if ((dirtyFlags & 7L) != 0) {

        if (viewModel != null) {
          textData = viewModel.getMessageLiveData();
        }
        // Re-registering slot 0 moves the observer to whatever LiveData the current view model
        // returns. A null view model passes null, which leaves no LiveData observed.
        updateLiveDataRegistration(0, textData);

        if (textData != null) {
          textDataGetValue = (String) textData.getValue();
        }

        // True for both a null value and an empty string. So a missing view model, a null LiveData
        // and an unset value all hide the views.
        textDataIsEmpty = TextUtils.isEmpty(textDataGetValue);
        if((dirtyFlags & 7L) != 0) {
          if(textDataIsEmpty) {
                  // These two bits exist only in the local copy and record which case was taken.
                  // They do not affect mDirtyFlags.
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }

            // the text and the view next to it are hidden together while the text is empty
            textDataViewMUTVIS = ((textDataIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 7L) != 0) {

        // Uses the same visibility for both views: for example, "abc" makes both VISIBLE and an
        // empty string makes both GONE.
        this.emptyView2.setVisibility(textDataViewMUTVIS);
        // TextViewBindingAdapter.setText skips the update when the text already shown matches, so
        // an unchanged message does not reset the view.
        TextViewBindingAdapter.setText(this.emptyText, textDataGetValue);
        this.emptyText.setVisibility(textDataViewMUTVIS);
    }
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel text
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): text is not empty
      flag 4 (0x10L): text is empty
    flag mapping end*/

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
        // Replaces any pending bits with 0x4. That bit falls inside mask 7, so the next pass
        // rebinds everything.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((RedDetailsViewModel) variable);
        }
        else {
            // A false result tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

  public void setViewModel(RedDetailsViewModel ViewModel) {
    // Registering in slot 1 lets change events from the view model reach onChangeViewModel.
    // Passing null takes the old view model out of that slot.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding that the variable with that id changed, then schedules
    // the rebind that the 0x2 bit asks for.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The LiveData registered in slot 0 reports here when its value changes.
        return onChangeTextData((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModel((RedDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTextData(MutableLiveData<String> TextData, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 0 marks a new message value. Returning true makes the base class schedule the
              // pass that rereads it.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(RedDetailsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // Bit 2 (0x2) marks a view model change, which also falls inside mask 7. Other field
              // ids are ignored.
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
