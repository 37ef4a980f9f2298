/*
 * Concrete binding that shows weather figures from a WeatherViewModel in four text views of a grid
 * layout. Setting the view model, or a change in its weather LiveData, sets bits in dirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, reads the
 * current Weather once, builds the four display strings and writes them to the views. The weather
 * LiveData is registered again on each pass, so the observer follows whichever LiveData the view
 * model currently returns.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Weather;
import com.tellelia.heikeng.viewmodel.WeatherViewModel;
import androidx.lifecycle.MutableLiveData;

public class InfoGridBindingImpl extends InfoGridBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that have ids but no bound expressions
    static {
        // Indexes 5 to 8 follow the root at 0 and the four bound text views at 1 to 4, which gives
        // the array size of 9 used in the constructor.
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.tv_air, 8);
    }

    /**
     * Bit 0x1 is the view model, 0x2 the weather LiveData, and 0x4 the invalidate-all bit.
     * Starting at -1 sets every bit, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public InfoGridBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array by index; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InfoGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 2, matching the two observed slots in onFieldChange: the
        // view model at 0 and the weather LiveData at 1.
        super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags the layout carried once these views have been mapped.
        this.rootLayout.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views keep the text from
        // the layout.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 41 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows the value was not applied.
        if (41 == variableId) {
            setViewModel((WeatherViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because every check in executeBindings masks with 0x7, which
            // includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one raised by a LiveData change that has
            // not been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable WeatherViewModel ViewModel) {
        // Slot 0 observes the view model itself; passing null unregisters the previous one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        // Notifies listeners that variable 41 changed, then queues a rebind with bit 0x1 set.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WeatherViewModel) object, fieldId);
            case 1:
                return onChangeWeather((MutableLiveData<com.tellelia.heikeng.model.Weather>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WeatherViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed; other property ids return false, so no rebind
        // follows them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeather(MutableLiveData<Weather> LiveDataViewModelWeather, int fieldId) {
        // A new weather value arrives as fieldId 0 and sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears dirtyFlags under the lock, so a change that lands during this pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelWeatherViewModelWeatherGetPressure = null;
        java.lang.String viewModelWeatherViewModelWeatherGetTem = null;
        LiveData<Weather> viewModelWeather = null;
        java.lang.String viewModelWeatherViewModelWeatherGetTem1 = null;
        java.lang.String viewModelWeatherViewModelWeatherGetTem2 = null;
        java.lang.String viewModelWeatherViewModelWeatherGetPressureJavaLangStringHPa = null;
        WeatherViewModel viewModel = this.viewModel;
        java.lang.String viewModelWeatherViewModelWeatherGetHumidityJavaLangStringViewModelWeatherGetTem2JavaLangString = null;
        com.tellelia.heikeng.model.Weather viewModelWeatherViewModelWeatherGet = null;
        java.lang.String viewModelWeatherViewModelWeatherGetTem8JavaLangString = null;
        java.lang.String textPressure = null;
        java.lang.String viewModelWeatherViewModelWeatherGetHumidity = null;
        java.lang.String viewModelWeatherViewModelWeatherGetAirLevel = null;
        java.lang.String viewModelWeatherViewModelWeatherGetHumidityJavaLangString = null;
        java.lang.String viewModelWeatherViewModelWeatherGetAirLevelViewModelWeatherGetTem8 = null;
        java.lang.String viewModelWeatherViewModelWeatherGetAirLevelViewModelWeatherGetTem1 = null;

        // Every bit leads to the same recomputation, so setting the view model, a weather change
        // or invalidateAll each refresh all four texts.
        if ((dirtyFlags & 0x7l) != 0) {


            if (viewModel != null) {
                viewModelWeather = viewModel.getWeatherLive();
            }
            // Called even when the LiveData is null, so a previous LiveData stops being observed
            // when the view model is cleared or returns a different one.
            updateLiveDataRegistration(1, viewModelWeather);


            if (viewModelWeather != null) {
                viewModelWeatherViewModelWeatherGet = viewModelWeather.getValue();
            }


            // With no view model, no LiveData or no value, every field string stays null.
            if (viewModelWeatherViewModelWeatherGet != null) {
                viewModelWeatherViewModelWeatherGetTem1 = viewModelWeatherViewModelWeatherGet.getTem1();
                viewModelWeatherViewModelWeatherGetTem2 = viewModelWeatherViewModelWeatherGet.getTem2();
                viewModelWeatherViewModelWeatherGetPressure = viewModelWeatherViewModelWeatherGet.getPressure();


                viewModelWeatherViewModelWeatherGetTem = viewModelWeatherViewModelWeatherGet.getTem();
                viewModelWeatherViewModelWeatherGetHumidity = viewModelWeatherViewModelWeatherGet.getHumidity();
                viewModelWeatherViewModelWeatherGetAirLevel = viewModelWeatherViewModelWeatherGet.getAir_level();
            }


            // Java string concatenation turns a null operand into the text null. For example, tem
            // 23 gives "23°", while a missing Weather gives "null°".
            viewModelWeatherViewModelWeatherGetAirLevelViewModelWeatherGetTem1 = (viewModelWeatherViewModelWeatherGetAirLevel) + (viewModelWeatherViewModelWeatherGetTem1);
            // The pressure text is built in two steps: the prefix and the pressure here, with hPa
            // appended below. For example, pressure 1012 ends as the prefix followed by "1012hPa".
            viewModelWeatherViewModelWeatherGetPressureJavaLangStringHPa = ("压强") + (viewModelWeatherViewModelWeatherGetPressure);


            viewModelWeatherViewModelWeatherGetTem8JavaLangString = (viewModelWeatherViewModelWeatherGetTem) + ("°");
            viewModelWeatherViewModelWeatherGetHumidityJavaLangString = ("湿度") + (viewModelWeatherViewModelWeatherGetHumidity);


            textPressure = (viewModelWeatherViewModelWeatherGetPressureJavaLangStringHPa) + ("hPa");
            viewModelWeatherViewModelWeatherGetAirLevelViewModelWeatherGetTem8 = (viewModelWeatherViewModelWeatherGetAirLevelViewModelWeatherGetTem1) + ("°-");


            // air level and temperature range, e.g. "<level><low>°-<high>°"
            viewModelWeatherViewModelWeatherGetHumidityJavaLangStringViewModelWeatherGetTem2JavaLangString = ((viewModelWeatherViewModelWeatherGetAirLevelViewModelWeatherGetTem8) + (viewModelWeatherViewModelWeatherGetTem2)) + ("°");
        }
        if ((dirtyFlags & 0x7l) != 0) {

            // Uses the same 0x7 mask as the computation above, so the views are written only on
            // passes where the strings were just built. textThree shows humidity, textFour
            // pressure, textFive temperature and textSix the air level range.
            TextViewBindingAdapter.setText(this.textThree, viewModelWeatherViewModelWeatherGetHumidityJavaLangString);
            TextViewBindingAdapter.setText(this.textFour, textPressure);
            TextViewBindingAdapter.setText(this.textFive, viewModelWeatherViewModelWeatherGetTem8JavaLangString);
            TextViewBindingAdapter.setText(this.textSix, viewModelWeatherViewModelWeatherGetHumidityJavaLangStringViewModelWeatherGetTem2JavaLangString);
        }
    }
}
