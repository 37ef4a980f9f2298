/*
 * Forwards a TextView editor action, such as the keyboard's done key, to a callback along with a
 * position fixed at construction.
 */
package com.tellelia.heikeng.listener;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PositionEditorActionListener implements TextView.OnEditorActionListener {
    final EditorActionCallback listener;
    final int position;

    public PositionEditorActionListener(EditorActionCallback editorActionCallback, int position) {
        listener = editorActionCallback;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The callback's result is returned as is; true tells the TextView that the action was
        // handled.
        return listener.handleEditorAction(position, v, actionId, event);
    }

    public interface EditorActionCallback {
        boolean handleEditorAction(int position, TextView v, int actionId, KeyEvent event);
    }
}
