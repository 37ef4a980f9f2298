/*
 * Holds four LiveData strings for title, subtitle, content and footer, each created without a
 * value; only the title has a getter.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public class ListViewModel extends BViewModel<BRepository> {
    private MutableLiveData<String> contentLive = new MutableLiveData<>();
    private MutableLiveData<String> footerLive = new MutableLiveData<>();
    private MutableLiveData<String> subtitleLive = new MutableLiveData<>();

    private MutableLiveData<String> titleLive = new MutableLiveData<>();

    public final MutableLiveData<String> getTitleLive() {
        return this.titleLive;
    }

    public ListViewModel(Application application) {
        super(application);
    }
}
