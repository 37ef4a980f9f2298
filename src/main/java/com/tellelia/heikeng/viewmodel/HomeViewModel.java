/*
 * View model with no state of its own; the constructor only passes the application to BViewModel.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public final class HomeViewModel extends BViewModel<BRepository> {
    public HomeViewModel(Application application) {
        super(application);
    }
}
