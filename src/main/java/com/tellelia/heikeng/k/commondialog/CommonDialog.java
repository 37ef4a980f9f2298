/*
 * Shows a modal confirm dialog whose title, message, button labels and negative-button visibility
 * are gathered through chained setters before it is shown. onCreate inflates the layout, binds the
 * views and click handlers, and refreshViews copies the stored fields onto the views. show() calls
 * refreshViews again, so values set between showings appear. Clicks go to the public
 * ButtonListener, and the dialog does not dismiss itself, so the listener decides when to close
 * it.
 */
package com.tellelia.heikeng.k.commondialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellelia.heikeng.R;

public class CommonDialog extends Dialog {

    private Button positiveButton, negativeButton;
    private TextView messageView, titleView;
    private ImageView iconView;
    private View dividerView;

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * -1 means no icon, and refreshViews then hides the image view; nothing in this class assigns
     * another value.
     */
    private int iconRes = -1;
    private boolean hideNegative = false;

    /**
     * Receives both button clicks; when it is null, clicks do nothing.
     */
    public ButtonListener listener;

    public interface ButtonListener {
        void onPositiveClick();

        void onNegativeClick();
    }


    /**
     * 按钮的监听事件
     */
    private void bindListeners() {
        //点击确定的监听事件
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each click, so a listener set after onCreate still takes effect.
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
        //点击取消的监听事件
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
    }


    /**
     * Must run after setContentView, otherwise findViewById finds nothing and these fields stay
     * null.
     */
    private void bindViews() {
        negativeButton = (Button) findViewById(R.id.negtive);
        positiveButton = (Button) findViewById(R.id.positive);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        iconView = (ImageView) findViewById(R.id.image);
        dividerView = findViewById(R.id.column_line);
    }


    // 刷新UI状态
    private void refreshViews() {

        // An empty or null title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // When the message is empty the view keeps whatever text it already has.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        // Empty or null labels fall back to fixed default texts.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            positiveButton.setText("确定");
        }

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setText("取消");
        }

        if (iconRes != -1) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // The divider is hidden together with the negative button so the positive button stands
        // alone.
        if (hideNegative) {
            dividerView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进行初始化和设置样式
     */
    public CommonDialog(Context context) {
        // Applies the CustomDialog style from resources.
        super(context, R.style.CustomDialog);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments and only stores the value,
     * which refreshViews applies at onCreate or at the next show.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;

        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog setNegativeHidden(boolean hideNegative) {
        this.hideNegative = hideNegative;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        bindViews();
        refreshViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show() runs onCreate, so the views are bound before this
        // refresh; on later shows it reapplies setter changes made while the dialog was hidden.
        refreshViews();
    }
}
