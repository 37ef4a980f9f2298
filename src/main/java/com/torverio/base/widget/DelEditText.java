/*
 * An edit text that shows a clear icon as its end compound drawable and empties its text when the
 * icon is tapped. Text changes and focus changes both call showClear, which shows the icon only
 * while the field is focused and not empty.
 */
package com.torverio.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties it.
 */
public class DelEditText extends AppCompatEditText implements TextWatcher {
    private final Drawable clearIcon;

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square as tall as the text size: 42 px text gives a 42 by 42 icon.
        clearIcon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(this);
        setOnFocusChangeListener((v, hasFocus) -> showClear());
    }

    private void showClear() {
        Drawable[] d = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawablesRelative(d[0], d[1], hasFocus() && length() > 0 ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts only when the finger lifts within the icon's width inside the right
        // padding edge, measured in view coordinates.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // Clearing the text calls onTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called from the super constructor too, before clearIcon is set.
        if (clearIcon != null) showClear();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
