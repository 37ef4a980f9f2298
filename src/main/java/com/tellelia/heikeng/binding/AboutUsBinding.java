/*
 * Holds the three views of activity_about_us that have ids, plus the ArticleInfoViewModel
 * variable. The generated implementation provides setViewModel. Both inflate methods build the
 * layout with no parent and cast the result to this type.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.ArticleInfoViewModel;

/**
 * Binding base for activity_about_us.
 */
public abstract class AboutUsBinding extends ViewDataBinding {

    public final LinearLayout llOne;
    public final LinearLayout llTwo;
    public final TextView tvVersion;
    protected ArticleInfoViewModel viewModel;

    protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llOne
        , LinearLayout llTwo
        , TextView tvVersion
        ) {
        // _localFieldCount is the number of observable slots the implementation can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.tvVersion = tvVersion;
    }

    public abstract void setViewModel(@Nullable ArticleInfoViewModel viewModel);

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set up for the app.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutUsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and attachToRoot false, so the caller must add the root view itself, for
        // example through setContentView.
        return (AboutUsBinding) inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
    }
}
