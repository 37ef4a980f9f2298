/*
 * Static helpers that recolour a QMUIRoundButton with one colour int for every state;
 * SpaceDetailBindingImpl calls them for its follow button.
 */
package com.tellelia.heikeng.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * Binding adapters for the colours of a QMUIRoundButton: fill, border and text (colour ints).
 */
public final class RoundButtonBindingAdapter {
    private RoundButtonBindingAdapter() {
    }

    public static void setBgColor(QMUIRoundButton button, int color) {
        Drawable bg = button.getBackground();
        // Only a QMUIRoundButtonDrawable background is changed; any other background, or none,
        // leaves the call without effect.
        if (bg instanceof QMUIRoundButtonDrawable) ((QMUIRoundButtonDrawable) bg).setBgData(ColorStateList.valueOf(color));
    }

    public static void setStrokeColor(QMUIRoundButton button, int color) {
        Drawable bg = button.getBackground();
        // ColorStateList.valueOf gives the border the same colour in every state, pressed or not.
        if (bg instanceof QMUIRoundButtonDrawable) ((QMUIRoundButtonDrawable) bg).setStrokeColors(ColorStateList.valueOf(color));
    }

    public static void setTextColor(QMUIRoundButton button, int color) {
        button.setTextColor(color);
    }
}
