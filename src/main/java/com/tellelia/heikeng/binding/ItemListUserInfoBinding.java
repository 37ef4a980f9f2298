/*
 * Concrete binding for a person-list row that fills an avatar, an is_guanjun badge, a name and a
 * creation-time line from a ListUser. setListUser stores the user, sets dirty bit 0x2 and requests
 * a rebind, and invalidateAll sets bit 0x4. executeBindings reads the user and writes all four
 * views only when either of those bits is present. The PersonListVModel is stored, but no view
 * reads it.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.viewmodel.PersonListVModel;

public class ItemListUserInfoBinding extends ListUserBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  // views
  private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mAvatarView;
  private final ImageView mGuanjunView;
  private final TextView mNameView;
  private final TextView mCreateTimeView;

  public ItemListUserInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root container at 0, then avatar, badge image, name and time views at 1 to
    // 4, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemListUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 matches the single observed slot that onFieldChange routes to
    // onChangeViewModel.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        );
    this.container.setTag(null);
    this.mAvatarView = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
    this.mAvatarView.setTag(null);
    this.mGuanjunView = (ImageView) bindings[2];
    this.mGuanjunView.setTag(null);
    this.mNameView = (TextView) bindings[3];
    this.mNameView.setTag(null);
    this.mCreateTimeView = (TextView) bindings[4];
    this.mCreateTimeView.setTag(null);
    setRootTag(root);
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
            return onChangeViewModel((PersonListVModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PersonListVModel viewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        // Bit 0x1 makes hasPendingBindings true, but executeBindings tests only mask 0x6, so this
        // bit alone rewrites no view.
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setListUser(ListUser listUser) {
    this.listUser = listUser;
    // Bit 0x2 is within mask 0x6, so the next rebind refreshes all four views from this user.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setViewModel(PersonListVModel viewModel) {
    // Only stored: no dirty bit, registration or rebind follows, so setting the model by itself
    // changes nothing on screen.
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 14 and 41 are accepted and other ids return false. A value of the wrong type throws
    // ClassCastException.
    if (14 == variableId) {
      setListUser((ListUser) variable);
    }
    else if (41 == variableId) {
      setViewModel((PersonListVModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter called during the rebind sets
    // fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int isGuanjunListUserVisibleViewGONEViewVISIBLE = 0;
    java.lang.String listUserCreate_timeJavaLangObjectNullStringListUserCreate_time = null;
    java.lang.String listUserCreate_time = null;
    boolean isGuanjun = false;
    java.lang.String listUserAvatar = null;
    java.lang.String listUserName = null;
    int isGuanjunListUser = 0;

    ListUser listUser = this.listUser;

    // Mask 0x6 covers the user setter (0x2) and invalidateAll (0x4). Example: 0x2 | 0x4 = 0x6, and
    // 0x1 & 0x6 = 0.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null user every value keeps its default. The avatar and name are null and the
        // flag is 0, so the badge is hidden and the time line shows the prefix followed by the
        // word null, from Java string concatenation.
        if (listUser != null) {
          // read listUser.avatar
          listUserAvatar = listUser.getAvatar();
          // read listUser.is_guanjun
          isGuanjunListUser = listUser.is_guanjun();
          // read listUser.name
          listUserName = listUser.getName();
          // read listUser.create_time
          listUserCreate_time = listUser.getCreate_time();
        }


        // read (listUser.is_guanjun) == (1)
        isGuanjun = (isGuanjunListUser) == (1);
        // read "报名时间:" + (listUser.create_time)
        listUserCreate_timeJavaLangObjectNullStringListUserCreate_time = "报名时间:" + (listUserCreate_time);
      if((dirtyFlags & 0x6L) != 0) {
        if(isGuanjun) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }


        // read isGuanjun ? View.VISIBLE : View.GONE
        isGuanjunListUserVisibleViewGONEViewVISIBLE = ((isGuanjun) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Views are written only under the same mask, so a pass triggered by bit 0x1 alone leaves them
    // untouched.
    if ((dirtyFlags & 0x6L) != 0) {

      // loadImage is called even when the avatar is null, so it must cope with rows that have no
      // avatar.
      ImageBindingAdapter.loadImage(this.mAvatarView, listUserAvatar, null);
      // An is_guanjun of 1 shows the badge as VISIBLE; 0, 2 or any other value sets GONE, which
      // also frees its space in the layout.
      this.mGuanjunView.setVisibility(isGuanjunListUserVisibleViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mNameView, listUserName);
      TextViewBindingAdapter.setText(this.mCreateTimeView, listUserCreate_timeJavaLangObjectNullStringListUserCreate_time);
    }
  }
}
