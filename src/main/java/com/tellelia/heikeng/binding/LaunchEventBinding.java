/*
 * Holds the views of R.layout.activity_launch_event as public final fields and leaves binding
 * logic to a subclass. The constructor receives each view from that subclass and stores it
 * unchanged. inflate loads the layout with no parent and casts the result, so callers must attach
 * the root themselves.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.LableFourView;
import com.tellelia.heikeng.viewmodel.LaunchEventVModel;

/**
 * Binding base for activity_launch_event.
 */
public abstract class LaunchEventBinding extends ViewDataBinding {

    public final QMUIRoundButton butDraft;
    public final QMUIRoundButton butRelease;
    public final LinearLayout ll;
    public final LinearLayout llAdd;
    public final LinearLayout llChoseImg;
    public final LinearLayout llChosePay;
    public final LinearLayout llContent;
    public final LinearLayout llDataStart;
    public final LinearLayout llDraft;
    public final LinearLayout llFinishPosition;
    public final RecyclerView rvPictures;
    public final WebView webContent;
    public final LableFourView welfareWordsView;
    /**
     * Available to subclasses; no setter is declared in this class, so its value comes from
     * subclass code.
     */
    protected LaunchEventVModel viewModel;

    protected LaunchEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butDraft
        , QMUIRoundButton butRelease
        , LinearLayout ll
        , LinearLayout llAdd
        , LinearLayout llChoseImg
        , LinearLayout llChosePay
        , LinearLayout llContent
        , LinearLayout llDataStart
        , LinearLayout llDraft
        , LinearLayout llFinishPosition
        , RecyclerView rvPictures
        , WebView webContent
        , LableFourView welfareWordsView
        ) {
        // The local field count comes from the subclass and tells the base class how many
        // observables to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.butDraft = butDraft;
        this.butRelease = butRelease;
        this.ll = ll;
        this.llAdd = llAdd;
        this.llChoseImg = llChoseImg;
        this.llChosePay = llChosePay;
        this.llContent = llContent;
        this.llDataStart = llDataStart;
        this.llDraft = llDraft;
        this.llFinishPosition = llFinishPosition;
        this.rvPictures = rvPictures;
        this.webContent = webContent;
        this.welfareWordsView = welfareWordsView;
    }

    public static LaunchEventBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LaunchEventBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast succeeds only when the binding built for this layout extends
        // LaunchEventBinding; otherwise a ClassCastException is thrown.
        return (LaunchEventBinding) inflateInternal(inflater, R.layout.activity_launch_event, null, false, bindingComponent);
    }
}
