/*
 * Abstract binding for one circle feed item. It holds final references to a video view, a
 * display-text view, a cover image, a nine-grid layout, four content-row LinearLayouts and three
 * TextViews, and leaves setting the bound Fishpond to a concrete subclass. The constructor takes
 * the views by position and stores each one in the field of the same name. Arguments must
 * therefore arrive in the declared order: swapping two of the same type, such as two LinearLayout
 * rows or two TextViews, would still compile but would put the wrong view in each field.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.model.Fishpond;

public abstract class ItemCircleBinding extends androidx.databinding.ViewDataBinding {

    protected Fishpond fishpond;
    public final com.tellelia.heikeng.view.CircleideoView circleVideoView;
    public final com.tellelia.heikeng.view.DisplayTextView displayText;
    public final android.widget.ImageView coverImage;
    public final com.tellelia.heikeng.view.nine.NineGridTestLayout nineGrid;
    public final android.widget.LinearLayout contentRowOne;
    public final android.widget.LinearLayout contentRowTwo;
    public final android.widget.LinearLayout contentRowThree;
    public final android.widget.LinearLayout contentRowFour;
    public final android.widget.TextView titleText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView timeText;

    protected ItemCircleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellelia.heikeng.view.CircleideoView circleVideoView
        , com.tellelia.heikeng.view.DisplayTextView displayText
        , android.widget.ImageView coverImage
        , com.tellelia.heikeng.view.nine.NineGridTestLayout nineGrid
        , android.widget.LinearLayout contentRowOne
        , android.widget.LinearLayout contentRowTwo
        , android.widget.LinearLayout contentRowThree
        , android.widget.LinearLayout contentRowFour
        , android.widget.TextView titleText
        , android.widget.TextView contentText
        , android.widget.TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleVideoView = circleVideoView;
        this.displayText = displayText;
        this.coverImage = coverImage;
        this.nineGrid = nineGrid;
        this.contentRowOne = contentRowOne;
        this.contentRowTwo = contentRowTwo;
        this.contentRowThree = contentRowThree;
        this.contentRowFour = contentRowFour;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }
    /**
     * Implemented by a concrete subclass; the protected fishpond field above is the slot available
     * to hold the value.
     */
    public abstract void setFishpond(Fishpond fishpond);
}
