/*
 * Binds the article-detail layout's WebView to a base-class field and holds an ArticleDetailVModel
 * without binding any of its values to views. The view model is not observed, and setViewModel and
 * invalidateAll only set flags and request a pass. executeBindings just clears the flags, so
 * hasPendingBindings turns false.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ArticleDetailVModel;

/**
 * Binding of activity_article_detail.
 */
public class ActivityArticleDetailBinding extends ArticleDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the WebView cast in the private constructor and slot 0 is the root, giving the
        // two slots passed to mapBindings.
        sViewsWithIds.put(R.id.web_content, 1);
    }
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ActivityArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityArticleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed slots.
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((ArticleDetailVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ArticleDetailVModel viewModel) {
        // With no updateRegistration call, changes inside the view model never reach
        // onFieldChange, which returns false anyway.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and nothing from the view model is written to
            // the WebView here.
            mDirtyFlags = 0;
        }
    }
}
