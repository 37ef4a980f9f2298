/*
 * Custom view that inflates a single-row layout into itself and shows a tag's title followed by
 * its count in parentheses.
 */
package com.tellelia.heikeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.TagesBean;
import com.tellelia.heikeng.widget.BaseCustomView;
import com.torverio.base.mvp.ContextView;

public class TagWordView extends BaseCustomView {

    private TextView titleView;
    private ContextView host;
    private Context context;

    /**
     * The one- and two-argument constructors chain to the three-argument one and set the context
     * field only after it returns; the three-argument path leaves it unset.
     */
    public TagWordView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TagWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    public TagWordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRipple(context, attrs, defStyle);
    }

    private void initRipple(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ContextView) {
            host = (ContextView) context;
        }

        LinearLayout.inflate(context, R.layout.widget_words_shaky, this);
        titleView = findViewById(R.id.tv_name);
    }

    public void bind(TagesBean tagesBean,int position) {

        // Title "Work" with num 3 displays as "Work(3)".
        titleView.setText(tagesBean.getTitle()+"("+tagesBean.getNum()+")");
    }
}
