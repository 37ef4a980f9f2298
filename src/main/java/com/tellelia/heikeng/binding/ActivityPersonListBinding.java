/*
 * Holds the views of the activity_person_list layout: a back image, three linear layouts, and a
 * RecyclerView inside a SwipeRefreshLayout. It also keeps a PersonListVModel slot for the concrete
 * binding. The static inflate methods go through ViewDataBinding.inflateInternal, and the
 * constructor adds short alias names for some of the views.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.PersonListVModel;

public abstract class ActivityPersonListBinding extends ViewDataBinding {

    public final ImageView mImageView;

    public final LinearLayout mLayoutOne;

    public final LinearLayout mLayoutTwo;

    public final LinearLayout mLayoutThree;

    public final RecyclerView mRecyclerView;

    public final SwipeRefreshLayout mRefreshLayout;
    public final ImageView imgBack;
    public final LinearLayout llOne;
    public final LinearLayout llTwo;

    protected PersonListVModel mViewModel;

    protected ActivityPersonListBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView imageView, LinearLayout layoutOne, LinearLayout layoutTwo,
        LinearLayout layoutThree, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = imageView;
        this.mLayoutOne = layoutOne;
        this.mLayoutTwo = layoutTwo;
        this.mLayoutThree = layoutThree;
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
        // imgBack aliases the image view, llOne the second layout and llTwo the third. mLayoutOne
        // has no alias, so llOne is mLayoutTwo, not mLayoutOne.
        this.imgBack = imageView;
        this.llOne = layoutTwo;
        this.llTwo = layoutThree;
    }

    public static ActivityPersonListBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, null unless one was set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonListBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching, leaving placement of the root to the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_person_list, null, false, component);
    }
}
