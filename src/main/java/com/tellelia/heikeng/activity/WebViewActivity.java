/*
 * Shows an invite web page that is described by a ShareBean passed as JSON in the "bean" extra.
 * init parses the bean with Gson, enables JavaScript and DOM storage, copies invite and shareUrl
 * into fields and loads invite into the WebView. The title bar's right text becomes a share
 * button. Each tap starts a background thread that loads the bean's image as a Bitmap and passes
 * it to ShareUtils together with the title, description, path and user_name. The WebView is
 * destroyed before the base class tears down.
 */
package com.tellelia.heikeng.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.WebViewBinding;
import com.tellelia.heikeng.dialog.BitmapUtils;
import com.tellelia.heikeng.dialog.ShareUtils;
import com.tellelia.heikeng.model.User;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;
import com.torverio.base.widget.TitleBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.jvm.functions.Function1;

public class WebViewActivity extends BaseActivity<BViewModel<BRepository>, WebViewBinding> {

    /**
     * Null until init parses the extra; the share path requires it to be non-null every time it
     * reads it.
     */
    private User.ShareBean bean;
    /**
     * url holds bean.invite, which is the page that gets loaded, while shareUrl keeps
     * bean.shareUrl for getShareUrl().
     */
    private String url = "";
    private String shareUrl = "";

    public final User.ShareBean getBean() {
        return bean;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        TitleBar titleBar = titleBar();
        TextView titleBarTvRight = null;
        // When titleBar() returns null no share text is set, and listeners then registers no share
        // click either.
        if (titleBar == null) {
            titleBarTvRight = null;
        } else {
            titleBarTvRight = titleBar.getTvRight();
        }
        if (titleBarTvRight != null) {
            titleBarTvRight.setText("分享");
        }

        Bundle extras = getIntent().getExtras();
        String string = null;
        if (extras == null) {
            string = null;
        } else {
            string = extras.getString("bean");
        }
        // Gson returns null for null JSON, so a missing "bean" extra leaves bean null and the
        // checkNotNull on shareUrl below throws.
        bean = new Gson().fromJson(string, User.ShareBean.class);
        // Navigation stays inside this WebView because the client declines to override any URL
        // load.
        getBinding().webView.setWebViewClient(new InWebViewClient());
        WebSettings webSettings = getBinding().webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "binding.webView.settings");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String shareUrl = null;
        if (bean == null) {
            shareUrl = null;
        } else {
            shareUrl = bean.shareUrl;
        }
        Intrinsics.checkNotNull(shareUrl);
        this.shareUrl = shareUrl;
        String invite = null;
        if (bean == null) {
            invite = null;
        } else {
            invite = bean.invite;
        }
        // invite must also be present, because it becomes the URL that is loaded.
        Intrinsics.checkNotNull(invite);
        this.url = invite;
        getBinding().webView.loadUrl(url);
    }

    @Override
    public void listeners() {
        super.listeners();
        TitleBar titleBar = titleBar();
        TextView textView = titleBar == null ? null : titleBar.getTvRight();
        if (textView != null) {
            final class OnShareClick extends Lambda implements Function1 {
                OnShareClick() {
                    super(1);
                }

                /**
                 * Runs on the thread that invoke starts and re-reads the bean through getBean()
                 * for each field, so every read requires a non-null bean.
                 */
                private static final void share(WebViewActivity activity) {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    User.ShareBean bean2 = activity.getBean();
                    Intrinsics.checkNotNull(bean2);
                    Bitmap bitmap = BitmapUtils.loadBitmap(bean2.image);
                    ShareUtils.ShareHelper shareHelper = ShareUtils.SessionManager;
                    Context context = activity.context();
                    User.ShareBean bean3 = activity.getBean();
                    Intrinsics.checkNotNull(bean3);
                    String str = bean3.title;
                    // title and desc are checked for null here, while path and user_name go to
                    // share() unchecked.
                    Intrinsics.checkNotNullExpressionValue(str, "bean!!.title");
                    User.ShareBean bean4 = activity.getBean();
                    Intrinsics.checkNotNull(bean4);
                    String str2 = bean4.desc;
                    Intrinsics.checkNotNullExpressionValue(str2, "bean!!.desc");
                    User.ShareBean bean5 = activity.getBean();
                    Intrinsics.checkNotNull(bean5);
                    String str3 = bean5.path;
                    User.ShareBean bean6 = activity.getBean();
                    Intrinsics.checkNotNull(bean6);
                    String str4 = bean6.user_name;
                    shareHelper.share(context, str, str2, str3, str4,
                            bitmap);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((View) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Each tap starts a fresh thread, so the bitmap load and the share call stay
                    // off the UI thread.
                    new Thread(
                            () -> share(WebViewActivity.this)).start();
                }
            }
            ViewKtKt.onClick(textView, 200L, new OnShareClick());
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first, while the binding is still reachable, and only then does
        // the base teardown run.
        getBinding().webView.destroy();
        super.onDestroy();
    }

    public final void setBean(User.ShareBean shareBean) {
        bean = shareBean;
    }

    public final void setShareUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        shareUrl = str;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        url = str;
    }

    @Override
    public String title() {
        // Returns a fixed title string for the title bar.
        return "邀请有礼";
    }

    @Override
    protected WebViewBinding binding() {
        WebViewBinding inflate = WebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    private static final class InWebViewClient extends com.qmuiteam.qmui.widget.webview.QMUIWebViewClient {
        public InWebViewClient() {
            super(true, false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
}
