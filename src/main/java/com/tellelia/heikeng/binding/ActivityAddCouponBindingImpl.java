/*
 * Connects the add-coupon screen to an AddCouponViewModel. Five edit texts are written from the
 * view model on each pass and copy typed text back through inverse listeners, two text views show
 * the values of two LiveData, and two more show LiveData booleans as their selected state and set
 * a validity mode on tap. The view model sits in observed slot 0 and four LiveData in slots 1 to
 * 4. Any change from them sets bit 0x1 and schedules executeBindings, while watchers and click
 * listeners go in only on a full rebind, bit 0x2.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.AddCouponViewModel;

/**
 * Binding of activity_add_coupon: name, amounts, days and quantity two-way to the view model, the
 * validity mode taps, and the picked time range and activity shown.
 */
public class ActivityAddCouponBindingImpl extends ActivityAddCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is that id's slot in the array mapBindings fills. Slot 0 is the root, and
        // the constructor's casts of slots 1 to 13 rely on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.ll_choose, 3);
        sViewsWithIds.put(R.id.ll_two, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_full_money, 6);
        sViewsWithIds.put(R.id.et_dec_money, 7);
        sViewsWithIds.put(R.id.tv_days, 8);
        sViewsWithIds.put(R.id.et_day, 9);
        sViewsWithIds.put(R.id.tv_range, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_active, 12);
        sViewsWithIds.put(R.id.et_num, 13);
    }
    private EditText etName, etFullMoney, etDecMoney, etDay, etNum;
    private final TextView tvDays, tvRange, tvTime, tvActive;
    /**
     * These five listeners run on each text change and read mViewModel at that moment, so they
     * follow a later setViewModel without being reinstalled. With no view model the typed text is
     * dropped.
     */
    private final InverseBindingListener etNameChanged = () -> { if (mViewModel != null) mViewModel.setCouponName(TextViewBindingAdapter.getTextString(etName)); };
    private final InverseBindingListener etFullMoneyChanged = () -> { if (mViewModel != null) mViewModel.setDiscountAmount(TextViewBindingAdapter.getTextString(etFullMoney)); };
    private final InverseBindingListener etDecMoneyChanged = () -> { if (mViewModel != null) mViewModel.setThresholdAmount(TextViewBindingAdapter.getTextString(etDecMoney)); };
    private final InverseBindingListener etDayChanged = () -> { if (mViewModel != null) mViewModel.setValidDays(TextViewBindingAdapter.getTextString(etDay)); };
    private final InverseBindingListener etNumChanged = () -> { if (mViewModel != null) mViewModel.setQuantity(TextViewBindingAdapter.getTextString(etNum)); };
    // 0x1 view model or one of its properties or LiveData, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ActivityAddCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAddCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed slots: 0 for the view model and 1 to 4 for the LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 5
            , (QMUIRoundButton) bindings[1]
            , (ImageView) bindings[2]
            , (QMUIRoundLinearLayout) bindings[3]
            , (QMUIRoundLinearLayout) bindings[4]
        );
        etName = (EditText) bindings[5];
        etFullMoney = (EditText) bindings[6];
        etDecMoney = (EditText) bindings[7];
        tvDays = (TextView) bindings[8];
        etDay = (EditText) bindings[9];
        tvRange = (TextView) bindings[10];
        tvTime = (TextView) bindings[11];
        tvActive = (TextView) bindings[12];
        etNum = (EditText) bindings[13];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and 0x2 alone makes the next pass reinstall the
            // watchers and click listeners.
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
        // 41 is the only variable id this layout takes. Any other id returns false, and a value of
        // another type fails the cast.
        if (41 == variableId) {
            setViewModel((AddCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddCouponViewModel mViewModel) {
        // This observes the new view model in slot 0 and drops the listener on the previous one.
        // With null the slot is left empty.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every notification, whatever the slot or field id, only sets 0x1 and returns true so a
        // rebind is scheduled, since executeBindings rereads every value anyway.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets bits for
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCouponViewModel vm = mViewModel;
        // With no view model nothing is written, and the views keep what they last showed. The
        // four LiveData registrations are redone on each pass so slots 1 to 4 follow the current
        // view model's objects.
        if (vm != null) {
            updateLiveDataRegistration(1, vm.getTimeRange());
            updateLiveDataRegistration(2, vm.getTimeRangeLabel());
            updateLiveDataRegistration(3, vm.getValidDaysSelected());
            updateLiveDataRegistration(4, vm.getTimeRangeSelected());
            // setText leaves an edit text alone when its content already matches, so text just
            // copied back by an inverse listener is not rewritten.
            TextViewBindingAdapter.setText(etName, vm.getCouponName());
            TextViewBindingAdapter.setText(etFullMoney, vm.getDiscountAmount());
            TextViewBindingAdapter.setText(etDecMoney, vm.getThresholdAmount());
            TextViewBindingAdapter.setText(etDay, vm.getValidDays());
            TextViewBindingAdapter.setText(etNum, vm.getQuantity());
            TextViewBindingAdapter.setText(tvTime, vm.getTimeRange().getValue());
            TextViewBindingAdapter.setText(tvActive, vm.getTimeRangeLabel().getValue());
            // safeUnbox turns a null Boolean into false, so an unset LiveData leaves the view
            // unselected.
            tvDays.setSelected(safeUnbox(vm.getValidDaysSelected().getValue()));
            tvRange.setSelected(safeUnbox(vm.getTimeRangeSelected().getValue()));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etName, null, null, null, etNameChanged);
            TextViewBindingAdapter.setTextWatcher(etFullMoney, null, null, null, etFullMoneyChanged);
            TextViewBindingAdapter.setTextWatcher(etDecMoney, null, null, null, etDecMoneyChanged);
            TextViewBindingAdapter.setTextWatcher(etDay, null, null, null, etDayChanged);
            TextViewBindingAdapter.setTextWatcher(etNum, null, null, null, etNumChanged);
            // Tapping tvDays sets validity mode 1 and tvRange sets mode 2. Like the watchers, the
            // lambdas read mViewModel at tap time and do nothing when it is null.
            tvDays.setOnClickListener(v -> { if (mViewModel != null) mViewModel.setValidityMode(1); });
            tvRange.setOnClickListener(v -> { if (mViewModel != null) mViewModel.setValidityMode(2); });
        }
    }
}
