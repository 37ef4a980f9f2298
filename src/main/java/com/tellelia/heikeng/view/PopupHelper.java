/*
 * Shows the view given to the constructor as a popup above another view. Each showAboveWithOffset
 * call dismisses any showing window, creates a fresh one, measures the content for its height and
 * places the window that far above the target's position in its window.
 */
package com.tellelia.heikeng.view;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.tellelia.heikeng.R;

public class PopupHelper {

    private PopupWindow popupWindow;
    private View anchor;

    /**
     * This view becomes the popup's content in createPopup, not the view the popup is positioned
     * against.
     */
    public PopupHelper(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Type 0 wraps the content in both directions; type 1 takes the parent's width. Each call
     * replaces the window held before.
     */
    public void createPopup(int type) {
        if (type == 0) {
            popupWindow = new PopupWindow(anchor, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        } else if (type == 1) {
            popupWindow = new PopupWindow(anchor, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchDismissable(true);
    }

    /**
     * Focusable also lets the popup receive key events such as back.
     */
    public void setTouchDismissable(boolean dismiss) {
        if (dismiss) {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        } else {
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
        }
    }

    public PopupWindow getPopupWindow() {
        if (popupWindow != null)
            return popupWindow;

        return null;
    }

    public void showAbove(View anchor) {
        showAboveWithOffset(anchor, 0,10);
    }

    public void showAboveWithOffset(View anchor, int x, int y) {
        dismiss();
        createPopup(0);
        popupWindow.setAnimationStyle(R.style.AnimationUpPopup);
        //measure first
        this.anchor.measure(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        //get measure height, it will compute the height that current layout need
        int height = this.anchor.getMeasuredHeight();
        // Example: target top at 800, content 200 tall and y of 10 give a popup top of 590; x
        // shifts the popup right.
        int[] anchorLocationOnScreen = new int[2];
        anchor.getLocationInWindow(anchorLocationOnScreen);
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT,
                anchorLocationOnScreen[0] + x,
                anchorLocationOnScreen[1] - height - y);

    }

    /**
     * to dismiss current popup window
     */
    public void dismiss() {
        // Does nothing before createPopup has run or while the popup is not showing.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }
}
