/*
 * Drives a settings screen in which nine rows open actions on a SettingVModel and one text shows
 * the string held in the view model's message LiveData. Observed slot 1 is the view model and slot
 * 0 its LiveData. Their changes mark bits 0x2 and 0x1 through onFieldChange, and setViewModel also
 * marks 0x2. On the first full-refresh pass executeBindings attaches nine position-numbered
 * listeners and a fixed version text, and on every pass it re-reads the LiveData. Each tap comes
 * back to onItemClick with the listener's position, and a switch maps that position to one view
 * model method.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.viewmodel.SettingVModel;

public class SettingBindingImpl extends SettingBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellelia.heikeng.R.id.ll_to_update, 12);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.ll_clear_size, 13);
        // These three ids have no binding expression. Mapping them to slots 12 to 14 lets the
        // superclass receive the logout button and two rows, and it makes the array length 15.
        sViewsWithIds.put(com.tellelia.heikeng.R.id.but_logout, 14);
    }

    /**
     * Each listener carries a position from 1 to 9. The row is linked to an action only through
     * which listener executeBindings gives it and through the switch in onItemClick.
     */
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener9;
    private final TextView versionText;
    private final TextView cacheSizeText;
    private final LinearLayout layoutItem1;
    private final LinearLayout layoutItem2;
    private final LinearLayout layoutItem3;
    private final LinearLayout layoutItem4;
    private final LinearLayout layoutItem5;
    private final LinearLayout layoutItem6;
    private final LinearLayout layoutItem7;
    private final LinearLayout layoutItem8;
    private final LinearLayout layoutUpdate;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is the message LiveData value, 0x2 the view model and 0x4 a full refresh. The field
     * starts at -1, and the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: slot 0 is the message LiveData and slot 1 the view model.
        super(bindingComponent, root, 2
                , (QMUIRoundButton) bindings[14]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[12]
        );
        // Array slots follow the layout's order of bound views. So layoutItem2 and layoutItem3 sit
        // at 10 and 11, while layoutItem4 to layoutItem8 sit at 2 to 6, and these indexes must
        // stay matched to the layout.
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        layoutItem1 = (LinearLayout) bindings[1];
        this.layoutItem1.setTag(null);
        layoutItem2 = (LinearLayout) bindings[10];
        this.layoutItem2.setTag(null);
        layoutItem3 = (LinearLayout) bindings[11];
        this.layoutItem3.setTag(null);
        layoutItem4 = (LinearLayout) bindings[2];
        this.layoutItem4.setTag(null);
        layoutItem5 = (LinearLayout) bindings[3];
        this.layoutItem5.setTag(null);
        layoutItem6 = (LinearLayout) bindings[4];
        this.layoutItem6.setTag(null);
        layoutItem7 = (LinearLayout) bindings[5];
        this.layoutItem7.setTag(null);
        layoutItem8 = (LinearLayout) bindings[6];
        this.layoutItem8.setTag(null);
        versionText = (TextView) bindings[7];
        this.versionText.setTag(null);
        cacheSizeText = (TextView) bindings[8];
        this.cacheSizeText.setTag(null);
        layoutUpdate = (LinearLayout) bindings[9];
        this.layoutUpdate.setTag(null);
        setRootTag(root);
        // listeners
        clickListener5 = new PositionClickListener(this, 5);
        clickListener6 = new PositionClickListener(this, 6);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener7 = new PositionClickListener(this, 7);
        clickListener8 = new PositionClickListener(this, 8);
        clickListener9 = new PositionClickListener(this, 9);
        // Runs last, so all views and listeners exist before the first pass reads them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((SettingVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(SettingVModel ViewModel) {
        // Slot 1 here must match the case 1 branch of onFieldChange, which casts the object to
        // SettingVModel.
        updateRegistration(0x1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the LiveData registered in executeBindings, so its value changes
                // arrive here with fieldId 0.
                return onChangeViewModelMessageLive((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModel((SettingVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessageLive(MutableLiveData<String> ViewModelMessageLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(SettingVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at tap time, so taps before setViewModel, or after it was set to
        // null, do nothing. Positions outside 1 to 9 match no case and have no effect.
        SettingVModel viewModel = mViewModel;

        switch (position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openChangePassword();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openOfflinePosition();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestServiceInfo();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Positions 4 and 5 both call openArticle and differ only in the argument, 1
                    // or 2.
                    viewModel.openArticle(1);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openArticle(2);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openOpinion();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openEditProfile();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openBank();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAboutUs();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageLiveValue = null;
        LiveData<String> messageLive = null;
        SettingVModel viewModel = mViewModel;

        // Any bit fetches the LiveData again, because a new view model may hold a different one.
        // Registering a value that may be null drops observation of any earlier LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getMessageLive()
                messageLive = viewModel.getMessageLive();
            }
            updateLiveDataRegistration(0, messageLive);

            if (messageLive != null) {
                // read messageLive.getValue()
                messageLiveValue = messageLive.getValue();
            }
        }
        // listeners and the version text are bound only once
        if ((dirtyFlags & 0x4L) != 0) {
            // The rows map to positions as follows: layoutItem1 to 1, layoutItem4 to 2,
            // layoutItem5 to 3, layoutItem6 to 4, layoutItem7 to 5, layoutItem8 to 6, layoutUpdate
            // to 7, layoutItem2 to 8 and layoutItem3 to 9. For example, a tap on layoutItem2 runs
            // clickListener8, which reaches case 8 and openBank.
            this.layoutItem1.setOnClickListener(clickListener1);
            this.layoutItem2.setOnClickListener(clickListener8);
            this.layoutItem3.setOnClickListener(clickListener9);
            this.layoutItem4.setOnClickListener(clickListener2);
            this.layoutItem5.setOnClickListener(clickListener3);
            this.layoutItem6.setOnClickListener(clickListener4);
            this.layoutItem7.setOnClickListener(clickListener5);
            this.layoutItem8.setOnClickListener(clickListener6);
            TextViewBindingAdapter.setText(this.versionText, "1.0.25");
            this.layoutUpdate.setOnClickListener(clickListener7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on each pass, so the cache size text follows every value posted to the
            // LiveData. With no view model or no LiveData the text is set to null.
            TextViewBindingAdapter.setText(this.cacheSizeText, messageLiveValue);
        }
    }
}
