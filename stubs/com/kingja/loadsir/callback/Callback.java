package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for LoadSir's Callback (com.kingja.loadsir): one status view (loading, empty, error...)
 * that a LoadService shows in place of, or over, the wrapped target. Called members only.
 */
public abstract class Callback {
    private View rootView;

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    /** Inflates the status view once; a tap on it reloads unless onReloadEvent handles it. */
    public final View obtainRootView(Context context, ViewGroup parent, OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && listener != null) listener.onReload(v);
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /** Whether the wrapped content stays visible under this status view. */
    public boolean getSuccessVisible() {
        return false;
    }

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
