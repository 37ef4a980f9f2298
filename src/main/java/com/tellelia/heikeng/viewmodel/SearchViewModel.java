package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;

import com.tellelia.heikeng.view.SimpleTextWatcher;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

import f.k.a.b_2;

import h.g0.d.l;

public final class SearchViewModel extends BViewModel<BRepository> {
    private String lastKeyword;
    private String searchText;

    private SimpleTextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            String searchText = String.valueOf(editable);

            // A repeat of the stored non-empty text is ignored. While the stored text is empty,
            // every change is published, including another empty one.
            if (!TextUtils.isEmpty(SearchViewModel.this.getSearchText()) && l.a(searchText, SearchViewModel.this.getSearchText())) {
                return;
            }
            // The text is stored before publishing, so the event carries it and the next change is
            // compared against it.
            SearchViewModel.this.setSearchText(searchText);
            b_2.a().h("ORDER_SEARCH", SearchViewModel.this.getSearchText());
        }
    };

    public String getLastKeyword() {
        return lastKeyword;
    }

    public SearchViewModel(Application application) {
        super(application);
        // Both start as empty strings, not null.
        searchText = "";
        lastKeyword = "";
    }

    public final String getSearchText() {
        return searchText;
    }

    public final void setSearchText(String str) {
        l.e(str, "<set-?>");
        this.searchText = str;
    }

}
