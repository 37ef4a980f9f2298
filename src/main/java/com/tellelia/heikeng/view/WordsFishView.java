/*
 * Custom view that inflates the widget_words_fish layout into itself and shows a name in its
 * tv_name text view. The one- and two-argument constructors chain down to the three-argument one,
 * which calls the superclass and then initRipple. So the layout is inflated once per construction,
 * before any constructor body that follows the chained call.
 */
package com.tellelia.heikeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.widget.BaseCustomView;
import com.torverio.base.mvp.ContextView;

public class WordsFishView extends BaseCustomView {
    private TextView nameView;
    private ContextView listener;
    private Context context;

    public WordsFishView(Context context) {
        this(context, null);
        this.context = context;
    }

    private void initRipple(Context context, AttributeSet attrs, int defStyleAttr) {
        // listener is set only when the hosting context implements ContextView; otherwise it stays
        // null.
        if (context instanceof ContextView) listener = (ContextView) context;
        LinearLayout.inflate(context, R.layout.widget_words_fish, this);
        // nameView is looked up right after inflation because setName dereferences it without a
        // null check.
        nameView = (TextView) findViewById(R.id.tv_name);
    }

    public void setName(String name, int color_){
        nameView.setText(name);
    }

    public WordsFishView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public WordsFishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRipple(context, attrs, defStyleAttr);
    }
}
