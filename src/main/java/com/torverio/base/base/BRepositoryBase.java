package com.torverio.base.base;

import android.content.Context;

import com.torverio.base.mvp.PageView;

/**
 * Accessors of BRepository declared in Java, so Kotlin callers may write both repository.context
 * and repository.getContext().
 */
public abstract class BRepositoryBase {
    public abstract PageView view();

    public Context getContext() {
        return view().context();
    }
}
