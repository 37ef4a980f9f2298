/*
 * Concrete binding for a form bound to an ArticleViewModel, with a DelEditText, a recycler list, a
 * submit button, a choose row with an icon and an agreement text. The edit text shows articleId
 * and writes edits back through textWatcher, and the choose icon follows the collapsedLive
 * LiveData. Clicks on the choose row and the agreement text come back through onItemClick as ids 1
 * and 2. View model callbacks and setters only set dirty bits, and executeBindings reapplies just
 * the groups whose bits are set.
 */
package com.tellelia.heikeng.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.viewmodel.ArticleViewModel;
import com.torverio.base.widget.DelEditText;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;

public class WithdrawBinding extends RechargeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_money, 5);
        sViewsWithIds.put(R.id.btn_submmit, 6);
    }
    @NonNull
    private final LinearLayout llChoose;
    @NonNull
    private final ImageView ivChoose;
    @NonNull
    private final TextView tvAgreement;
    private final View.OnClickListener onChooseClick;
    private final View.OnClickListener onSubmitClick;
    // writes the edited text back to viewModel.articleId
    private InverseBindingListener textWatcher = new InverseBindingListener()
    {
        @Override
        public void onChange() {
            // Reads the field's current text and passes it to setArticleId; with no view model
            // set, the edit is not stored anywhere.
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(searchInput);
            ArticleViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setArticleId(callbackArg0);
            }
        }
    };

    public WithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled. Index 0 is the root container, 1 the edit text, 2 to 4 the
        // choose row, icon and agreement text found by binding tags, and 5 and 6 the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of registration slots: 0 for the view model and 1 for collapsedLive,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (QMUIRoundButton) bindings[6]
            , (DelEditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[5]
            );
        this.searchInput.setTag(null);
        this.container.setTag(null);
        this.llChoose = (LinearLayout) bindings[2];
        this.llChoose.setTag(null);
        this.ivChoose = (ImageView) bindings[3];
        this.ivChoose.setTag(null);
        this.tvAgreement = (TextView) bindings[4];
        this.tvAgreement.setTag(null);
        setRootTag(root);
        // The listeners are created once here and attached in executeBindings only on a full
        // invalidation; onItemClick switches on these same values, 1 and 2.
        this.onChooseClick = new PositionClickListener(this, 1);
        this.onSubmitClick = new PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((ArticleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the view model in slot 0 so its change callbacks reach onChangeViewModel, then
     * sets bit 0x1. That bit is in both 0xd and 0xb, so the text and the icon are both recomputed.
     */
    public void setViewModel(@Nullable ArticleViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ArticleViewModel) object, fieldId);
            case 1 :
                return onChangeLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole view model dirty (0x1). Field id 17 marks only articleId (0x4),
     * which is in 0xd but not 0xb, so a change there rewrites the text without touching the icon.
     */
    private boolean onChangeViewModel(ArticleViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        ArticleViewModel viewModel = mViewModel;
        java.lang.String viewModelArticleId = null;
        Drawable viewModelCollapsedLiveDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // articleId is read only when the text group (0xd) is dirty; with a null view model it
            // stays null and the field is given null text.
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                viewModelArticleId = viewModel.getArticleId();
            }

            if ((dirtyFlags & 0xbL) != 0) {
                LiveData<Boolean> viewModelCollapsedLive = viewModel != null ? viewModel.getCollapsedLive() : null;
                // Each pass keeps slot 1 observing the LiveData that the current view model
                // returns. Example: when that LiveData reports a change, bit 0x2 is set; 0x2 & 0xd
                // is 0 while 0x2 & 0xb is 0x2, so only the icon is redrawn.
                updateLiveDataRegistration(1, viewModelCollapsedLive);
                // safeUnbox maps a null value to false, so the off drawable is the default.
                boolean collapsed = ViewDataBinding.safeUnbox(
                    viewModelCollapsedLive != null ? viewModelCollapsedLive.getValue() : null);
                dirtyFlags |= collapsed ? 0x20L : 0x10L;
                Context context = ivChoose.getContext();
                int drawableId = collapsed ? R.drawable.ic_yu_chose_on : R.drawable.ic_yu_chose_off;
                viewModelCollapsedLiveDrawable = AppCompatResources.getDrawable(context, drawableId);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelArticleId);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners and the text watcher are installed only under bit 0x8, which
            // invalidateAll sets, since their targets do not change after construction.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
            this.llChoose.setOnClickListener(onChooseClick);
            this.tvAgreement.setOnClickListener(onSubmitClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivChoose, viewModelCollapsedLiveDrawable);
        }
    }
    /**
     * Switches on the click id. 1, the id given to the choose row's listener, calls
     * toggleCollapsed; 2, given to the agreement text's listener, calls openArticle. Both do
     * nothing while no view model is set, and any other id is ignored.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        switch (position) {
            case 1: {
                ArticleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.toggleCollapsed();
                }
                break;
            }
            case 2: {
                ArticleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openArticle();
                }
                break;
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.collapsedLive
        flag 2 (0x4L): viewModel.articleId
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.collapsedLive.getValue() false
        flag 5 (0x20L): viewModel.collapsedLive.getValue() true
    flag mapping end*/
}
