/*
 * Concrete binding for the active-list screen that ties an ActiveListVModel to four date texts,
 * four sort buttons and a two-way search box. The view model and six LiveData values each own a
 * bit in dirtyFlags. setViewModel, LiveData changes and invalidateAll set bits and request a
 * rebind; executeBindings then snapshots the bits, re-reads only the values whose masks match and
 * writes only the matching views. Button clicks come back through onItemClick with an index and
 * set a type or state value on the view model, whose LiveData colours the buttons. Search text
 * flows both ways: the key is written into the box, and edits are pushed back through an inverse
 * listener.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.view.SimpleTextWatcher;
import com.tellelia.heikeng.viewmodel.ActiveListVModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Implements the item-click callback so that the four PositionClickListener instances built in the
 * constructor can hand clicks to onItemClick with their index.
 */
public class MatchFilterBinding extends ActivityActiveListBinding implements PositionClickListener.ItemClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views that have ids but no bound expressions
    static {
        // Indexes 10 to 25 cover views reachable only by id. Indexes 0 to 9 are the root, the
        // search box and the eight bound views, for 26 slots in all.
        sViewsWithIds.put(R.id.drawer_layout, 10);
        sViewsWithIds.put(R.id.fl_code, 11);
        sViewsWithIds.put(R.id.img_share, 12);
        sViewsWithIds.put(R.id.ll_more_avatar, 13);
        sViewsWithIds.put(R.id.gridview, 14);
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.but_match, 17);
        sViewsWithIds.put(R.id.but_release, 18);
        sViewsWithIds.put(R.id.menu_layout_right, 19);
        sViewsWithIds.put(R.id.ll_start_time, 20);
        sViewsWithIds.put(R.id.ll_end_time, 21);
        sViewsWithIds.put(R.id.ll_start_time_to, 22);
        sViewsWithIds.put(R.id.ll_end_time_to, 23);
        sViewsWithIds.put(R.id.fl_clear, 24);
        sViewsWithIds.put(R.id.fl_to_search, 25);
    }

    /**
     * The four date texts come from bindings[2] to bindings[5], one index above their names,
     * because index 1 is the search box.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * The four sort buttons come from bindings[6] to bindings[9]. Buttons 6 and 7 show the type
     * value, and 8 and 9 show the state value.
     */
    @NonNull
    private final QMUIRoundButton mboundView6;
    @NonNull
    private final QMUIRoundButton mboundView7;
    @NonNull
    private final QMUIRoundButton mboundView8;
    @NonNull
    private final QMUIRoundButton mboundView9;
    /**
     * Click listeners built once in the constructor and attached only on the invalidate-all pass.
     * Each carries the index that onItemClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    // two-way binding: pushes the edited search text back into the view model
    private InverseBindingListener editSearchEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String, so an empty box gives an empty key.
            String editSearchEditandroidText = TextViewBindingAdapter.getTextString(MatchFilterBinding.this.editSearchEdit);

            ActiveListVModel viewModel = MatchFilterBinding.this.viewModel;
            // With no view model bound, the edit is dropped: the box keeps the text, but nothing
            // stores it.
            if (viewModel != null) {
                viewModel.setSearchKey(editSearchEditandroidText);
            }
        }
    };
    /**
     * Bits: 0x1 is the view model, 0x2 to 0x40 are LiveData slots 1 to 6, 0x80 is view-model
     * property 15, and 0x100 is invalidate-all. Starting at -1 sets every bit for the first pass.
     */
    private long dirtyFlags = -1L;
    // the search watcher currently attached to editSearchEdit, removed before the next one is added
    @Nullable
    private SimpleTextWatcher mInstalledSearchTextWatcher;

    public MatchFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-slot array once; the private constructor casts each slot and
        // hands the views with no bound expression to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private MatchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 matches the seven slots handled in onFieldChange: the view
        // model at 0 and six LiveData values at 1 to 6.
        super(bindingComponent, root, 7, (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[17], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[18], (androidx.drawerlayout.widget.DrawerLayout) bindings[10], (com.torverio.base.widget.DelEditText) bindings[1], (android.widget.TextView) bindings[24], (android.widget.FrameLayout) bindings[11], (android.widget.TextView) bindings[25], (android.widget.GridView) bindings[14], (android.widget.ImageView) bindings[12], (android.widget.LinearLayout) bindings[0], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[21], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[23], (android.widget.LinearLayout) bindings[13], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[20], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[22], (android.widget.LinearLayout) bindings[19], (androidx.recyclerview.widget.RecyclerView) bindings[16], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]);
        // Clears the binding tags from each bound view once it has been mapped.
        this.editSearchEdit.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Index to button, as wired in executeBindings: 1 goes on mboundView6, 2 on mboundView7, 3
        // on mboundView8 and 4 on mboundView9. The number in each field name is not its index.
        mCallback3 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 41 is applied; any other id returns false and changes nothing.
        switch (variableId) {
            case 41: {
                setViewModel((ActiveListVModel) value);
                break;

            }
            default: {
                variableSet = false;

            }
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every mask used by executeBindings, so this bit alone rebinds every
            // value and reattaches the listeners and the watcher.
            dirtyFlags = 0x100l;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable ActiveListVModel conVERSATION) {
        // Slot 0 observes the view model itself, so its property changes reach onChangeViewModel;
        // a null argument unregisters the previous one.
        updateRegistration(0, conVERSATION);
        this.viewModel = conVERSATION;
        synchronized (this) {
            // 0x1 is in every mask except the bare 0x100 check. A new view model therefore
            // re-reads all six LiveData values, the search key and the watcher, but does not
            // reattach the click listeners.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; each handler
        // sets its slot's bit and returns true only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ActiveListVModel) object, fieldId);
            case 1:
                return onChangeEndTime((MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeMatchText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeSortTimeState((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeStartTime((MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeReleaseText((MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeSortPriceState((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ActiveListVModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed, so everything under 0x1 is redone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEndTime(MutableLiveData<String> LiveDataViewModelEndTime, int fieldId) {
        // Slot 1 holds whatever getEndFromLiveData returned; its bit 0x2 refreshes mboundView3
        // through mask 0x103.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMatchText(MutableLiveData<String> LiveDataViewModelMatchText, int fieldId) {
        // Slot 2 holds getStartToLiveData; bit 0x4 refreshes mboundView2 through mask 0x105.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortTimeState(MutableLiveData<Integer> LiveDataViewModelSortTimeState, int fieldId) {
        // Slot 3 holds getStateLiveData; bit 0x8 recolours mboundView8 and mboundView9 through
        // mask 0x109.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStartTime(MutableLiveData<String> LiveDataViewModelStartTime, int fieldId) {
        // Slot 4 holds getStartFromLiveData; bit 0x10 refreshes mboundView1 through mask 0x111.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReleaseText(MutableLiveData<String> LiveDataViewModelReleaseText, int fieldId) {
        // Slot 5 holds getEndToLiveData; bit 0x20 refreshes mboundView4 through mask 0x121.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortPriceState(MutableLiveData<Integer> LiveDataViewModelSortPriceState, int fieldId) {
        // Slot 6 holds getTypeLiveData; bit 0x40 recolours mboundView6 and mboundView7 through
        // mask 0x141.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Each index selects one value: 1 and 2 set the type to 1 and 0, and 3 and 4 set the state
        // to 0 and 1. A click with no view model bound does nothing, and an unknown index is
        // ignored.
        switch (index) {
            case 1: {
                ActiveListVModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    // Index 1 comes from mboundView6, which is coloured on when the type LiveData
                    // reads 1, the value set here.
                    viewModel.setTypeValue(1);
                }
                break;
            }
            case 2: {
                ActiveListVModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    // Index 2 comes from mboundView7, which is coloured on when the type LiveData
                    // reads 0.
                    viewModel.setTypeValue(0);
                }
                break;
            }
            case 3: {
                ActiveListVModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    // Index 3 comes from mboundView8, which is coloured on when the state LiveData
                    // reads 0.
                    viewModel.setStateValue(0);
                }
                break;
            }
            case 4: {
                ActiveListVModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
                if (viewModelJavaLangObjectNull) {


                    // Index 4 comes from mboundView9, which is coloured on when the state LiveData
                    // reads 1.
                    viewModel.setStateValue(1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes raised while this pass runs set fresh bits
        // and trigger another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet1 = false;
        LiveData<String> viewModelMatchText = null;
        LiveData<String> viewModelReleaseText = null;
        boolean viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet0 = false;
        java.lang.String viewModelStartTimeViewModelStartTimeGet = null;
        java.lang.String viewModelReleaseTextViewModelReleaseTextGet = null;
        int viewModelSortPriceStateViewModelSortPriceStateGet0 = 0;
        LiveData<String> viewModelEndTime = null;
        boolean viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet0 = false;
        java.lang.String viewModelMatchTextViewModelMatchTextGet = null;
        boolean viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet1 = false;
        int viewModelSortTimeStateViewModelSortTimeStateGet0 = 0;
        LiveData<String> viewModelStartTime = null;
        LiveData<Integer> viewModelSortTimeState = null;
        LiveData<Integer> viewModelSortPriceState = null;
        ActiveListVModel viewModel = this.viewModel;
        java.lang.String viewModelEndTimeViewModelEndTimeGet = null;
        java.lang.String viewModelSearchKey = null;
        SimpleTextWatcher viewModelSearchTextWatcher = null;
        int viewModelSortTimeStateViewModelSortTimeStateGet1 = 0;
        int viewModelSortPriceStateViewModelSortPriceStateGet1 = 0;

        // Each block below re-reads one value only when its own bit, the view model bit 0x1 or the
        // invalidate bit 0x100 is set.
        if ((dirtyFlags & 0x103l) != 0) {


            if (viewModel != null) {
                viewModelMatchText = viewModel.getEndFromLiveData();
            }
            // Registration runs even when the LiveData is null, so a cleared view model stops
            // observing the previous one.
            updateLiveDataRegistration(1, viewModelMatchText);


            if (viewModelMatchText != null) {
                // A null LiveData or value leaves the text null, which setText shows as an empty
                // view.
                viewModelMatchTextViewModelMatchTextGet = viewModelMatchText.getValue();
            }
        }
        if ((dirtyFlags & 0x105l) != 0) {


            if (viewModel != null) {
                viewModelEndTime = viewModel.getStartToLiveData();
            }
            updateLiveDataRegistration(2, viewModelEndTime);


            if (viewModelEndTime != null) {
                viewModelEndTimeViewModelEndTimeGet = viewModelEndTime.getValue();
            }
        }
        if ((dirtyFlags & 0x109l) != 0) {


            if (viewModel != null) {
                viewModelSortTimeState = viewModel.getStateLiveData();
            }
            updateLiveDataRegistration(3, viewModelSortTimeState);


            // safeUnbox turns a null Integer into 0, so a missing state highlights mboundView8 and
            // dims mboundView9.
            int sortTimeState = ViewDataBinding.safeUnbox(viewModelSortTimeState != null ? viewModelSortTimeState.getValue() : null);
            viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet0 = sortTimeState == 0;
            viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet1 = sortTimeState == 1;
            if ((dirtyFlags & 0x109l) != 0) {
                if (viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet0) {
                    dirtyFlags |= 0x4000l;
                } else {
                    dirtyFlags |= 0x2000l;
                }
            }
            if ((dirtyFlags & 0x109l) != 0) {
                if (viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet1) {
                    dirtyFlags |= 0x10000l;
                } else {
                    dirtyFlags |= 0x8000l;
                }
            }


            // Each button resolves both colours from its own context. For example, state 1 gives
            // mboundView8 but_sort_off and mboundView9 but_sort_on; a value other than 0 or 1
            // gives both buttons the off colour.
            viewModelSortTimeStateViewModelSortTimeStateGet0 = viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet0 ? ViewDataBinding.getColorFromResource(mboundView8, R.color.but_sort_on) : ViewDataBinding.getColorFromResource(mboundView8, R.color.but_sort_off);
            viewModelSortTimeStateViewModelSortTimeStateGet1 = viewModelSortTimeStateViewModelSortTimeStateJavaLangIntegerGet1 ? ViewDataBinding.getColorFromResource(mboundView9, R.color.but_sort_on) : ViewDataBinding.getColorFromResource(mboundView9, R.color.but_sort_off);
        }
        if ((dirtyFlags & 0x111l) != 0) {


            if (viewModel != null) {
                viewModelStartTime = viewModel.getStartFromLiveData();
            }
            updateLiveDataRegistration(4, viewModelStartTime);


            if (viewModelStartTime != null) {
                viewModelStartTimeViewModelStartTimeGet = viewModelStartTime.getValue();
            }
        }
        if ((dirtyFlags & 0x121l) != 0) {


            if (viewModel != null) {
                viewModelReleaseText = viewModel.getEndToLiveData();
            }
            updateLiveDataRegistration(5, viewModelReleaseText);


            if (viewModelReleaseText != null) {
                viewModelReleaseTextViewModelReleaseTextGet = viewModelReleaseText.getValue();
            }
        }
        // The search key is read directly, not through LiveData, so it refreshes only on 0x1, 0x80
        // or 0x100.
        if ((dirtyFlags & 0x181l) != 0) {


            if (viewModel != null) {
                viewModelSearchKey = viewModel.getSearchKey();
            }
        }
        if ((dirtyFlags & 0x141l) != 0) {


            if (viewModel != null) {
                viewModelSortPriceState = viewModel.getTypeLiveData();
            }
            updateLiveDataRegistration(6, viewModelSortPriceState);


            // As with the state, null unboxes to 0, so mboundView7 is on and mboundView6 off until
            // a type of 1 arrives.
            int sortPriceState = ViewDataBinding.safeUnbox(viewModelSortPriceState != null ? viewModelSortPriceState.getValue() : null);
            viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet1 = sortPriceState == 1;
            viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet0 = sortPriceState == 0;
            if ((dirtyFlags & 0x141l) != 0) {
                if (viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet1) {
                    dirtyFlags |= 0x400l;
                } else {
                    dirtyFlags |= 0x200l;
                }
            }
            if ((dirtyFlags & 0x141l) != 0) {
                if (viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet0) {
                    dirtyFlags |= 0x1000l;
                } else {
                    dirtyFlags |= 0x800l;
                }
            }


            viewModelSortPriceStateViewModelSortPriceStateGet1 = viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet1 ? ViewDataBinding.getColorFromResource(mboundView6, R.color.but_sort_on) : ViewDataBinding.getColorFromResource(mboundView6, R.color.but_sort_off);
            viewModelSortPriceStateViewModelSortPriceStateGet0 = viewModelSortPriceStateViewModelSortPriceStateJavaLangIntegerGet0 ? ViewDataBinding.getColorFromResource(mboundView7, R.color.but_sort_on) : ViewDataBinding.getColorFromResource(mboundView7, R.color.but_sort_off);
        }
        // The watcher is fetched only when the view model bit or the invalidate bit is set, never
        // on a LiveData change.
        if ((dirtyFlags & 0x101l) != 0) {


            if (viewModel != null) {
                viewModelSearchTextWatcher = viewModel.getSearchWatcher();
            }
        }
        if ((dirtyFlags & 0x181l) != 0) {

            // setText returns without change when the box already shows the same text, so writing
            // back a key that came from the box leaves it untouched.
            TextViewBindingAdapter.setText(editSearchEdit, viewModelSearchKey);
        }
        if ((dirtyFlags & 0x101l) != 0) {

            // Removing the previous watcher first keeps a single view-model watcher on the box;
            // otherwise each rebind with bit 0x1 would add another.
            if (mInstalledSearchTextWatcher != null) {
                editSearchEdit.removeTextChangedListener(mInstalledSearchTextWatcher);
            }
            // Remembered so the next pass can remove exactly this watcher, even if the view model
            // has been replaced by then.
            mInstalledSearchTextWatcher = viewModelSearchTextWatcher;
            editSearchEdit.addTextChangedListener(viewModelSearchTextWatcher);
        }
        // Only the invalidate pass attaches the inverse listener and the click listeners, since
        // these objects do not change after construction.
        if ((dirtyFlags & 0x100l) != 0) {

            // The three null arguments mean no before, on or after callbacks; only the inverse
            // listener is wired, so each text change runs it.
            TextViewBindingAdapter.setTextWatcher(editSearchEdit, null, null, null, editSearchEditandroidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x111l) != 0) {

            // Date texts: mboundView1 takes the start-from value, mboundView2 start-to,
            // mboundView3 end-from and mboundView4 end-to, each written only when its mask
            // matches.
            TextViewBindingAdapter.setText(mboundView1, viewModelStartTimeViewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x105l) != 0) {

            TextViewBindingAdapter.setText(mboundView2, viewModelEndTimeViewModelEndTimeGet);
        }
        if ((dirtyFlags & 0x103l) != 0) {

            TextViewBindingAdapter.setText(mboundView3, viewModelMatchTextViewModelMatchTextGet);
        }
        if ((dirtyFlags & 0x121l) != 0) {

            TextViewBindingAdapter.setText(mboundView4, viewModelReleaseTextViewModelReleaseTextGet);
        }
        if ((dirtyFlags & 0x141l) != 0) {

            // Type buttons: mboundView6 takes the colour for type 1 and mboundView7 the colour for
            // type 0.
            RoundButtonBindingAdapter.setBgColor(this.mboundView6, viewModelSortPriceStateViewModelSortPriceStateGet1);
            RoundButtonBindingAdapter.setBgColor(this.mboundView7, viewModelSortPriceStateViewModelSortPriceStateGet0);
        }
        if ((dirtyFlags & 0x109l) != 0) {

            // State buttons: mboundView8 takes the colour for state 0 and mboundView9 the colour
            // for state 1.
            RoundButtonBindingAdapter.setBgColor(this.mboundView8, viewModelSortTimeStateViewModelSortTimeStateGet0);
            RoundButtonBindingAdapter.setBgColor(this.mboundView9, viewModelSortTimeStateViewModelSortTimeStateGet1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including one from a LiveData change that has not been
            // bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
