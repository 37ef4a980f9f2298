/*
 * Exposes the current user's uid as LiveData, read once at construction; it holds null when
 * User.get() returns no user and does not follow later changes.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.model.User;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public final class UserIdViewModel extends BViewModel<BRepository> {
    private MutableLiveData<String> uidLive;

    public UserIdViewModel(Application application) {
        super(application);
        User user = User.get();
        uidLive = new MutableLiveData<>(user == null ? null : user.uid);
    }

    public final MutableLiveData<String> getUidLive() {
        return this.uidLive;
    }

}
