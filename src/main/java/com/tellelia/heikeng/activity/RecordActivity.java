/*
 * Shows a paged record list with a slide-out search drawer and a result count in the title. The
 * right title-bar text opens the drawer, and the view model's hasFilter LiveData sets its color.
 * The drawer's clear button calls clearFilter, and its search button refreshes the list and closes
 * the drawer. __before seeds the keyword and search text from the "k_id" extra, and a result for
 * request 10086 replaces the keyword and reloads.
 */
package com.tellelia.heikeng.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tellelia.heikeng.adapter.RecordAdapter;
import com.tellelia.heikeng.base.BaseListActivity;
import com.tellelia.heikeng.binding.DrawerBaseBinding;
import com.tellelia.heikeng.viewmodel.RecordVModel;
import com.torverio.base.net.ApiResult;
import com.torverio.base.widget.TitleBar;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordActivity extends BaseListActivity<RecordVModel, RecordAdapter, DrawerBaseBinding> {
    /**
     * Colors the right title text blue (#0CA2FA) while a filter is set and dark grey (#333333)
     * otherwise, and does nothing when the title bar or its right view is absent. A null value
     * fails the not-null check.
     */
    private static final void onFilterChanged(RecordActivity recordActivity, Boolean bool) {
        Intrinsics.checkNotNullParameter(recordActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        TextView textView = null;
        if (bool.booleanValue()) {
            TitleBar titleBarView = recordActivity.titleBar();
            TextView tvRight = titleBarView == null ? null : titleBarView.getTvRight();
            if (tvRight != null) {
                tvRight.setTextColor(Color.parseColor("#0CA2FA"));
            }
        } else {
            TitleBar titleBarView2 = recordActivity.titleBar();
            if (titleBarView2 != null) {
                textView = titleBarView2.getTvRight();
            }
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        TitleBar titleBarView = titleBar();
        TextView tvRight = titleBarView == null ? null : titleBarView.getTvRight();
        if (tvRight != null) {
            // The right text reads "search" and starts grey, the same color onFilterChanged uses
            // when no filter is set.
            tvRight.setText("搜索");
        }
        TitleBar titleBarView2 = titleBar();
        if (!(titleBarView2 == null || (tvRight = titleBarView2.getTvRight()) == null)) {
            tvRight.setTextColor(Color.parseColor("#333333"));
        }
        // LiveData sends its current value when the observer becomes active, so a filter that is
        // already set turns the text blue on start.
        getVm().getHasFilter().observe(this, bool -> onFilterChanged(this, bool));
    }

    @Override
    public String title() {
        return "分享记录";
    }

    @Override
    public RecordAdapter initAdapter() {
        return new RecordAdapter(getVm());
    }

    @Override
    public void onListReceive(ApiResult<?> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "res");
        super.onListReceive(apiResult);
        TextView textView = null;
        if (apiResult.total() == 0) {
            TitleBar titleBarView = titleBar();
            if (titleBarView != null) {
                textView = titleBarView.getTvTitle();
            }
            if (textView != null) {
                textView.setText("分享记录");
            }
        } else {
            TitleBar titleBarView2 = titleBar();
            if (titleBarView2 != null) {
                textView = titleBarView2.getTvTitle();
            }
            if (textView != null) {
                textView.setText("分享记录(" + apiResult.total() + ')');
            }
        }
    }

    @Override
    public void listeners() {
        super.listeners();
        TitleBar titleBarView = titleBar();
        TextView tvRight = titleBarView == null ? null : titleBarView.getTvRight();
        if (tvRight != null) {
            final class SearchClick extends Lambda<Unit> implements Function1<View, Unit> {
                SearchClick() {
                    super(1);
                }

                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Opens the drawerContent panel inside drawerLayout.
                    getBinding().drawerLayout
                            .openDrawer(getBinding().drawerContent);
                    return Unit.INSTANCE;
                }
            }
            ViewKtKt.onClick(tvRight, 200L, new SearchClick());
        }
        TextView textView = getBinding().flClear;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.flClear");
        final class ClearClick extends Lambda<Unit> implements Function1<View, Unit> {
            ClearClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // No refresh is called here; the search button is the one that calls onRefresh.
                getVm().clearFilter();
                return Unit.INSTANCE;
            }
        }
        ViewKtKt.onClick(textView, 200L, new ClearClick());
        TextView textView2 = getBinding().flToSearch;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.flToSearch");
        final class ToSearchClick extends Lambda<Unit> implements Function1<View, Unit> {
            ToSearchClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Calls onRefresh first, then closes every open drawer through closeDrawers.
                RecordActivity.this.onRefresh();
                getBinding().drawerLayout.closeDrawers();
                return Unit.INSTANCE;
            }
        }
        ViewKtKt.onClick(textView2, 200L, new ToSearchClick());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 10086 with RESULT_OK is handled. A successful result without a data
        // intent throws at the null check, and one without extras is ignored.
        if (10086 == requestCode && resultCode == RESULT_OK) {
            Intrinsics.checkNotNull(intent);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The name goes to the keyword LiveData and the id becomes the keyword; reloadList
                // then runs with the new id.
                getVm().getKeywordData().setValue(extras.getString("name"));
                getVm().setKeyword(extras.getString("id"));
                getVm().reloadList();
            }
        }
    }

    @Override
    protected DrawerBaseBinding binding() {
        DrawerBaseBinding inflate = DrawerBaseBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    @Override
    protected Class<RecordVModel> vmClass() {
        return RecordVModel.class;
    }

    @Override
    public void __before() {
        Bundle bundle;
        super.__before();
        RecordVModel vm = getVm();
        Intent intent = getIntent();
        // A missing intent or extras gives a null keyword, and the search text is copied from
        // getKeyword, so both start equal.
        vm.setKeyword((intent == null || (bundle = intent.getExtras()) == null) ? null : bundle.getString("k_id"));
        getVm().setSearchText(getVm().getKeyword());
    }
}
