/*
 * Exposes the current user's service phone number as LiveData and dials it on request. Each method
 * reads User.get() on its own: the LiveData is fixed at construction, while callCustomerService
 * reads the user again at call time.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.model.User;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;
import com.torverio.base.mvp.ContextView;
import com.torverio.base.util.PhoneUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceViewModel extends BViewModel<BRepository> {

    private final MutableLiveData<String> kfMobileLive;

    public CustomerServiceViewModel(Application application) {
        super(application);
        User user = User.get();
        // Null when no user is present.
        kfMobileLive = new MutableLiveData<>(user == null ? null : user.kf_mobile);
    }

    public final MutableLiveData<String> getKfMobileLive() {
        return kfMobileLive;
    }

    public final void callCustomerService() {
        User user = User.get();

        // Does nothing when there is no user or no number.
        if (user == null) return;
        if (user.kf_mobile != null) {
            PhoneUtils phoneUtils = PhoneUtils.instance;
            ContextView contextView = getBView();
            // context is null when no view is attached.
            Context context = contextView == null ? null : contextView.context();
            String str = user.kf_mobile;
            Intrinsics.checkNotNullExpressionValue(str, "!!.kf_mobile");
            phoneUtils.dial(context, str);
        }

    }
}
