/*
 * Lets a presenter show a toast and reach an Android Context through its view.
 */
package com.torverio.base.mvp;

import android.content.Context;

public interface ContextView {

    void toast(String message);

    Context context();
}
