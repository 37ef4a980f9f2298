/*
 * Holds title and subtitle text, both set to empty strings at construction; nothing here reads or
 * changes them.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public final class DetailViewModel extends BViewModel<BRepository> {
    private String subtitleText;
    private String titleText;

    public DetailViewModel(Application application) {
        super(application);
        titleText = "";
        subtitleText = "";
    }
}
