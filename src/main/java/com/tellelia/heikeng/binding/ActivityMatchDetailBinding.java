/*
 * Holds the views of the activity_match_detail layout: one round button, four images, one linear
 * layout, two lists, four texts, a ViewPager and a WebView. It also declares a MatchDetailVModel
 * slot for the concrete binding. The constructor stores the views it is given, then fills the
 * second set of public names. Some of those names are aliases of the same views, and the rest come
 * from id lookups on the root. Callers get an instance through the static inflate methods, which
 * go through ViewDataBinding.inflateInternal.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.MatchDetailVModel;

public abstract class ActivityMatchDetailBinding extends ViewDataBinding {

    public final QMUIRoundButton mButton;

    public final ImageView mImageOne;

    public final ImageView mImageTwo;

    public final ImageView mImageThree;

    public final ImageView mImageFour;

    public final LinearLayout mLayout;

    public final RecyclerView mRecyclerOne;

    public final RecyclerView mRecyclerTwo;

    public final TextView mTextOne;

    public final TextView mTextTwo;

    public final TextView mTextThree;

    public final TextView mTextFour;

    public final ViewPager mPager;

    public final WebView mWebView;
    public final android.widget.LinearLayout ll;
    public final TextView tvNuy;
    public final WebView webContent;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton butSubscribe;
    public final android.widget.TextView tvFinishe;
    public final android.widget.TextView tvAddress;
    public final ImageView imgAddress;
    public final ImageView imgCallPhone;
    public final ImageView imgMore;
    public final ImageView imgBack;
    public final QMUIRoundButton followButton;
    public final LinearLayout contentLayout;
    public final TextView fishpondAddressView;
    public final TextView fishpondNameView;

    protected MatchDetailVModel mViewModel;

    /**
     * Each view parameter must already be cast to its type by the subclass that mapped the layout;
     * this constructor does no lookup for them.
     */
    protected ActivityMatchDetailBinding(Object bindingComponent, View root, int localFieldCount,
            QMUIRoundButton button, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, LinearLayout layout, RecyclerView recyclerOne, RecyclerView recyclerTwo, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, ViewPager pager, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
        this.mImageOne = imageOne;
        this.mImageTwo = imageTwo;
        this.mImageThree = imageThree;
        this.mImageFour = imageFour;
        this.mLayout = layout;
        this.mRecyclerOne = recyclerOne;
        this.mRecyclerTwo = recyclerTwo;
        this.mTextOne = textOne;
        this.mTextTwo = textTwo;
        this.mTextThree = textThree;
        this.mTextFour = textFour;
        this.mPager = pager;
        this.mWebView = webView;
        // followButton and butSubscribe both point at mButton, fishpondNameView and tvFinishe at
        // mTextTwo, and fishpondAddressView and tvAddress at mTextThree. Each pair is one widget
        // under two names.
        this.followButton = this.mButton;
        this.contentLayout = this.mLayout;
        this.fishpondAddressView = this.mTextThree;
        this.fishpondNameView = this.mTextTwo;
        // The fields filled by findViewById on the root are null when the inflated layout has no
        // view with that id, so callers should check them before use.
        this.ll = root.findViewById(R.id.ll);
        this.tvNuy = root.findViewById(R.id.tv_nuy);
        // webContent is looked up by id on its own and is not taken from the webView parameter, so
        // it need not be the same object as mWebView.
        this.webContent = root.findViewById(R.id.web_content);
        this.butSubscribe = this.mButton;
        this.tvFinishe = this.mTextTwo;
        this.tvAddress = this.mTextThree;
        this.imgAddress = root.findViewById(R.id.img_address);
        this.imgCallPhone = root.findViewById(R.id.img_call_phone);
        this.imgMore = root.findViewById(R.id.img_more);
        this.imgBack = root.findViewById(R.id.img_back);
    }

    public static ActivityMatchDetailBinding inflate(LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchDetailBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToParent false, so the returned root is detached until the caller
        // places it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_match_detail, null, false, component);
    }
}
