/*
 * Exposes the views of R.layout.activity_match_event to callers and requires subclasses to bind a
 * MatchEventVModel. The constructor takes ten views and fills thirteen view fields. Three extra
 * names point at views already stored, so ll and llInfo, rvComments and recyclerView, and
 * rvPlayers and recyclerVoucher are each one object.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MatchEventVModel;

/**
 * Binding base for activity_match_event.
 */
public abstract class MatchEventBinding extends ViewDataBinding {

    public final QMUIRoundButton butDraft;
    public final QMUIRoundButton butRelease;
    public final ImageView imgAdd;
    public final LinearLayout llInfo;
    public final LinearLayout llChoseImg;
    public final LinearLayout llContent;
    public final LinearLayout llDataStart;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerVoucher;
    public final WebView webContent;
    public final LinearLayout ll;
    public final RecyclerView rvComments;
    public final RecyclerView rvPlayers;
    /**
     * Set by subclass code through setViewModel; this class only declares it.
     */
    protected MatchEventVModel viewModel;

    protected MatchEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton butDraft
        , QMUIRoundButton butRelease
        , ImageView imgAdd
        , LinearLayout llInfo
        , LinearLayout llChoseImg
        , LinearLayout llContent
        , LinearLayout llDataStart
        , RecyclerView recyclerView
        , RecyclerView recyclerVoucher
        , WebView webContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.butDraft = butDraft;
        this.butRelease = butRelease;
        this.imgAdd = imgAdd;
        this.llInfo = llInfo;
        this.llChoseImg = llChoseImg;
        this.llContent = llContent;
        this.llDataStart = llDataStart;
        this.recyclerView = recyclerView;
        this.recyclerVoucher = recyclerVoucher;
        this.webContent = webContent;
        // A second name for llInfo, not a separate view, so changes made through either name
        // affect the same LinearLayout.
        this.ll = llInfo;
        this.rvComments = recyclerView;
        // As with ll, rvPlayers and recyclerVoucher share one RecyclerView, so setting an adapter
        // through one replaces the other's.
        this.rvPlayers = recyclerVoucher;
    }

    public abstract void setViewModel(@Nullable MatchEventVModel viewModel);

    public static MatchEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchEventBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated without a parent and not attached; the cast fails with ClassCastException if
        // this layout's binding is not a MatchEventBinding.
        return (MatchEventBinding) inflateInternal(inflater, R.layout.activity_match_event, null, false, bindingComponent);
    }
}
