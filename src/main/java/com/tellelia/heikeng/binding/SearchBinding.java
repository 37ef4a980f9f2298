/*
 * Binds a HomeSpaceVModel to the search field of a home layout, in both directions. The model's
 * query fills searchEdit, and an inverse watcher writes edited text back through setQuery. The
 * model also supplies a SimpleTextWatcher, which is attached to the same field and swapped when
 * the model is replaced. Dirty bits record a new model (0x1), a change to property id 15 (0x2) and
 * a full invalidation (0x4). executeBindings applies only the parts those bits touch.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.HomeSpaceVModel;
import com.torverio.base.widget.DelEditText;

public class SearchBinding extends  BannerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views fill slots 2 to 10; the root layout (slot 0) and the search field (slot 1)
        // are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.img_msg, 5);
        sViewsWithIds.put(R.id.hs, 6);
        sViewsWithIds.put(R.id.gridview, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    private final DelEditText searchEdit;
    private long dirtyFlags = -1L;
    /**
     * The watcher last added from the model, kept so it can be removed before a different one is
     * attached.
     */
    @Nullable
    private com.tellelia.heikeng.view.SimpleTextWatcher boundTextWatcher;
    private final CoordinatorLayout rootLayout;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of views mapped: the two tagged views plus the nine listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, holding the view model.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (BGABanner) bindings[8]
                , (GridView) bindings[7]
                , (HorizontalScrollView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[10]
                , (SwipeRefreshLayout) bindings[9]
                , (TextView) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (DelEditText) bindings[1];
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (41 == variableId) {
                setViewModel((com.tellelia.heikeng.viewmodel.HomeSpaceVModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.HomeSpaceVModel viewModel) {
        // Observes the new model in slot 0 and drops the previous one, so its notifications reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in both read masks, so a new model refreshes the text and swaps the model's
            // watcher.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.HomeSpaceVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomeSpaceVModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property id 15 sets only 0x2, which is in the 0x7 mask and not the 0x5 mask. The
            // query text is re-read, and the watcher stays as it is.
            case 15: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGoodsName = null;
        com.tellelia.heikeng.view.SimpleTextWatcher viewModelTextWatcher = null;
        com.tellelia.heikeng.viewmodel.HomeSpaceVModel viewModel = this.viewModel;

        // This is true for a full invalidation, a new model or property 15.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goodsName
                    viewModelGoodsName = viewModel.getQuery();
                }
        }
        // The watcher is re-read only for a new model or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.getWatcher();
                }

        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelGoodsName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The old watcher is removed before the new one is added, so the field never carries
            // two watchers from the model. If the model returns null, the old one is removed and
            // nothing replaces it.
            if (boundTextWatcher != null) {
                this.searchEdit.removeTextChangedListener(boundTextWatcher);
            }
            boundTextWatcher = viewModelTextWatcher;
            if (viewModelTextWatcher != null) {
                this.searchEdit.addTextChangedListener(viewModelTextWatcher);
            }
        }
        // The inverse watcher is attached only on a full invalidation. It reads the current model
        // whenever it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchWatcher);
        }
    }

    /**
     * Assigned as an instance field initializer, which runs before the constructor body calls
     * invalidateAll, so it exists before the first pass attaches it.
     */
    private InverseBindingListener searchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.goodsName
            String tmpString = TextViewBindingAdapter.getTextString(searchEdit);
            HomeSpaceVModel viewModel = SearchBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            // With no model set, the typed text is not stored anywhere but the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setQuery(((java.lang.String) (tmpString)));
            }
        }
    };
}
