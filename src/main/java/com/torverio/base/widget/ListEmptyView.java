/*
 * Empty-list placeholder that inflates its own layout into itself. Both constructors end in init,
 * which runs only after the LinearLayout superclass is built.
 */
package com.torverio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torverio.base.LayoutRes;
import com.torverio.base.mvp.ContextView;

public class ListEmptyView extends LinearLayout {

    /**
     * Null unless the context implements ContextView; it is set once, in init.
     */
    private ContextView host;

    public ListEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ContextView) host = (ContextView) context;
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        inflate(context, LayoutRes.listEmpty, this);
    }

    public ListEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
