/*
 * Screen for the about page. On init it asks the view model to load the info with id "3". Its two
 * rows each open ArticleDetailActivity, each passing a different type in the bundle.
 */
package com.tellelia.heikeng.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.tellelia.heikeng.base.BaseActivity;
import com.tellelia.heikeng.binding.AboutUsBinding;
import com.tellelia.heikeng.viewmodel.ArticleInfoViewModel;
import com.torverio.base.util.ActivityJumper;

import kotlin.Unit;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

/**
 * 关于我们
 */
public final class AboutUsActivity extends BaseActivity<ArticleInfoViewModel, AboutUsBinding> {

    @Override
    public String title() {
        return "关于我们";
    }

    @Override
    protected AboutUsBinding binding() {
        return AboutUsBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected Class<ArticleInfoViewModel> vmClass() {
        return ArticleInfoViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        this.getVm().loadInfo("3");
    }

    @Override
    public void listeners() {
        super.listeners();
        LinearLayout ll1 = this.getBinding().llOne;
        // 200L is passed as the click interval. The lambda returns Unit.INSTANCE because the
        // Kotlin callback expects a Unit result.
        ViewKtKt.onClick(ll1, 200L, (it) -> {
            Bundle bundle = new Bundle();
            // ArticleDetailActivity receives the article kind under the "type" key; the first row
            // sends "5" and the second sends "2".
            bundle.putString("type", "5");
            ActivityJumper.instance.startActivityWithBundle(AboutUsActivity.this.context(), ArticleDetailActivity.class, bundle);
            return Unit.INSTANCE;
        });

        // ll1 is reused for the second row. Each lambda builds its own bundle, so the two clicks
        // do not share state.
        ll1 = AboutUsActivity.this.getBinding().llTwo;
        ViewKtKt.onClick(ll1, 200L, (it) -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            ActivityJumper.instance.startActivityWithBundle(AboutUsActivity.this.context(), ArticleDetailActivity.class, bundle);
            return Unit.INSTANCE;
        });


    }

}
