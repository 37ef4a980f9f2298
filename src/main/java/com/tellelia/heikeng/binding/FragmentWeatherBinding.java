/*
 * Connects a weather screen layout to a HomeTicketVModel. It looks up the layout's views once,
 * observes the view model and the weather LiveData it exposes, and writes four formatted strings
 * into tvHumidity, tvTip, tvNote and tvAction. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings() later swaps the bits out under the lock,
 * reads the current Weather value, passes its fields through the view model's format methods and
 * sets the texts. Because all three bits fall in the 0x7 mask, any change recomputes and rewrites
 * every text.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import androidx.lifecycle.MutableLiveData;

public class FragmentWeatherBinding extends FragmentHomeTicketBinding {

    /**
     * Null because the layout pulls in no included binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 5 to 18 are found
     * this way, slot 0 is the root, and slots 1 to 4 are the views with no id entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.tv_air, 9);
        sViewsWithIds.put(R.id.tv_my_fish, 10);
        sViewsWithIds.put(R.id.ll_all, 11);
        sViewsWithIds.put(R.id.tv_all_off, 12);
        sViewsWithIds.put(R.id.tv_all_on, 13);
        sViewsWithIds.put(R.id.srcollview, 14);
        sViewsWithIds.put(R.id.gridview, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
        sViewsWithIds.put(R.id.list_empty, 18);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentWeatherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array, one slot for each index from 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable ids this binding uses: 0 for the view model and 1
        // for its weather LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.GridView) bindings[15]
            , (com.torverio.base.widget.ListEmptyView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These four TextViews are the only views executeBindings() writes to; the root tag is set
        // afterwards by setRootTag.
        this.tvHumidity.setTag(null);
        this.tvTip.setTag(null);
        this.tvNote.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Leaves only the invalidateAll bit set, so the first run of executeBindings() fills all four texts.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4 alone. That bit still falls in the 0x7 mask, so the next
     * executeBindings() redoes all reads and all four text writes.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from a setter or change callback until
     * executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 41 is accepted and routed to setViewModel; any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.HomeTicketVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.tellelia.heikeng.viewmodel.HomeTicketVModel ViewModel) {
        // Registers this binding under local id 0 as a listener on the new view model, so its
        // later change notifications arrive in onFieldChange as case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is set before the notification and the rebind request, so the pending pass sees
        // the new view model.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the registrations in setViewModel and executeBindings(). Any other id causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.HomeTicketVModel) object, fieldId);
            case 1 :
                return onChangeWeatherData((MutableLiveData<com.tellelia.heikeng.model.Weather>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the view model dirty; a change to a single property
     * returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.HomeTicketVModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeViewModel, but for the weather LiveData registered under local id 1. It
     * sets 0x2 so that executeBindings() reads the new value.
     */
    private boolean onChangeWeatherData(MutableLiveData<com.tellelia.heikeng.model.Weather> WeatherData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A change that arrives during this
            // pass therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All outputs start as null. Any that stay null because the view model or the weather
        // value is missing are written as null text, which clears that view.
        java.lang.String TempRange = null;
        com.tellelia.heikeng.viewmodel.HomeTicketVModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.tellelia.heikeng.model.Weather> WeatherDataViewModelWeatherLiveData = null;
        java.lang.String tem2 = null;
        java.lang.String tem1 = null;
        // This variable first holds the raw pressure from Weather and then the formatted result,
        // which is the value tvTip receives.
        java.lang.String ViewModelFormatPressureWeatherDataPressure = null;
        java.lang.String tem = null;
        java.lang.String ViewModelFormatTemperatureWeatherDataTem = null;
        java.lang.String humidity = null;
        java.lang.String ViewModelFormatHumidityWeatherDataHumidity = null;
        java.lang.String air_level = null;
        com.tellelia.heikeng.model.Weather weatherData = null;


        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weatherLiveData
                    WeatherDataViewModelWeatherLiveData = viewModel.getWeatherLiveData();
                }
                // Runs on every pass and keeps local id 1 pointed at the LiveData the current view
                // model returns. Setting a new view model therefore also changes which LiveData
                // triggers rebinds.
                updateLiveDataRegistration(1, WeatherDataViewModelWeatherLiveData);
                if (WeatherDataViewModelWeatherLiveData != null) {
                    // read WeatherData.getValue()
                    weatherData = WeatherDataViewModelWeatherLiveData.getValue();
                }


                // With no current weather value the six fields stay null, yet the format methods
                // below are still called with those nulls whenever the view model exists.
                if (weatherData != null) {
                    // read WeatherData.tem1
                    tem1 = weatherData.getTem1();
                    // read WeatherData.tem2
                    tem2 = weatherData.getTem2();
                    // read WeatherData.pressure
                    ViewModelFormatPressureWeatherDataPressure = weatherData.getPressure();
                    // read WeatherData.tem
                    tem = weatherData.getTem();
                    // read WeatherData.humidity
                    humidity = weatherData.getHumidity();
                    // read WeatherData.air_level
                    air_level = weatherData.getAir_level();
                }
                // Results go to the views as follows: formatted humidity to tvHumidity, formatted
                // pressure to tvTip, formatted tem to tvNote, and the range built from air_level,
                // tem2 and tem1, in that argument order, to tvAction.
                if (viewModel != null) {
                    // read viewModel.formatPressure(ViewModelFormatPressureWeatherDataPressure)
                    ViewModelFormatPressureWeatherDataPressure = viewModel.formatPressure(ViewModelFormatPressureWeatherDataPressure);
                    // read viewModel.formatTemperature(tem)
                    ViewModelFormatTemperatureWeatherDataTem = viewModel.formatTemperature(tem);
                    // read viewModel.formatHumidity(humidity)
                    ViewModelFormatHumidityWeatherDataHumidity = viewModel.formatHumidity(humidity);
                    // read viewModel.formatTemperatureRange(air_level, tem2, tem1)
                    TempRange = viewModel.formatTemperatureRange(air_level, tem2, tem1);
                }
        }
        // Uses the same 0x7 mask as the read block, so the four texts are written exactly when
        // they were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHumidity, ViewModelFormatHumidityWeatherDataHumidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, ViewModelFormatPressureWeatherDataPressure);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, ViewModelFormatTemperatureWeatherDataTem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, TempRange);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): WeatherData
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
