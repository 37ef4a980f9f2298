/*
 * Row view that shows a name and, when tapped, posts the bound order id as a string on RxBus under
 * the tag "ORDER_DEL".
 */
package com.tellelia.heikeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.widget.BaseCustomView;
import com.torverio.base.mvp.ContextView;

import com.hwangjr.rxbus.RxBus;

public class WagesDeleteView extends BaseCustomView {

    private TextView nameView;
    private ContextView host;
    private Context context;
    private LinearLayout clickArea;

    /**
     * Only the one- and two-argument constructors set the context field, after the chained
     * constructor returns.
     */
    public WagesDeleteView(Context context) {
        this(context, null);
        this.context = context;
    }

    public WagesDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    public WagesDeleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRipple(context, attrs, defStyle);
    }

    private void initRipple(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ContextView) {
            host = (ContextView) context;
        }

        inflate(context, R.layout.widget_wages_del, this);
        nameView = findViewById(R.id.tv_name);
        clickArea = findViewById(R.id.ll);
    }

    public void bind(String name, int orderId) {
        nameView.setText(name);
        // Each bind installs a new listener, so a reused row posts the id from its latest bind.
        clickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId 42 is posted as "42"; subscribers to this tag receive a String.
                RxBus.get().post("ORDER_DEL", String.valueOf(orderId));
            }
        });
    }
}
