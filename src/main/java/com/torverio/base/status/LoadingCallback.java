/*
 * LoadSir loading placeholder that spins one view of its layout while it is shown. onAttach finds
 * that view by id and starts a repeating rotation, and onDetach clears it. The two calls bracket
 * the animation's life.
 */
package com.torverio.base.status;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.LayoutIds;
import com.torverio.base.ViewIds;

/**
 * <pre>
 *     desc   : 加载中的占位图，带旋转动画
 * </pre>
 */
public class LoadingCallback extends Callback {

    private Context context;
    private View animateView;

    @Override
    public void onAttach(Context context, View view) {
        this.context = context;
        animateView = view.findViewById(ViewIds.loadingAnimView);
        // The pivot is at 0.5 of the view's own width and height, so the view spins around its
        // centre.
        Animation animation = new RotateAnimation(
                0F, 359F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F
        );
        animation.setDuration(1000);
        // At one second per turn, Integer.MAX_VALUE repeats keep it turning until onDetach clears
        // it.
        animation.setRepeatCount(Integer.MAX_VALUE);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animateView.startAnimation(animation);
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
    }

    @Override
    protected int onCreateView() {
        return LayoutIds.loadingLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // animateView is still null if onAttach never ran.
        if (animateView != null) {
            animateView.clearAnimation();
        }
    }
}
