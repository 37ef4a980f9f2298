/*
 * Shows one HTML page in a WebView in one of two modes, picked by the "type" extra: "-1" loads a
 * message by its "id" extra, and any other value is itself passed as the article key. Both modes
 * format the body with HtmlFormatter and load it through loadDataWithBaseURL with no base URL. The
 * title bar gets the article's title or a fixed message title. init configures the WebView through
 * initWeb before it starts either load.
 */
package com.tellelia.heikeng.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.ArticleDetailBinding;
import com.tellelia.heikeng.dialog.HtmlFormatter;
import com.tellelia.heikeng.viewmodel.ArticleDetailVModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public final class ArticleDetailActivity extends BaseActivity<ArticleDetailVModel, ArticleDetailBinding> {


    @Override
    public boolean isRxbus() {
        return true;
    }

    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        if (getBinding().webContent != null) {
            WebSettings settings = getBinding().webContent.getSettings();
            // JavaScript, DOM storage, file access and network images are enabled for the
            // formatted HTML. Zoom is off, and wide viewport with overview mode plus the
            // single-column layout make the page fit the screen width.
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDefaultTextEncodingName("utf-8");//设置编码格式
            settings.setDomStorageEnabled(true);
            settings.setSupportMultipleWindows(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setAppCacheEnabled(true);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(0);
            }
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            this.getBinding().webContent.setLongClickable(true);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                getBinding().webContent.getSettings().setMixedContentMode(0);
            }
            // Long presses on images are consumed; the gathered image details are not used further.
            getBinding().webContent.setOnLongClickListener(v -> {
                WebView.HitTestResult result = getBinding().webContent.getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    String extra = result.getExtra();
                    List<String> allImgUrl = new ArrayList<>();
                    allImgUrl.add(extra);
                    int[] location = new int[2];
                    getBinding().webContent.getLocationOnScreen(location);
                    int height = getBinding().webContent.getHeight();
                    int width = getBinding().webContent.getWidth();
                    return true;
                }
                // Returning false for hits that are not images lets the WebView run its default
                // long-press handling, such as text selection.
                return false;
            });
        }
    }


    public void inData(String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        // checkNotNullParameter throws if the title or the content is null, so the caller must
        // pass both.
        titleBar().setTitle(title);
        getBinding().webContent.loadDataWithBaseURL(null, HtmlFormatter.format(content), "text/html", "utf-8", null);
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        initWeb();
        String type = null;
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra gives "0". With no extras at all, type stays null: StringsKt.equals
            // returns false for it, and String.valueOf turns it into the text "null" as the
            // article key.
            type = extras.getString("type", "0");
        }
        titleBar().setBackgroundColor(Color.parseColor("#ffffff"));
        if (StringsKt.equals(type, "-1", false)) {
            // Message mode marks collectState true, loads by the "id" extra (empty when absent),
            // renders each detail update and posts REFRESH_USER_DATA with an empty payload once on
            // entry.
            getVm().getCollectState().setValue(true);
            getVm().loadMsgDetail(getIntent().getExtras() != null ? getIntent().getExtras().getString("id", "") : "");
            getVm().getMsgDetail().observe(this, msgGet -> getBinding().webContent.loadDataWithBaseURL(null,
                    HtmlFormatter.format(msgGet.getMsg().getContent()), "text/html", "utf-8", null));
            titleBar().setTitle("消息详情");
            RxBus.get().post("REFRESH_USER_DATA", "");
        } else {
            getVm().loadArticleInfo(String.valueOf(type));
            getVm().getArticleInfo().observe(this, articleInfo -> {
                // A null article update is skipped, so the page keeps what it already shows.
                if (null == articleInfo) return;
                inData(articleInfo.getTitle(), articleInfo.getContent());
            });
        }

    }

    @Override
    public String title() {
        return "详情";
    }

    @Override
    protected Class<ArticleDetailVModel> vmClass() {
        return ArticleDetailVModel.class;
    }

    @Override
    protected ArticleDetailBinding binding() {
        ArticleDetailBinding inflate = ArticleDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

}
