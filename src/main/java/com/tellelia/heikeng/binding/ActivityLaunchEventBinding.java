/*
 * Binds the launch-event form: thirteen views go to the base class, and six EditText fields are
 * tied two ways to a LaunchEventVModel. The view model is registered as observed at slot 0 on
 * every pass, and any change it reports sets 0x4, which leads to a pass that copies its six values
 * into the fields. When a new view model is set (bit 0x1), the old watchers are removed first.
 * Each field then gets an inverse listener that calls store and a watcher taken from the view
 * model. inputs, vmWatchers and store all share one index order.
 */
package com.tellelia.heikeng.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.view.LableFourView;
import com.tellelia.heikeng.viewmodel.LaunchEventVModel;

/**
 * Binding of activity_launch_event.
 */
public class ActivityLaunchEventBinding extends LaunchEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.but_draft, 1);
        sViewsWithIds.put(R.id.but_release, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.ll_add, 4);
        sViewsWithIds.put(R.id.ll_chose_img, 5);
        sViewsWithIds.put(R.id.ll_chose_pay, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.ll_data_start, 8);
        sViewsWithIds.put(R.id.ll_draft, 9);
        sViewsWithIds.put(R.id.ll_finish_position, 10);
        sViewsWithIds.put(R.id.rv_pictures, 11);
        sViewsWithIds.put(R.id.web_content, 12);
        sViewsWithIds.put(R.id.welfare_words_view, 13);
        sViewsWithIds.put(R.id.et_name, 14);
        sViewsWithIds.put(R.id.et_fish_num, 15);
        sViewsWithIds.put(R.id.et_fish_price, 16);
        sViewsWithIds.put(R.id.et_seat_num, 17);
        sViewsWithIds.put(R.id.et_price, 18);
        sViewsWithIds.put(R.id.et_front_money, 19);
    }
    /** Two-way inputs: name, fish count, fish price, seat count, ticket price, front money. */
    private final EditText[] inputs = new EditText[6];
    /** View model watchers currently attached to the inputs. */
    private final TextWatcher[] vmWatchers = new TextWatcher[6];
    // one bit per variable, then the full-rebind bit
    private long mDirtyFlags = -1;

    public ActivityLaunchEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 mapped ids; slots 14 to 19 are the six inputs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityLaunchEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the view model at slot 0.
        super(bindingComponent, root, 1
            , (QMUIRoundButton) bindings[1]
            , (QMUIRoundButton) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (WebView) bindings[12]
            , (LableFourView) bindings[13]
        );
        // Fills inputs in the same order as the id map, so index 0 is et_name and index 5 is
        // et_front_money; store relies on this order.
        for (int i = 0; i < inputs.length; i++) inputs[i] = (EditText) bindings[14 + i];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; it does not attach listeners by itself, which happens
            // only after setViewModel sets 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((LaunchEventVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LaunchEventVModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change of any field from slot 0 counts, whatever its id. It sets 0x4, which
        // executeBindings never tests alone, so the pass rewrites the texts but leaves the
        // listeners as they are.
        if (localFieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LaunchEventVModel vm = viewModel;
        // Registering on every pass follows the current view model; with null the old registration
        // is dropped.
        updateRegistration(0, vm);
        // On a view model change, the watchers from the old one are removed first through the
        // stored references, so they stop receiving edits; on the first such pass the stored
        // entries are null.
        if ((dirtyFlags & 0x1L) != 0) {
            for (int i = 0; i < inputs.length; i++) {
                inputs[i].removeTextChangedListener(vmWatchers[i]);
                vmWatchers[i] = null;
            }
        }
        // With no view model the fields keep their last text and no new listeners are attached.
        if (vm == null) return;
        String[] values = {vm.getActivityName(), vm.getFishNum(), vm.getFishPrice(), vm.getSeatNum(), vm.getPrice(), vm.getFrontMoney()};
        // setText skips fields whose text has not changed, so values the inverse listeners just
        // stored are not written back.
        for (int i = 0; i < inputs.length; i++) TextViewBindingAdapter.setText(inputs[i], values[i]);
        // Listeners are attached only when 0x1 is set; a pass caused by 0x4 alone returns here
        // after refreshing the texts.
        if ((dirtyFlags & 0x1L) == 0) return;
        for (int i = 0; i < inputs.length; i++) {
            final int k = i;
            // k captures the index for the lambda, and store reads viewModel at edit time.
            // setTextWatcher replaces the listener it attached before.
            TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, () -> store(k, inputs[k].getText().toString()));
            // getTextWatcher is called once per field, and each result is kept in vmWatchers so
            // the same instance can be removed later.
            vmWatchers[i] = vm.getTextWatcher();
            inputs[i].addTextChangedListener(vmWatchers[i]);
        }
    }

    /**
     * Routes an edit by index: 0 name, 1 fish count, 2 fish price, 3 seat count, 4 price, and any
     * other value to front money; for example k = 3 calls setSeatNum. Edits made while no view
     * model is set are dropped.
     */
    private void store(int k, String text) {
        LaunchEventVModel vm = viewModel;
        if (vm == null) return;
        if (k == 0) vm.setActivityName(text);
        else if (k == 1) vm.setFishNum(text);
        else if (k == 2) vm.setFishPrice(text);
        else if (k == 3) vm.setSeatNum(text);
        else if (k == 4) vm.setPrice(text);
        else vm.setFrontMoney(text);
    }
}
