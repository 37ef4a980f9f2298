/*
 * Drives the visibility of a list screen's buttons and panels from a MatchListVModel and the
 * LiveData it exposes; it sets no text. setViewModel registers the model in slot 1 and sets bit
 * 0x2. executeBindings reads each LiveData, registers it in its own slot (0, 2, 3 or 4) so later
 * value changes come back through onFieldChange, and turns the values into View.VISIBLE or
 * View.GONE. Each section runs only when a bit of one of its inputs, the view model bit 0x2 or the
 * invalidate bit 0x20 is set, so a change to one LiveData rewrites only the views that depend on
 * it.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MatchListVModel;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.lifecycle.MutableLiveData;

public class RecyclerRefreshBinding extends FragmentMatchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids take slots 6 to 10; slots 0 to 5 hold the root, the empty-state layout,
        // the three buttons and the content layout.
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_center, 8);
        sViewsWithIds.put(R.id.avi, 9);
        sViewsWithIds.put(R.id.tv_number, 10);
    }
    // views
    @NonNull
    private final LinearLayout llEmptyState;
    @NonNull
    private final LinearLayout llContent;

    public RecyclerRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (AVLoadingIndicatorView) bindings[9]
            , (QMUIRoundButton) bindings[3]
            , (QMUIRoundButton) bindings[2]
            , (QMUIRoundButton) bindings[4]
            , (LinearLayout) bindings[0]
            , (QMUILinearLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[10]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.emptyLayout.setTag(null);
        this.llEmptyState = (LinearLayout) bindings[1];
        this.llEmptyState.setTag(null);
        this.llContent = (LinearLayout) bindings[5];
        this.llContent.setTag(null);
        setRootTag(root);
        // Sets only 0x20, which every section mask in executeBindings includes, so the first pass
        // computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            // Only id 41 is accepted, as the view model; any other id returns false.
            if (41 == variableId) {
                setViewModel((MatchListVModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable MatchListVModel ViewModel) {
        // Slot 1 watches the view model itself; a change reported there with field id 0 sets 0x2,
        // and because 0x2 is in every section mask, all views are recomputed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits as 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10; each handler
        // acts only on field id 0 and otherwise returns false without setting a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((MatchListVModel) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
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
    private boolean onChangeViewModel(MatchListVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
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
        int llEmptyStateVisibility = 0;
        int thirdButtonVisibility = 0;
        int secondButtonVisibility = 0;
        int firstButtonVisibility = 0;
        int llContentVisibility = 0;
        // Read once into a local so every section below works from the same instance.
        MatchListVModel viewModel_ = mViewModel;

        // 0x3f is all six bits; each inner mask selects one view group's inputs, for example 0x23
        // is slot 0's bit 0x1, the view model bit 0x2 and invalidate 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                LiveData<java.lang.Integer> viewModelCount = null;
                if (viewModel_ != null) {
                    // read viewModel.visibility
                    viewModelCount = viewModel_.getVisibilityLive();
                }
                // Pointing slot 0 at the LiveData just read makes its next value change set 0x1,
                // which re-runs only this section and the matching setter block.
                updateLiveDataRegistration(0, viewModelCount);

                // read viewModel.visibility == 1
                boolean viewModelCountIsOne = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null) == 1;
                llEmptyStateVisibility = viewModelCountIsOne ? View.GONE : View.VISIBLE;
                thirdButtonVisibility = viewModelCountIsOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel_ != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel_.getLoadingLive();
                }
                updateLiveDataRegistration(2, viewModelLoading);

                // A null LiveData or value unboxes to false, so the content layout stays GONE
                // until loading reports true.
                boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                llContentVisibility = viewModelLoadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel_ != null) {
                    // read viewModel.title and viewModel.subtitle
                    viewModelTitle = viewModel_.getStateEvent();
                    viewModelSubtitle = viewModel_.getStatusLive();
                }
                // Title and subtitle share one section, so a change to either (0x8 or 0x10)
                // recomputes the second button from both current values.
                updateLiveDataRegistration(3, viewModelTitle);
                updateLiveDataRegistration(4, viewModelSubtitle);

                java.lang.String viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
                java.lang.String viewModelSubtitleValue = viewModelSubtitle != null ? viewModelSubtitle.getValue() : null;
                if (viewModel_ != null) {
                    // The subtitle is passed first and the title second. With no view model the
                    // value stays 0, which equals View.VISIBLE.
                    secondButtonVisibility = viewModel_.getCancelVisibility(viewModelSubtitleValue, viewModelTitleValue);
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                // The seat type is read by a plain getter, not LiveData, so only bit 0x2 or 0x20
                // refreshes the first button; with no view model its visibility stays 0, that is
                // View.VISIBLE.
                java.lang.String viewModelState = viewModel_ != null ? viewModel_.getSeatType() : null;
                if (viewModel_ != null) {
                    firstButtonVisibility = viewModel_.getSeatVisibility(viewModelState);
                }
            }
        }
        // Each setter block uses the same mask as the section that computed its value, so a view
        // is written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x22L) != 0) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.thirdButton.setVisibility(thirdButtonVisibility);
            this.llEmptyState.setVisibility(llEmptyStateVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.llContent.setVisibility(llContentVisibility);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.subtitle
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
