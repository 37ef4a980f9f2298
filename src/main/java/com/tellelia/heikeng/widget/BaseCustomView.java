/*
 * Gives a LinearLayout press feedback built from the background it was inflated with, and exposes
 * the view as a ContextView for context and toasts. Construction wraps the background once. It
 * then asks registerIfEnabled whether to join RxBus, which by default it does not.
 */
package com.tellelia.heikeng.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.torverio.base.mvp.ContextView;
import com.torverio.base.util.ToastUtils;

import com.hwangjr.rxbus.RxBus;

public class BaseCustomView extends LinearLayout implements ContextView {


    /**
     * Delegates with defStyleAttr 0, so no default style attribute applies.
     */
    public BaseCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRipple(context, attrs, defStyleAttr);


    }

    /**
     * On Lollipop and later, the existing background becomes the content layer of a ripple, with a
     * color drawable as mask. Earlier versions fall back to a pressed-state list, but only for a
     * plain color or bitmap background; any other background is left as it was.
     */
    private void initRipple(Context context, AttributeSet attrs, int defStyleAttr) {
        Drawable background = getBackground();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RippleDrawable rippleDrawable = new RippleDrawable(
                    ColorStateList.valueOf(Color.parseColor("#9B9B9B")),
                    background,
                    new ColorDrawable(Color.parseColor("#8AF9EE"))
            );
            setBackground(rippleDrawable);

        } else if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            // Alpha 160 of 255 makes the pressed color about 63% opaque; for example, opaque
            // 0xFFFF0000 becomes 0xA0FF0000.
            ColorDrawable pressBg = new ColorDrawable(ColorUtils.setAlphaComponent(color, 160));
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressBg);
            // The empty state set matches every state, so it must be added after the pressed
            // entry, because StateListDrawable uses the first match.
            stateListDrawable.addState(new int[0], background);
            ViewCompat.setBackground(this, stateListDrawable);
            // Only the fallback branches force the view clickable; the ripple branch leaves
            // clickability as set elsewhere.
            setClickable(true);
        } else if (background instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
            BitmapDrawable pressBg = new BitmapDrawable(getResources(), bitmap);
            pressBg.setAlpha(160);
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressBg);
            stateListDrawable.addState(new int[0], background);
            ViewCompat.setBackground(this, stateListDrawable);
            setClickable(true);
        }
        // This runs during construction, so a subclass override of isRegisterEnabled sees its own
        // instance fields not yet initialized.
        registerIfEnabled();
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    public boolean isRegisterEnabled() {
        return false;
    }

    public void registerIfEnabled() {
        if (isRegisterEnabled()) {
            RxBus.get().register(this);
        }
    }
}
