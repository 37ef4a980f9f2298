/*
 * Rebuilds its children from a list of words or tags, then measures them and places them in rows
 * that wrap at the view's width. onMeasure and onLayout repeat the same walk, so the two must keep
 * one wrapping rule.
 */
package com.tellelia.heikeng.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tellelia.heikeng.model.bean.TagesBean;

import java.util.List;

/**
 * Read-only chips laid out left to right, wrapping into as many rows as they need: plain words
 * (WordsFishView) or impressions with their counts (TagWordView).
 */
public class LableThreeView extends ViewGroup {

    public LableThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishWords(List<String> words) {
        // Clearing first makes each call replace the chips instead of appending to them.
        removeAllViews();
        for (String word : words) {
            WordsFishView chip = new WordsFishView(getContext());
            chip.setName(word, Color.BLACK);
            addView(chip);
        }
    }

    public void setShakyWords(List<TagesBean> tags) {
        removeAllViews();
        // A null list leaves the view empty.
        if (tags == null) return;
        for (int i = 0; i < tags.size(); i++) {
            TagWordView chip = new TagWordView(getContext());
            chip.bind(tags.get(i), i);
            addView(chip);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A chip that starts a row never wraps, so one wider than the view overflows on its
            // own row. With a width of 300 and chips of 120, 120 and 100, the third chip wraps
            // because 240 + 100 > 300.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the sum of the row heights, each row as tall as its tallest chip, and
        // resolveSize fits it to the parent's spec; the width always takes the size from the spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            // Positions start at 0 and ignore padding and margins, so any spacing must come from
            // the chips.
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
