/*
 * Holds one fishpond record in LiveData for observers; it starts with no value, and callers set it
 * through getPondLive.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.model.FishpondBean;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public class FishpondViewModel extends BViewModel<BRepository> {

    private MutableLiveData<FishpondBean> pondLive;


    public final MutableLiveData<FishpondBean> getPondLive() {
        return pondLive;
    }

    public FishpondViewModel(Application application) {
        super(application);
        pondLive = new MutableLiveData<>();
    }

}
