package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for LoadSir's LoadService (com.kingja.loadsir): puts a frame in the target's place,
 * holding the target, and swaps the registered status views in that frame. Called members only.
 */
public class LoadService<T> {
    private final LoadSir loadSir;
    private final Callback.OnReloadListener listener;
    private final Context context;
    private final View target;
    private final FrameLayout frame;
    private final Map<Class<? extends Callback>, Callback> shown = new HashMap<>();
    private Callback current;

    LoadService(LoadSir loadSir, Object target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.listener = listener;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            this.target = parent.getChildAt(0);
        } else {
            this.target = (View) target;
            parent = (ViewGroup) this.target.getParent();
        }
        context = this.target.getContext();
        frame = new FrameLayout(context);
        int index = parent == null ? 0 : parent.indexOfChild(this.target);
        ViewGroup.LayoutParams lp = this.target.getLayoutParams();
        if (parent != null) parent.removeView(this.target);
        frame.addView(this.target, new FrameLayout.LayoutParams(-1, -1));
        if (parent != null) {
            if (lp != null) parent.addView(frame, index, lp); else parent.addView(frame, index);
        }
        showCallback(loadSir.defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (callback != SuccessCallback.class && !loadSir.callbacks.contains(callback)) {
            throw new IllegalArgumentException("The Callback (" + callback.getSimpleName() + ") is nonexistent.");
        }
        if (current != null) {
            if (current.getClass() == callback) return;
            current.onDetach();
            frame.removeView(current.obtainRootView(context, frame, listener));
            current = null;
        }
        if (callback == SuccessCallback.class) {
            target.setVisibility(View.VISIBLE);
            return;
        }
        Callback cb = shown.get(callback);
        if (cb == null) {
            try {
                // Each status view is made here with the callback class's no-argument constructor,
                // so any state set on the object passed to addCallback is lost and a class without
                // an accessible no-argument constructor fails with IllegalStateException; LoadSir
                // itself copies the registered instance instead.
                cb = callback.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            shown.put(callback, cb);
        }
        View view = cb.obtainRootView(context, frame, listener);
        target.setVisibility(cb.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
        current = cb;
        cb.onAttach(context, view);
    }

    /** The frame that now stands in the target's place. */
    public Class<? extends Callback> getCurrentCallback() {
        return current == null ? SuccessCallback.class : current.getClass();
    }
}
