/*
 * List screen base that adds a RecyclerView and a BaseQuickAdapter with load-more to BaseFragment.
 * initView creates the adapter through initAdapter and attaches it to the view with
 * IdRes.recyclerView. listeners, which BaseFragment calls right after initView, sets up load-more
 * so that reaching the end calls loadMore and then the view model's reqMore.
 */
package com.torverio.base.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torverio.base.IdRes;
import com.torverio.base.inter.UserInfo;
import com.torverio.base.mvp.ListPage;
import com.torverio.base.net.ApiResult;

public abstract class BaseListFragment<VM extends BRViewModel<?>, A extends BaseQuickAdapter<?, ? extends BaseViewHolder>, B extends ViewDataBinding> extends BaseFragment<VM, B> implements ListPage<A> {
    protected A mAdapter;
    private RecyclerView recyclerView;

    protected final A getMAdapter() {
        return this.mAdapter;
    }

    /**
     * Must return a non-null adapter, since initView and listeners dereference it directly.
     */
    public abstract A initAdapter();

    protected final void setMAdapter(A mAdapter) {
        this.mAdapter = mAdapter;
    }

    @Override
    public boolean isNeedRefresh() {
        return true;
    }

    public boolean needLoadMore() {
        return true;
    }

    public void getTotal(int total) {
    }

    @Override
    public void onListReceive(ApiResult<?> res) {
    }

    @Override
    public A adapter() {
        return getMAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // A layout without IdRes.recyclerView still gets an adapter, but it is never attached to a
        // list.
        this.recyclerView = view == null ? null : (RecyclerView) view.findViewById(IdRes.recyclerView);
        setMAdapter(initAdapter());
        getMAdapter().getLoadMoreModule().setEnableLoadMore(needLoadMore());
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(getMAdapter());
        }
    }

    @Override
    public abstract UserInfo user();

    @Override
    protected Class<VM> vmClass() {
        return (Class<VM>) (Class) BRViewModel.class;
    }

    @Override
    public void listeners() {
        super.listeners();
        // With this false, the adapter library does not trigger load-more while the items do not
        // fill a page.
        getMAdapter().getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        getMAdapter().getLoadMoreModule().setEnableLoadMore(needLoadMore());
        if (needLoadMore()) {
            // The listener is only set when needLoadMore() is true, matching the enable flag set
            // just above.
            getMAdapter().getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                public final void onLoadMore() {
                    loadMore();
                }
            });
        }
    }

    /**
     * Paging hook that subclasses can override; by default it asks the view model for the next
     * page.
     */
    public void loadMore() {
        getVm().reqMore();
    }
}
