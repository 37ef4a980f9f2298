/*
 * Forwards a view click to a callback, together with the item position fixed when the listener was
 * built.
 */
package com.tellelia.heikeng.listener;

import android.view.View;

/**
 * 点击事件监听器
 */
public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    /**
     * Never updated after construction; a reused view needs a new listener to report a new
     * position.
     */
    final int position;

    public PositionClickListener(ItemClickCallback onClickListener, int position) {
        listener = onClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
