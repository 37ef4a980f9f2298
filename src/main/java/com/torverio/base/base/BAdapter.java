/*
 * Base for BaseQuickAdapter list adapters that adds load-more and drag modules, a context and
 * toast for view-style callers, and optional RxBus event subscription. Subclasses opt in by
 * overriding isEventEnabled. registerEvents and unregisterEvents both test it together with
 * mEventsRegistered, so the constructor and the attach and detach callbacks can call them
 * repeatedly while the adapter stays registered at most once.
 */
package com.torverio.base.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torverio.base.mvp.ContextView;
import com.torverio.base.mvp.PageView;
import com.torverio.base.util.ToastUtils;

import com.hwangjr.rxbus.RxBus;

import java.util.List;

/**
 * Base list adapter. Event registration is tied to construction and to attaching to a RecyclerView,
 * and undone when the adapter is detached from its RecyclerView.
 */
abstract public class BAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements
        ContextView, LoadMoreModule, DraggableModule {
    /**
     * True between a bus register and the matching unregister; it stops a second register when
     * both the constructor and onAttachedToRecyclerView run.
     */
    private boolean mEventsRegistered;

    public BAdapter(int layoutResId) {
        super(layoutResId);
        // isEventEnabled runs here during construction, so an override must not read subclass
        // fields, which are not yet set at this point.
        registerEvents();
    }

    public BAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        registerEvents();

    }

    final public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    final public void registerEvents() {
        if (isEventEnabled() && !mEventsRegistered) {
            RxBus.get().register(this);
            mEventsRegistered = true;
        }
    }

    public boolean isEventEnabled() {
        return false;
    }

    @Override
    public Context context() {
        return getContext();
    }

    public void unregisterEvents() {
        if (isEventEnabled() && mEventsRegistered) {
            RxBus.get().unregister(this);
            mEventsRegistered = false;
        }
    }

    public PageView getHostView() {
        // Null unless the adapter's context implements PageView, so callers must check the result.
        return (getContext() instanceof PageView) ? (PageView) getContext() : null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        registerEvents();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Attaching again later registers again in onAttachedToRecyclerView.
        unregisterEvents();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }
}
