/*
 * Uses the same watcher logic as the order search: each new text from the search field is stored
 * and posted on RxBus under "ORDER_SEARCH", and an identical non-empty text is not posted twice.
 * lastKeyword starts empty and has only a getter here.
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

public final class SearchViewModel extends BViewModel<BRepository> {
    private String lastKeyword;
    private String searchText;

    private SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            String searchText = String.valueOf(editable);

            // An empty stored text never blocks a post, so clearing an already empty field posts
            // "" again.
            if (!TextUtils.isEmpty(SearchViewModel.this.getSearchText()) && Intrinsics.areEqual(searchText, SearchViewModel.this.getSearchText())) {
                return;
            }
            SearchViewModel.this.setSearchText(searchText);
            RxBus.get().post("ORDER_SEARCH", SearchViewModel.this.getSearchText());
        }
    };

    public String getLastKeyword() {
        return lastKeyword;
    }

    public SearchViewModel(Application application) {
        super(application);
        searchText = "";
        lastKeyword = "";
    }

    public final String getSearchText() {
        return searchText;
    }

    /**
     * Throws on null and does not post, so setting a value directly makes the watcher skip a later
     * equal text.
     */
    public final void setSearchText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.searchText = str;
    }

}
