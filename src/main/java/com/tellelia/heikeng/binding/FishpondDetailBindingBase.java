/*
 * Abstract binding for the activity_site_detail layout that holds view references and a
 * SiteDetailVModel variable for subclasses. Seventeen views are passed to the constructor.
 * Thirteen further fields are aliases assigned from those same arguments, and four are looked up
 * by id on the root. The static inflate methods build the layout without attaching it and cast it
 * to this type.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import com.tellelia.heikeng.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.viewmodel.SiteDetailVModel;
import com.tellelia.heikeng.view.DisplayTextView;
import com.tellelia.heikeng.view.LableThreeView;

public abstract class FishpondDetailBindingBase extends ViewDataBinding {

    // views
    public final BGABanner banner;
    public final QMUIRoundButton callButton;
    public final QMUIRoundButton navButton;
    public final DisplayTextView descriptionView;
    public final ImageView shareImage;
    public final ImageView collectImage;
    public final ImageView backImage;
    public final LableThreeView tagViewOne;
    public final LableThreeView tagViewTwo;
    public final QMUIRoundLinearLayout infoLayout;
    public final QMUIRoundLinearLayout actionLayout;
    public final LinearLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView addressText;
    public final ViewPager pager;
    public final QMUIRoundLinearLayout llActive;
    public final ViewPager viewPager;
    public final QMUIRoundLinearLayout llComment;
    public final ImageView imgCallPhone;
    public final ImageView imgAddress;
    public final ImageView imgBack;
    public final LinearLayout llLookDetailed;
    public final TextView tvAddImpression;
    public final QMUIRoundButton butLookEvaluate;
    public final View viewStatusBar;
    public final com.tellelia.heikeng.view.LableThreeView tagView;
    public final com.tellelia.heikeng.view.LableThreeView impressionView;
    public final com.tellelia.heikeng.view.DisplayTextView tvComment;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butSubscribe;
    public final android.widget.TextView tvAddress;
    public final QMUIRoundButton followButton;
    public final TextView addressView;
    // variables
    protected SiteDetailVModel viewModel;

    protected FishpondDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , BGABanner banner, QMUIRoundButton callButton, QMUIRoundButton navButton, DisplayTextView descriptionView
        , ImageView shareImage, ImageView collectImage, ImageView backImage, LableThreeView tagViewOne
        , LableThreeView tagViewTwo, QMUIRoundLinearLayout infoLayout, QMUIRoundLinearLayout actionLayout, LinearLayout contentLayout
        , SwipeRefreshLayout refreshLayout, TextView priceText, TextView nameText, TextView addressText
        , ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.callButton = callButton;
        this.navButton = navButton;
        this.descriptionView = descriptionView;
        this.shareImage = shareImage;
        this.collectImage = collectImage;
        this.backImage = backImage;
        this.tagViewOne = tagViewOne;
        this.tagViewTwo = tagViewTwo;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.priceText = priceText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.pager = pager;
        // From here the fields are aliases for views already held, and the names often do not
        // match the view. For example, llActive is infoLayout, viewPager is pager, imgCallPhone is
        // backImage, imgAddress is shareImage, imgBack is collectImage and tvAddImpression is
        // nameText. Check the source argument before relying on an alias.
        this.llActive = infoLayout;
        this.viewPager = pager;
        this.llComment = actionLayout;
        this.imgCallPhone = backImage;
        this.imgAddress = shareImage;
        this.imgBack = collectImage;
        this.llLookDetailed = contentLayout;
        this.tvAddImpression = nameText;
        this.butLookEvaluate = callButton;
        // navButton is reachable as navButton, followButton and butSubscribe. addressText is
        // likewise reachable as addressText, addressView and tvAddress. Styling or listening
        // through any of the three names affects the same view.
        this.followButton = navButton;
        this.addressView = addressText;
        // These four views are looked up by id under the root and are null if the inflated layout
        // has no view with that id.
        this.viewStatusBar = _root.findViewById(R.id.view_status_bar);
        this.tagView = _root.findViewById(R.id.tag_view);
        this.impressionView = _root.findViewById(R.id.impression_view);
        this.tvComment = _root.findViewById(R.id.tv_comment);
        this.butSubscribe = navButton;
        this.tvAddress = addressText;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static FishpondDetailBindingBase inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FishpondDetailBindingBase inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Builds activity_site_detail with no parent and attachToRoot false, so the caller
        // attaches the root. The cast assumes that layout's binding extends this type.
        return (FishpondDetailBindingBase)ViewDataBinding
                .inflateInternal(inflater, com.tellelia.heikeng.R.layout.activity_site_detail, null, false, bindingComponent);
    }
}
