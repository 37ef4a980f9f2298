/*
 * Watches a search field and posts each new text on RxBus under the "ORDER_SEARCH" tag, with
 * searchText remembering the last posted value so repeats are dropped. keyword is a separate bound
 * property that setKeyword announces as property id 15.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;

import com.tellelia.heikeng.view.SimpleTextWatcher;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

import com.hwangjr.rxbus.RxBus;

import kotlin.jvm.internal.Intrinsics;

public final class OrderSearchViewModel extends BViewModel<BRepository> {
    private String keyword;
    private String searchText;

    private SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // String.valueOf turns a null Editable into the text "null".
            String searchText = String.valueOf(editable);

            // Skips only when the stored text is non-empty and equal: stored "ab" and new "ab" is
            // dropped, but stored "" and new "" is posted again.
            if (!TextUtils.isEmpty(OrderSearchViewModel.this.getSearchText()) && Intrinsics.areEqual(searchText, OrderSearchViewModel.this.getSearchText())) {
                return;
            }
            OrderSearchViewModel.this.setSearchText(searchText);
            RxBus.get().post("ORDER_SEARCH", OrderSearchViewModel.this.getSearchText());
        }
    };

    public String getKeyword() {
        return keyword;
    }

    public OrderSearchViewModel(Application application) {
        super(application);
        searchText = "";
        keyword = "";
    }

    public final String getSearchText() {
        return searchText;
    }

    public final void setSearchText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.searchText = str;
    }

    public void setKeyword(String value) {
        this.keyword = value;
        notifyChange(15);
    }
}
