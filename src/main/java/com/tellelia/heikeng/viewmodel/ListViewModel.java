package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.w;

import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

/**
 * All four texts start without a value. Only the title has a getter.
 */
public class ListViewModel extends BViewModel<BRepository> {
    private w<String> contentLive = new w<>();
    private w<String> footerLive = new w<>();
    private w<String> subtitleLive = new w<>();

    private w<String> titleLive = new w<>();

    public final w<String> getTitleLive() {
        return this.titleLive;
    }

    public ListViewModel(Application application) {
        super(application);
    }
}
