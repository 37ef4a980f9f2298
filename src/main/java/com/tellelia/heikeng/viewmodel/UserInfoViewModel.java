/*
 * Keeps the current user in LiveData from construction, plus a bound mobile string that loadMobile
 * copies from the user on demand.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.model.User;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public final class UserInfoViewModel extends BViewModel<BRepository> {

    private String mobile;

    public final String getMobile() {
        return mobile;
    }


    public final MutableLiveData<User> getUserLive() {
        return userLive;
    }

    private MutableLiveData<User> userLive;

    public UserInfoViewModel(Application application) {
        super(application);
        userLive = new MutableLiveData<>(User.get());
    }

    public final void loadMobile() {
        User user = User.get();
        // Without a user, mobile becomes null; setMobile notifies binding observers of property id
        // 26 either way.
        setMobile(user == null ? null : user.mobile);
    }

    public final void setMobile(String value) {
        this.mobile = value;
        notifyChange(26);
    }
}
