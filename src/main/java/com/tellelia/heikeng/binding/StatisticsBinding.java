/*
 * Shows count totals and two sort icons for a PersonListVModel screen. The view model is observed
 * in slot 2. executeBindings fetches five LiveData from it and registers them in slots 0, 1, 3, 4
 * and 5, each owning one dirty bit (0x1, 0x2, 0x8, 0x10, 0x20); the view model owns 0x4 and a full
 * refresh owns 0x40. Each pass recomputes only the groups whose mask meets the dirty bits: 0x46
 * for the CountData texts, 0x4d for ivOne and 0x74 for ivTwo. The LiveData are only observed after
 * a pass has registered them, so the first full-refresh pass is what connects them.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.CountData;
import com.tellelia.heikeng.viewmodel.PersonListVModel;
import androidx.lifecycle.MutableLiveData;

public class StatisticsBinding extends ActivityPersonListBinding
{

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Views found by layout id take slots 8 to 12; slots 0 to 7 hold the root and the tagged
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.ll_one, 9);
        sViewsWithIds.put(R.id.ll_two, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    private final TextView tvSeatNum;
    private final TextView tvTotalNum;
    private final TextView tvSeatNum2;
    private final TextView tvTotalNum2;
    private final TextView tvFishNum;
    private final ImageView ivOne;
    private final ImageView ivTwo;

    public StatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 13 slots: slot 0 is the root, slots 1 to 7 are the tagged views and slots 8 to
        // 12 are the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6,
                (ImageView) bindings[8], (LinearLayout) bindings[0], (LinearLayout) bindings[9], (LinearLayout) bindings[10],
                (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[11]);
        mLayoutOne.setTag( null );
        // Slots 1 to 7 are tagged views; each tag is cleared once its view is captured.
        tvSeatNum = (TextView) bindings[1];
        this.tvSeatNum.setTag( null );
        tvTotalNum = (TextView) bindings[2];
        this.tvTotalNum.setTag( null );
        tvSeatNum2 = (TextView) bindings[3];
        this.tvSeatNum2.setTag( null );
        tvTotalNum2 = (TextView) bindings[4];
        this.tvTotalNum2.setTag( null );
        tvFishNum = (TextView) bindings[5];
        this.tvFishNum.setTag( null );
        ivOne = (ImageView) bindings[6];
        this.ivOne.setTag( null );
        ivTwo = (ImageView) bindings[7];
        this.ivTwo.setTag( null );
        setRootTag( root );
        // Starts with only 0x40, which is inside all three masks, so the first pass reads and
        // registers every LiveData.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41: viewModel
        if (41 == variableId) {
            setViewModel( (com.tellelia.heikeng.viewmodel.PersonListVModel) variable );
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.tellelia.heikeng.viewmodel.PersonListVModel ViewModel) {
        // Slot 2 observes the view model itself. Bit 0x4 is in every mask, so replacing the view
        // model fetches all the LiveData again from the new one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged( 41 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Each local field id maps to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to
        // 0x10 and 5 to 0x20. The casts depend on each slot being registered with that type in
        // executeBindings and setViewModel.
        switch (localFieldId)
        {
            case 0:
                return onChangeFlagZero( (MutableLiveData<Boolean>) object, fieldId );
            case 1:
                return onChangeCountData( (MutableLiveData<CountData>) object, fieldId );
            case 2:
                return onChangeViewModel( (PersonListVModel) object, fieldId );
            case 3:
                return onChangeFlagThree( (MutableLiveData<Boolean>) object, fieldId );
            case 4:
                return onChangeFlagFour( (MutableLiveData<Boolean>) object, fieldId );
            case 5:
                return onChangeFlagFive( (MutableLiveData<Boolean>) object, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModel(PersonListVModel ViewModel, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFlagThree(MutableLiveData<Boolean> FlagThree, int fieldId)
    {
        switch (fieldId)
        {
            // In each of these handlers only field id 0 marks a bit; other ids return false and
            // cause no rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFlagFive(MutableLiveData<Boolean> FlagFive, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCountData(MutableLiveData<CountData> CountData, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFlagZero(MutableLiveData<Boolean> FlagZero, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFlagFour(MutableLiveData<Boolean> FlagFour, int fieldId)
    {
        switch (fieldId)
        {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshots and resets the bits under the lock; a LiveData change during the pass sets
            // a new bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String tvFishTab = null;
        java.lang.String tvSeatTab = null;
        java.lang.String tvTotalTab = null;

        com.tellelia.heikeng.viewmodel.PersonListVModel viewmodelVo = mViewModel;

        LiveData<java.lang.Boolean> flagZeroVo = null;
        LiveData<java.lang.Boolean> flagThreeViewModel = null;
        java.lang.Boolean flagZeroGetValue = null;
        java.lang.Boolean flagThreeGetValue = null;
        com.tellelia.heikeng.model.CountData countDataGetValue = null;
        boolean flagThreeGetValueSafeUnboxFlagFour = false;
        int viewModelGetIconResFlagThreeGetValueSafeUnboxFlagFour = 0;
        java.lang.Boolean flagFourGetValue = null;
        int viewModelGetIconResFlagZeroGetValueSafeUnboxFlagFive = 0;
        boolean flagFourGetValueSafeUnboxFlagThree = false;
        LiveData<java.lang.Boolean> flagFive = null;
        boolean flagFiveGetValueSafeUnboxFlagZero = false;
        LiveData<java.lang.Boolean> flagFour = null;
        java.lang.Boolean flagFiveGetValue = null;
        LiveData<com.tellelia.heikeng.model.CountData> countData = null;
        boolean flagZeroGetValueSafeUnboxFlagFive = false;

        // 0x7f covers all seven bits, and each nested block then tests its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x4d is 0x40 or 0x8 or 0x4 or 0x1: a full refresh, the view model, or either
            // seat-sort LiveData. For example, a change to only the slot-5 LiveData (0x20) gives
            // 0x20 & 0x4d = 0, so ivOne is left alone.
            if ((dirtyFlags & 0x4dL) != 0) {

                    if (viewmodelVo != null) {
                        // read viewModel.flagZero
                        flagZeroVo = viewmodelVo.getSeatSortActive();
                        // read viewModel.flagThree
                        flagThreeViewModel = viewmodelVo.getSeatSortAsc();
                    }
                    // Registering null when there is no view model drops the earlier observation
                    // in that slot, so the LiveData of a previous view model stop setting bits.
                    updateLiveDataRegistration(0, flagZeroVo);
                    updateLiveDataRegistration(3, flagThreeViewModel);


                    if (flagZeroVo != null) {
                        // read viewModel.flagZero.getValue()
                        flagZeroGetValue = flagZeroVo.getValue();
                    }
                    if (flagThreeViewModel != null) {
                        // read viewModel.flagThree.getValue()
                        flagThreeGetValue = flagThreeViewModel.getValue();
                    }


                    // read viewModel.flagZero.getValue().booleanValue()
                    flagZeroGetValueSafeUnboxFlagFive = ViewDataBinding.safeUnbox(flagZeroGetValue);
                    // read viewModel.flagThree.getValue().booleanValue()
                    flagThreeGetValueSafeUnboxFlagFour = ViewDataBinding.safeUnbox(flagThreeGetValue);
                // safeUnbox turns a null LiveData value into false. getIconRes gets the two
                // unboxed seat-sort values, and with no view model the resource id stays 0.
                if (viewmodelVo != null) {
                    // read viewModel.getIconRes(safeUnbox(viewModel.flagZero.getValue().booleanValue()), safeUnbox(viewModel.flagThree.getValue().booleanValue()))
                    viewModelGetIconResFlagZeroGetValueSafeUnboxFlagFive = viewmodelVo.getIconRes(flagZeroGetValueSafeUnboxFlagFive, flagThreeGetValueSafeUnboxFlagFour);
                }
            }
            // 0x46 is 0x40 or 0x4 or 0x2: a full refresh, the view model, or the CountData
            // LiveData.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewmodelVo != null) {
                        // read viewModel.countData
                        countData = viewmodelVo.getCountLiveData();
                    }
                    updateLiveDataRegistration(1, countData);


                    if (countData != null) {
                        // read viewModel.countData.getValue()
                        countDataGetValue = countData.getValue();
                    }


                    // A missing CountData leaves all three strings null, so the text views are
                    // cleared.
                    if (countDataGetValue != null) {
                        // read viewModel.countData.getValue().getSeat_num()
                        tvSeatTab = countDataGetValue.getSeat_num();
                        // read viewModel.countData.getValue().getFish_num()
                        tvFishTab = countDataGetValue.getFish_num();
                        // read viewModel.countData.getValue().getTotal_num()
                        tvTotalTab = countDataGetValue.getTotal_num();
                    }
            }
            // 0x74 is 0x40 or 0x20 or 0x10 or 0x4: a full refresh, the view model, or either
            // fish-sort LiveData.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewmodelVo != null) {
                        // read viewModel.flagFour
                        flagFour = viewmodelVo.getFishSortActive();
                        // read viewModel.flagFive
                        flagFive = viewmodelVo.getFishSortAsc();
                    }
                    updateLiveDataRegistration(4, flagFour);
                    updateLiveDataRegistration(5, flagFive);


                    if (flagFour != null) {
                        // read viewModel.flagFour.getValue()
                        flagFourGetValue = flagFour.getValue();
                    }
                    if (flagFive != null) {
                        // read viewModel.flagFive.getValue()
                        flagFiveGetValue = flagFive.getValue();
                    }


                    // read viewModel.flagFour.getValue().booleanValue()
                    flagFourGetValueSafeUnboxFlagThree = ViewDataBinding.safeUnbox(flagFourGetValue);
                    // read viewModel.flagFive.getValue().booleanValue()
                    flagFiveGetValueSafeUnboxFlagZero = ViewDataBinding.safeUnbox(flagFiveGetValue);
                // Works like the seat-sort pair: null values unbox to false and a null view model
                // leaves the resource id at 0.
                if (viewmodelVo != null) {
                    // read viewModel.getIconRes(safeUnbox(viewModel.flagFour.getValue().booleanValue()), safeUnbox(viewModel.flagFive.getValue().booleanValue()))
                    viewModelGetIconResFlagThreeGetValueSafeUnboxFlagFour = viewmodelVo.getIconRes(flagFourGetValueSafeUnboxFlagThree, flagFiveGetValueSafeUnboxFlagZero);
                }
            }
        }

        // tvSeatNum2 and tvTotalNum2 show the same seat and total strings as tvSeatNum and
        // tvTotalNum.
        if ((dirtyFlags & 0x46L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatNum, tvSeatTab);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalNum, tvTotalTab);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatNum2, tvSeatTab);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalNum2, tvTotalTab);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFishNum, tvFishTab);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
                ImageBindingAdapter.setImageRes(this.ivOne, viewModelGetIconResFlagZeroGetValueSafeUnboxFlagFive);
        }
        if ((dirtyFlags & 0x74L) != 0) {
                ImageBindingAdapter.setImageRes(this.ivTwo, viewModelGetIconResFlagThreeGetValueSafeUnboxFlagFour);
        }
    }

    public void invalidateAll()
    {
        synchronized(this) {
            // Replaces any pending bits with 0x40, which every mask includes.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
