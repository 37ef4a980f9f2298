/*
 * Binds a layout to a HomeSiteViewModel, observing the model as local field 0 and its weather
 * LiveData as field 1. executeBindings reads the Weather value, formats four strings through the
 * model, and writes them into the humidity, pressure, temperature and weather text views. The
 * dirty bits are 1 for the model, 2 for the LiveData and 4 for a full rebind. Every step tests
 * mask 7, so any change recomputes and rewrites all four texts.
 */
package com.tellelia.heikeng.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Weather;
import com.tellelia.heikeng.viewmodel.HomeSiteViewModel;

public class WeatherBinding extends FragmentHomeSiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Views that carry ids only go to slots 5–12. Slots 1–4 hold the four bound text views and
        // slot 0 holds the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 5);
        viewsWithIds.put(R.id.ll_top, 6);
        viewsWithIds.put(R.id.tv, 7);
        viewsWithIds.put(R.id.ll_content, 8);
        viewsWithIds.put(R.id.tv_air, 9);
        viewsWithIds.put(R.id.tv_my_fish, 10);
        viewsWithIds.put(R.id.refresh_layout, 11);
        viewsWithIds.put(R.id.recycler_view, 12);
    }

    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public WeatherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots in total, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private WeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the model and its weather LiveData.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[12]
                , (SwipeRefreshLayout) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the four text views that executeBindings writes.
        this.tvHumidity.setTag(null);
        this.tvPressure.setTag(null);
        this.tvTem.setTag(null);
        this.tvWeather.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 41 is taken, cast to HomeSiteViewModel, and any other id returns false.
        if (41 == variableId) {
            setViewModel((HomeSiteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit. It lies inside mask 7, so the first pass writes all
            // four texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable HomeSiteViewModel viewModel) {
        // Slot 0 now observes the model. Bit 1 then makes the next pass fetch and register the
        // weather LiveData from the new model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and resets the bits under the lock, so a change during the write phase
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeSiteViewModel viewModel = this.viewModel;
        String humidityText = null;
        String pressureText = null;
        String temText = null;
        String temperatureText = null;

        // Mask 7 covers the model, the weather LiveData and the full rebind. With a single output
        // group, any bit recomputes everything.
        if ((dirtyFlags & 7L) != 0) {
            LiveData<Weather> viewModelWeatherLiveData = null;
            if (viewModel != null) {
                viewModelWeatherLiveData = viewModel.getWeatherLiveData();
            }
            // Re-registering slot 1 on each pass keeps observation on whichever LiveData the
            // current model returns.
            updateLiveDataRegistration(1, viewModelWeatherLiveData);

            Weather viewModelWeatherLiveDataGet = null;
            if (viewModelWeatherLiveData != null) {
                viewModelWeatherLiveDataGet = viewModelWeatherLiveData.getValue();
            }

            String viewModelWeatherLiveDataGetTem1 = null;
            String viewModelWeatherLiveDataGetTem2 = null;
            String viewModelWeatherLiveDataGetPressure = null;
            String viewModelWeatherLiveDataGetTem = null;
            String viewModelWeatherLiveDataGetHumidity = null;
            String viewModelWeatherLiveDataGetAirLevel = null;
            // With no Weather value every field stays null, and the formatters receive nulls.
            if (viewModelWeatherLiveDataGet != null) {
                viewModelWeatherLiveDataGetTem1 = viewModelWeatherLiveDataGet.getTem1();
                viewModelWeatherLiveDataGetTem2 = viewModelWeatherLiveDataGet.getTem2();
                viewModelWeatherLiveDataGetPressure = viewModelWeatherLiveDataGet.getPressure();
                viewModelWeatherLiveDataGetTem = viewModelWeatherLiveDataGet.getTem();
                viewModelWeatherLiveDataGetHumidity = viewModelWeatherLiveDataGet.getHumidity();
                viewModelWeatherLiveDataGetAirLevel = viewModelWeatherLiveDataGet.getAir_level();
            }

            // formatTemperature takes the air level, tem2 and tem1 in that order. With no model
            // all four texts stay null, and the views are set to null text.
            if (viewModel != null) {
                pressureText = viewModel.formatPressure(viewModelWeatherLiveDataGetPressure);
                temText = viewModel.formatDegree(viewModelWeatherLiveDataGetTem);
                humidityText = viewModel.formatHumidity(viewModelWeatherLiveDataGetHumidity);
                temperatureText = viewModel.formatTemperature(viewModelWeatherLiveDataGetAirLevel, viewModelWeatherLiveDataGetTem2, viewModelWeatherLiveDataGetTem1);
            }
        }

        // Uses the same mask as the compute step, so the texts are written exactly when they were
        // recomputed.
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.tvHumidity, humidityText);
            TextViewBindingAdapter.setText(this.tvPressure, pressureText);
            TextViewBindingAdapter.setText(this.tvTem, temText);
            TextViewBindingAdapter.setText(this.tvWeather, temperatureText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the model handler and slot 1 to the weather LiveData handler. Returning
        // true asks for a rebind, and other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeSiteViewModel) object, fieldId);
            case 1:
                return onChangeViewModelWeatherLiveData((MutableLiveData<Weather>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HomeSiteViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeatherLiveData(MutableLiveData<Weather> ViewModelWeatherLiveData, int fieldId) {
        // Only fieldId 0 marks bit 2, which alone passes mask 7 and rewrites all four texts.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
