package com.tellelia.heikeng.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Deletable chips in the wrapping rows of LableThreeView, one WagesDeleteView per word; a chip's
 * tap reports its index (WagesDeleteView).
 */
public class LableFourView extends LableThreeView {

    public LableFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWelfareWordsDel(List<String> words) {
        removeAllViews();
        if (words == null) return;
        for (int i = 0; i < words.size(); i++) {
            WagesDeleteView chip = new WagesDeleteView(getContext());
            chip.bind(words.get(i), i);
            addView(chip);
        }
    }
}
