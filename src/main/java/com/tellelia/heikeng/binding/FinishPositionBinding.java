/*
 * Abstract binding for the activity_finish_position layout. It holds typed references to the
 * layout's buttons, containers, list and texts, plus a view model slot for subclasses. Its inflate
 * methods go through inflateInternal with no parent, so callers attach the returned root
 * themselves. Several public fields are second names for views already passed to the constructor,
 * so both names reach the same view object.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.FinishPositionViewModel;

public abstract class FinishPositionBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton actionButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final LinearLayout thirdContainer;
    @NonNull
    public final LinearLayout fourthContainer;
    @NonNull
    public final LinearLayout fifthContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * Protected so subclass binding code can store and read the bound view model; nothing here
     * assigns it, so it starts null.
     */
    protected FinishPositionViewModel mViewModel;
    @NonNull
    public final TextView subtitleText;
    /**
     * tvRight, butAdd, llOne, llTwo and llThree are not separate views. The constructor points
     * them at titleText, actionButton, thirdContainer, fifthContainer and fourthContainer, so
     * changing a view through one name changes what the other name sees.
     */
    public final TextView tvRight;
    public final QMUIRoundButton butAdd;
    public final LinearLayout llOne;
    public final LinearLayout llTwo;
    public final LinearLayout llThree;
    /**
     * ll is the only field not passed in; the constructor looks it up by id under the root.
     */
    public final android.widget.LinearLayout ll;

    protected FinishPositionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , QMUIRoundButton actionButton, ImageView avatarImage
            , LinearLayout firstContainer, LinearLayout secondContainer
            , LinearLayout thirdContainer, LinearLayout fourthContainer
            , LinearLayout fifthContainer, RecyclerView recyclerView, TextView titleText
            , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvRight = titleText;
        this.butAdd = actionButton;
        this.llOne = thirdContainer;
        this.llTwo = fifthContainer;
        this.llThree = fourthContainer;
        // Runs after all the aliases are set; findViewById searches the whole root tree and
        // returns the first view with that id.
        this.ll = _root.findViewById(R.id.ll);
    }

    @NonNull
    public static FinishPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component, which is whatever was last set through
        // DataBindingUtil, or null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FinishPositionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached, and
        // its layout params are not derived from any parent.
        return inflateInternal(inflater, R.layout.activity_finish_position, null, false, _bindingComponent);
    }
}
