/*
 * Abstract binding for the space detail screen that receives fourteen views by position and
 * exposes several of them under more than one field name. Besides the fourteen fields named after
 * the constructor parameters, the constructor points other fields at the same instances. For
 * example, button, followButton and butSubscribe are one QMUIRoundButton, and countText,
 * fishpondNameText and tvFinishe are one TextView, so a change made through any alias shows
 * through all of them. Only ll and statusBar are looked up separately, by id from the root. The
 * static factories inflate activity_space_detail, unattached, through the default binding
 * component.
 */
package com.tellelia.heikeng.binding;

import android.view.View;
import com.tellelia.heikeng.R;

public abstract class SpaceDetailBinding extends androidx.databinding.ViewDataBinding {

    protected com.tellelia.heikeng.viewmodel.SpaceDetailVModel viewModel;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton button;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView qrImage;
    public final android.widget.ImageView shareImage;
    public final android.widget.LinearLayout tabContainer;
    public final androidx.recyclerview.widget.RecyclerView postList;
    public final androidx.recyclerview.widget.RecyclerView commentList;
    public final android.widget.TextView nameText;
    public final android.widget.TextView countText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView priceText;
    public final androidx.viewpager.widget.ViewPager tabPager;
    public final android.webkit.WebView webView;
    public final android.widget.TextView tvNuy;
    public final android.webkit.WebView webContent;
    public final android.widget.ImageView imgAddress;
    public final android.widget.ImageView imgCallPhone;
    public final android.widget.ImageView imgMore;
    public final android.widget.ImageView imgBack;
    public final android.widget.LinearLayout ll;
    /**
     * Typed as a plain View, since it is filled only by findViewById.
     */
    public final View statusBar;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butSubscribe;
    public final android.widget.TextView tvFinishe;
    public final android.widget.TextView tvAddress;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton followButton;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView addressText;
    public final android.widget.TextView fishpondNameText;

    protected SpaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton button
        , android.widget.ImageView avatarImage
        , android.widget.ImageView coverImage
        , android.widget.ImageView qrImage
        , android.widget.ImageView shareImage
        , android.widget.LinearLayout tabContainer
        , androidx.recyclerview.widget.RecyclerView postList
        , androidx.recyclerview.widget.RecyclerView commentList
        , android.widget.TextView nameText
        , android.widget.TextView countText
        , android.widget.TextView timeText
        , android.widget.TextView priceText
        , androidx.viewpager.widget.ViewPager tabPager
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.qrImage = qrImage;
        this.shareImage = shareImage;
        this.tabContainer = tabContainer;
        this.postList = postList;
        this.commentList = commentList;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.tabPager = tabPager;
        this.webView = webView;
        // Alias block: priceText doubles as tvNuy, webView as webContent, avatarImage as
        // imgAddress, qrImage as imgCallPhone, shareImage as imgMore and coverImage as imgBack.
        this.tvNuy = priceText;
        this.webContent = webView;
        this.imgAddress = avatarImage;
        this.imgCallPhone = qrImage;
        this.imgMore = shareImage;
        this.imgBack = coverImage;
        this.followButton = button;
        // tabContainer is also exposed as rootLayout, and timeText as addressText and, further
        // down, tvAddress.
        this.rootLayout = tabContainer;
        this.addressText = timeText;
        this.fishpondNameText = countText;
        // findViewById searches the inflated tree and returns null when no view has that id, so ll
        // and statusBar can be null while every other field comes from a constructor argument.
        this.ll = _root.findViewById(R.id.ll);
        this.statusBar = _root.findViewById(R.id.status_bar);
        // Third name for button, after followButton.
        this.butSubscribe = button;
        // countText gets its third name here, after fishpondNameText.
        this.tvFinishe = countText;
        this.tvAddress = timeText;
    }
    public static SpaceDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpaceDetailBinding inflateWithComponent(android.view.LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attach is false, so the caller attaches the returned root.
        return (SpaceDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tellelia.heikeng.R.layout.activity_space_detail, null, false, bindingComponent);
    }
}
