package com.tellelia.heikeng.viewmodel;

import android.app.Application;

import androidx.lifecycle.w;

import com.tellelia.heikeng.model.Weather;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public final class WeatherViewModel extends BViewModel<BRepository> {
    private w<Boolean> errorLive;
    private w<Boolean> loadingLive;
    private w<Weather> weatherLive;

    public final w<Weather> getWeatherLive() {
        return weatherLive;
    }

    public WeatherViewModel(Application application) {
        super(application);
        // Starts in the loading state with no error. The weather has no value until one is set.
        loadingLive = new w<>(true);
        errorLive = new w<>(false);
        weatherLive = new w<>();
    }

}
