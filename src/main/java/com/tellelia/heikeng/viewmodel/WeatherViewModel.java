/*
 * Holds weather state for one screen: loading starts true, error starts false and the weather
 * value stays empty until set; only the weather LiveData has a getter.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.model.Weather;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public final class WeatherViewModel extends BViewModel<BRepository> {
    private MutableLiveData<Boolean> errorLive;
    private MutableLiveData<Boolean> loadingLive;
    private MutableLiveData<Weather> weatherLive;

    public final MutableLiveData<Weather> getWeatherLive() {
        return weatherLive;
    }

    public WeatherViewModel(Application application) {
        super(application);
        loadingLive = new MutableLiveData<>(true);
        errorLive = new MutableLiveData<>(false);
        weatherLive = new MutableLiveData<>();
    }

}
