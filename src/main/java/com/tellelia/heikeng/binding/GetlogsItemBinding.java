/*
 * Binds one Getlogs record to a rounded list row showing avatar, user name, a share-user label,
 * activity name, the lll value and creation time, and makes the user name and the share-user label
 * clickable. setGetlogs and setViewModel store their objects and set dirty bits 0x2 and 0x1,
 * invalidateAll sets 0x4, and executeBindings redraws the texts only for 0x2 or 0x4, since the
 * view model feeds no text. Both clicks go through PositionClickListener into onItemClick, which
 * reads the current record and view model at click time and passes a uid to
 * RecordVModel.openBusinessList.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.Getlogs;
import com.tellelia.heikeng.viewmodel.RecordVModel;

public class GetlogsItemBinding extends GetlogsBindingBase implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final QMUIRadiusImageView avatarImage;
    private final TextView textActivity;
    private final TextView textCreateTime;
    private final TextView textLll;
    private final TextView textName;
    private final TextView textShareName;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags = -1;

    public GetlogsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the avatar, 2 the name, 3 the share-user label, 4 the
        // activity, 5 lll and 6 the creation time; none has an id, so sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GetlogsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1
            , (QMUIRoundLinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.avatarImage = (QMUIRadiusImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.textActivity = (TextView) bindings[4];
        this.textActivity.setTag(null);
        this.textCreateTime = (TextView) bindings[6];
        this.textCreateTime.setTag(null);
        this.textLll = (TextView) bindings[5];
        this.textLll.setTag(null);
        this.textName = (TextView) bindings[2];
        this.textName.setTag(null);
        this.textShareName = (TextView) bindings[3];
        this.textShareName.setTag(null);
        setRootTag(root);
        // Each listener is built with this binding as its callback and an id, 1 or 2, the same
        // values onItemClick distinguishes.
        mCallback4 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 14: item, 41: viewModel
            if (14 == variableId) {
                setGetlogs((Getlogs) variable);
            }
        else if (41 == variableId) {
                setViewModel((RecordVModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGetlogs(Getlogs getlogs) {
        this.getlogs = getlogs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RecordVModel viewModel) {
        // updateRegistration moves the slot 0 observer to the new view model; after that only a
        // whole-object change (fieldId 0) sets bit 0x1 through onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(RecordVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceViewId, View view) {
        switch(sourceViewId) {
            case 2: {
                // share user name clicked
                RecordVModel viewModel = this.viewModel;
                com.tellelia.heikeng.model.Getlogs getlogs = this.getlogs;
                boolean viewModelJavaLangObjectNull = false;
                boolean getlogsJavaLangObjectNull = false;
                boolean getlogsShareuserJavaLangObjectNull = false;
                com.tellelia.heikeng.model.Getlogs.shareUser getlogsShareuser = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                getlogsJavaLangObjectNull = (getlogs) != (null);

                // Nothing happens unless the view model, the record and its share user are all
                // non-null; then the share user's uid is passed to openBusinessList.
                if (viewModelJavaLangObjectNull && getlogsJavaLangObjectNull) {
                    getlogsShareuser = getlogs.getShareuser();

                    getlogsShareuserJavaLangObjectNull = (getlogsShareuser) != (null);
                    if (getlogsShareuserJavaLangObjectNull) {
                        viewModel.openBusinessList(getlogsShareuser.getUid());
                    }
                }
                break;
            }
            case 1: {
                // user name clicked
                RecordVModel viewModel = this.viewModel;
                com.tellelia.heikeng.model.Getlogs getlogs = this.getlogs;
                boolean viewModelJavaLangObjectNull = false;
                boolean getlogsJavaLangObjectNull = false;
                com.tellelia.heikeng.model.Getlogs.userInfo getlogsUserinfo = null;
                boolean getlogsUserinfoJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                getlogsJavaLangObjectNull = (getlogs) != (null);

                // The same guard applies to the record's user info, so a row whose userinfo is
                // null ignores a tap on the name.
                if (viewModelJavaLangObjectNull && getlogsJavaLangObjectNull) {
                    getlogsUserinfo = getlogs.getUserinfo();

                    getlogsUserinfoJavaLangObjectNull = (getlogsUserinfo) != (null);
                    if (getlogsUserinfoJavaLangObjectNull) {
                        viewModel.openBusinessList(getlogsUserinfo.getUid());
                    }
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecordVModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getlogsShareuserName = null;
        // A fixed label that is put in front of the share user's name for textShareName.
        java.lang.String shareuserName = "\u5206\u4eab\u8005\uff1a";
        java.lang.String getlogsActivityName = null;
        java.lang.String getlogsUserinfoAvatar = null;
        java.lang.String getlogsCreate_time = null;
        com.tellelia.heikeng.model.Getlogs.ActiveBean getlogsActivity = null;
        java.lang.String getlogsShareuserNameDsh = null;
        java.lang.String getlogsUserinfoName = null;
        java.lang.String getlogsLll = null;
        com.tellelia.heikeng.model.Getlogs getlogs = this.getlogs;
        com.tellelia.heikeng.model.Getlogs.shareUser getlogsShareuser = null;
        com.tellelia.heikeng.model.Getlogs.userInfo getlogsUserinfo = null;

        // Record text is only recomputed for bit 0x2 (new record) or 0x4 (full refresh); a new
        // view model alone, bit 0x1, changes nothing on screen.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each nested object is read only when its parent is non-null; a missing part
                // leaves its string null, and the text adapter then receives null for that view.
                if (getlogs != null) {
                    // read getlogs.userinfo
                    getlogsUserinfo = getlogs.getUserinfo();
                    // read getlogs.activity
                    getlogsActivity = getlogs.getActivity();
                    // read getlogs.lll
                    getlogsLll = getlogs.getLll();
                    // read getlogs.create_time
                    getlogsCreate_time = getlogs.getCreate_time();
                    // read getlogs.shareuser
                    getlogsShareuser = getlogs.getShareuser();
                }


                if (getlogsUserinfo != null) {
                    // read getlogs.userinfo.avatar
                    getlogsUserinfoAvatar = getlogsUserinfo.getAvatar();
                    // read getlogs.userinfo.name
                    getlogsUserinfoName = getlogsUserinfo.getName();
                }


                if (getlogsActivity != null) {
                    // read getlogs.activity.name
                    getlogsActivityName = getlogsActivity.getName();
                }


                if (getlogsShareuser != null) {
                    // read getlogs.shareuser.name
                    getlogsShareuserName = getlogsShareuser.getName();
                }
                // The concatenation always runs, so a missing share user or name yields the label
                // followed by the text null.
                getlogsShareuserNameDsh = (shareuserName) + (getlogsShareuserName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, getlogsUserinfoAvatar, null);
            TextViewBindingAdapter.setText(this.textActivity, getlogsActivityName);
            TextViewBindingAdapter.setText(this.textCreateTime, getlogsCreate_time);
            TextViewBindingAdapter.setText(this.textLll, getlogsLll);
            TextViewBindingAdapter.setText(this.textName, getlogsUserinfoName);
            TextViewBindingAdapter.setText(this.textShareName, getlogsShareuserNameDsh);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers once; they
        // read the current fields when clicked and need no rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textName.setOnClickListener(mCallback4);
            this.textShareName.setOnClickListener(mCallback5);
        }
    }
}
