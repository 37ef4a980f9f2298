/*
 * Shows article info from an ArticleInfoViewModel: the content, site URL and kf_mobile texts
 * follow the model's articleInfo LiveData, and tvVersion gets a fixed literal. setViewModel
 * registers the model and requests a rebind. Changes to the model or its LiveData arrive through
 * onFieldChange, which sets a dirty bit, and executeBindings clears the bits under the lock,
 * re-registers the LiveData and refreshes the texts. A PositionClickListener with this binding as
 * callback is set on serviceLayout, and onItemClick calls the model's callService.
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

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.ArticleInfo;
import com.tellelia.heikeng.viewmodel.ArticleInfoViewModel;
import androidx.lifecycle.MutableLiveData;

public class VersionInfoBinding extends AboutUsBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ll_one and ll_two are found by id at indexes 6 and 7 and handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_one, 6);
        sViewsWithIds.put(R.id.ll_two, 7);
    }
    private final LinearLayout rootLayout;
    private final TextView contentText;
    private final TextView siteUrlText;
    private final LinearLayout serviceLayout;
    private final TextView kfMobileText;
    /**
     * Created once in the constructor, with this binding as its callback and 1 as its second
     * argument, then set on serviceLayout whenever bit 2 is dirty.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bit 0 is the articleInfo LiveData, bit 1 the view model, bit 2 the static bindings requested
     * by invalidateAll.
     */
    private long mDirtyFlags = -1;

    public void setViewModel(ArticleInfoViewModel viewModel) {
        // Registers the model in slot 1, so that its change notifications reach onFieldChange case
        // 1. Calling this again puts the new model in that slot.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 41, that setVariable routes to this setter.
        notifyPropertyChanged(41);

        super.requestRebind();
    }

    /**
     * Only fieldId 0 sets bit 1, which passes the 0x7 mask and makes the articleInfo texts
     * recompute. Any other field id returns false and changes nothing.
     */
    private boolean onChangeViewModel(ArticleInfoViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0 and sets bit 0, which also passes the 0x7 mask, so
     * all three texts refresh.
     */
    private boolean onChangeViewModelArticleInfo(MutableLiveData<ArticleInfo> viewModelArticleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelArticleInfoContent = null;
        ArticleInfo viewModelArticleInfoValue = null;
        LiveData<ArticleInfo> viewModelArticleInfo = null;
        String viewModelArticleInfoKfMobile = null;
        ArticleInfoViewModel viewModel = this.viewModel;
        String viewModelArticleInfoSiteUrl = null;

        // If the view model is null, articleInfo, its value and all three strings stay null, and
        // the null strings are then applied to the texts.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.articleInfo
                    viewModelArticleInfo = (viewModel != null) ? viewModel.getArticleInfo() : null;
                    // Re-registers slot 0 on every pass, so if the model returns a different
                    // LiveData instance, the new one is observed. A null here leaves slot 0 with
                    // no LiveData observed.
                    updateLiveDataRegistration(0, viewModelArticleInfo);

                    // read viewModel.articleInfo.value
                    viewModelArticleInfoValue = (viewModelArticleInfo != null) ? viewModelArticleInfo.getValue() : null;

                    viewModelArticleInfoContent = (viewModelArticleInfoValue != null) ? viewModelArticleInfoValue.getContent() : null;
                    viewModelArticleInfoSiteUrl = (viewModelArticleInfoValue != null) ? viewModelArticleInfoValue.getSite_url() : null;
                    viewModelArticleInfoKfMobile = (viewModelArticleInfoValue != null) ? viewModelArticleInfoValue.getKf_mobile() : null;
        }
        // Bit 2 is set only by invalidateAll or the initial all-ones value, so the listener and
        // version text are not reapplied on data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.serviceLayout.setOnClickListener(clickListener);
                // A fixed literal that is not read from the model, so it changes only when this
                // code changes.
                TextViewBindingAdapter.setText(this.tvVersion, "1.0.25");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, when bit 0 alone is set, all three texts are still reassigned, not only
            // the one that changed.
            TextViewBindingAdapter.setText(this.contentText, viewModelArticleInfoContent);
            TextViewBindingAdapter.setText(this.siteUrlText, viewModelArticleInfoSiteUrl);
            TextViewBindingAdapter.setText(this.kfMobileText, viewModelArticleInfoKfMobile);
        }
    }

    /**
     * Reached through the callback given to clickListener. It does nothing while no view model is
     * set.
     */
    @Override
    public final void onItemClick(int position, View v) {
        ArticleInfoViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.callService();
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

    /**
     * 4 sets bit 2 alone. That bit also passes the 0x7 mask, so a full invalidate refreshes the
     * texts as well as the listener and the fixed text.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    public VersionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 8 view slots: indexes 0 to 5 hold tagged views, and 6 and 7 hold the id-mapped layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VersionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two registration slots: 0 for the LiveData and 1
        // for the view model.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.siteUrlText = (TextView) bindings[3];
        this.siteUrlText.setTag(null);
        this.serviceLayout = (LinearLayout) bindings[4];
        this.serviceLayout.setTag(null);
        this.kfMobileText = (TextView) bindings[5];
        this.kfMobileText.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // clickListener must exist before invalidateAll, because the first pass (bit 2) sets it on
        // serviceLayout. Reordering these would set a null listener.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 holding only the LiveData that executeBindings
                // registers there.
                return onChangeViewModelArticleInfo((MutableLiveData<ArticleInfo>) object, fieldId);
            case 1 :
                return onChangeViewModel((ArticleInfoViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 41 is handled. Any other id returns false.
            case 41 :
                setViewModel((ArticleInfoViewModel) variable);
                return true;
        }
        return false;
    }

}
