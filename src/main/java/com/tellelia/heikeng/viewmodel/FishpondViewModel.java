package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.w;

import com.tellelia.heikeng.model.FishpondBean;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

/**
 * Exposes the pond bean, which has no value until one is set.
 */
public class FishpondViewModel extends BViewModel<BRepository> {

    private w<FishpondBean> pondLive;


    public final w<FishpondBean> getPondLive() {
        return pondLive;
    }

    public FishpondViewModel(Application application) {
        super(application);
        pondLive = new w<>();
    }

}
