/*
 * Binds the activity_pond_owner layout and its PondOwnerVModel. The constructor stores nine views
 * and reuses five of them under names such as llAddress and butRelease. It looks up one more view,
 * ll, by id in the root. inflate creates the layout detached, with a given or the default binding
 * component.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.LableFourView;
import com.tellelia.heikeng.viewmodel.PondOwnerVModel;

public abstract class ActivityPondOwnerBinding extends ViewDataBinding {

    protected PondOwnerVModel viewModel;
    public final QMUIRoundButton actionButton;
    public final LableFourView labelView;
    public final LinearLayout contentLayout;
    public final QMUILinearLayout panelLayout;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView listView;
    public final LinearLayout llAddress;
    public final LinearLayout llChoseImg;
    public final LinearLayout llFinishManage;
    public final QMUILinearLayout llAdd;
    public final QMUIRoundButton butRelease;
    /**
     * Not passed to the constructor; it is filled by a lookup on the root view.
     */
    public final android.widget.LinearLayout ll;

    protected ActivityPondOwnerBinding(Object bindingComponent, View root, int baseIndex,
            QMUIRoundButton actionButton,
            LableFourView labelView,
            LinearLayout contentLayout,
            QMUILinearLayout panelLayout,
            LinearLayout topLayout,
            LinearLayout middleLayout,
            LinearLayout bottomLayout,
            LinearLayout footerLayout,
            RecyclerView listView) {
        super(bindingComponent, root, baseIndex);
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        // llAddress, llChoseImg and llFinishManage are the top, middle and bottom layouts in that
        // order. llAdd is the panel and butRelease the action button.
        this.llAddress = topLayout;
        this.llChoseImg = middleLayout;
        this.llFinishManage = bottomLayout;
        this.llAdd = panelLayout;
        this.butRelease = actionButton;
        // findViewById searches root and its descendants and returns null when no view has id ll.
        // The generic result is cast to LinearLayout here, so a view of another type under that id
        // throws during construction.
        this.ll = root.findViewById(R.id.ll);
    }

    /**
     * The cast relies on the activity_pond_owner resource being bound to a subclass of this type.
     */
    @Deprecated
    public static ActivityPondOwnerBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityPondOwnerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pond_owner, null, false, component);
    }

    public static ActivityPondOwnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
