package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LoadSir's LoadSir (com.kingja.loadsir): holds the registered status callbacks and
 * wraps a view or an activity's content into a LoadService. Called members only.
 */
public class LoadSir {
    private static volatile LoadSir defaultInstance;
    final List<Class<? extends Callback>> callbacks = new ArrayList<>();
    Class<? extends Callback> defaultCallback = SuccessCallback.class;

    public static LoadSir getDefault() {
        if (defaultInstance == null) defaultInstance = new LoadSir();
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** target: a View, or an Activity whose content view is wrapped. */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        return new LoadService(this, target, listener);
    }

    public static class Builder {
        private final LoadSir config = new LoadSir();

        public Builder addCallback(Callback callback) {
            config.callbacks.add(callback.getClass());
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            config.defaultCallback = callback;
            return this;
        }

        public void commit() {
            defaultInstance = config;
        }
    }
}
