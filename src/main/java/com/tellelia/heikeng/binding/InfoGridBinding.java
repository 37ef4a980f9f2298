/*
 * Holds a two-row grid of six TextViews and a WeatherViewModel. The constructor stores the row
 * layouts and text views as passed. Nothing here writes to them, so filling the text falls to a
 * subclass.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellelia.heikeng.viewmodel.WeatherViewModel;

public abstract class InfoGridBinding extends ViewDataBinding {

    protected WeatherViewModel viewModel;
    public final LinearLayout firstRowLayout;
    public final LinearLayout secondRowLayout;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;

    /**
     * textOne through textSix must be passed in order: all six share the TextView type, so a swap
     * compiles and shows values in the wrong cells.
     */
    protected InfoGridBinding(Object bindingComponent, View root, int baseIndex,
            LinearLayout firstRowLayout,
            LinearLayout secondRowLayout,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive,
            TextView textSix) {
        super(bindingComponent, root, baseIndex);
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
}
