/*
 * Binds one withdrawal row: the type, amount, time and state views of a Withdrawlist item. Setters
 * and observed view model changes OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits. When an item change or a full
 * invalidation is pending, it computes texts and colours from the item and writes them to the four
 * views. The amount gets the plus or reduce prefix by the item's type, and the colours follow its
 * state.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Withdrawlist;
import com.tellelia.heikeng.viewmodel.WithdrawListViewModel;

public class WithdrawItemBinding extends BaseItemBinding {

    /**
     * Both are null: there are no included layouts and no extra id lookups, so mapBindings only
     * finds the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 1: view model changed, 2: item changed, 4: invalidate all
    private long mDirtyFlags = -1L;
    private final TextView moneyView;
    private final QMUIRoundButton stateButton;
    private final TextView timeView;
    private final TextView typeView;

    /**
     * Collects the row's five tagged views into an array, then hands it to the private
     * constructor.
     */
    public WithdrawItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WithdrawItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], cast to LinearLayout, goes to the BaseItemBinding constructor. Indexes 1 to
        // 4 must be TextView, TextView, TextView and QMUIRoundButton, or the casts below throw.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]);
        this.itemLayout.setTag(null);
        this.typeView = ((TextView) bindings[1]);
        this.typeView.setTag(null);
        this.moneyView = ((TextView) bindings[2]);
        this.moneyView.setTag(null);
        this.timeView = ((TextView) bindings[3]);
        this.timeView.setTag(null);
        this.stateButton = ((QMUIRoundButton) bindings[4]);
        this.stateButton.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only ids 14 and 41 are accepted: 14 goes to setItem and 41 to setViewModel. A value of
        // the wrong type throws ClassCastException at the cast. Any other id returns false, so the
        // caller knows nothing was set.
        if (14 == variableId) {
            this.setItem((Withdrawlist) value);
        } else if (41 == variableId) {
            this.setViewModel((WithdrawListViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. Bit 4 falls inside mask 6 in executeBindings, so
            // it rebinds every view just as an item change does.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including bit 1 alone, even though a pass with
            // only that bit changes no view.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed view model; changes on other ids are ignored.
        if (0 == localFieldId) {
            return this.onChangeViewModel((WithdrawListViewModel) object, fieldId);
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(WithdrawListViewModel viewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Returning true tells ViewDataBinding that a
        // rebind is needed.
        if (0 == fieldId) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(Withdrawlist newItem) {
        // Stored before the flag is set, so executeBindings, which reads this.item, sees the new
        // row when it runs.
        this.item = newItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers under id 14, the same id setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WithdrawListViewModel viewModel) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are read and cleared in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String doStateText = null;
        Withdrawlist item = this.item;
        int typeValue = 0;
        boolean isGained = false;
        String typeText = null;
        String dateText = null;
        int doStateValue = 0;
        boolean isSuccessState = false;
        String amountText = null;
        int doStateTint = 0;
        int typeTint = 0;
        int amountTint = 0;
        String amountValue = null;
        String amountUnit = null;
        android.content.res.Resources resources = null;
        String prefix = null;
        String resultText = null;

        // Mask 6 is bit 2 (item set) plus bit 4 (invalidateAll). When only bit 1 is set, nothing
        // below changes any view.
        long mask = dirtyFlags & 6L;
        if (mask != 0) {
            // A null item leaves state and type at 0, so the row is shown as not successful and
            // not gained, with null type, state and time texts.
            if (item != null) {
                doStateText = item.getDo_state_cn();
                typeText = item.getType_cn();
                doStateValue = item.getDo_state();
                typeValue = item.getType();
                dateText = item.getCreate_time();
            }

            // Example: do_state 1 and type 1 make both flags true; do_state 0 and type 2 make both
            // false.
            isSuccessState = doStateValue == 1;
            isGained = typeValue == 1;

            if (mask != 0) {
                if (isSuccessState) {
                    dirtyFlags |= 256L | 64L;
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 128L | 32L;
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 6L) != 0) {
                // Whenever bit 2 or 4 is pending, exactly one of 16 (gained) or 8 (not gained) is
                // added, and that choice selects the amount prefix below.
                if (isGained) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // On success the state button uses site_on, the amount pay_banlance_off and the type
            // text_title. Every other state uses site_off for all three.
            doStateTint = isSuccessState
                    ? ViewDataBinding.getColorFromResource(this.stateButton, R.color.site_on)
                    : ViewDataBinding.getColorFromResource(this.stateButton, R.color.site_off);

            amountTint = isSuccessState
                    ? ViewDataBinding.getColorFromResource(this.moneyView, R.color.pay_banlance_off)
                    : ViewDataBinding.getColorFromResource(this.moneyView, R.color.site_off);

            typeTint = ViewDataBinding.getColorFromResource(this.typeView,
                    isSuccessState ? R.color.text_title : R.color.site_off);
        }

        String amountNumber = null;
        // 24 is 16 plus 8, so this block runs only after an item change or invalidateAll.
        if ((dirtyFlags & 24L) != 0L) {
            amountNumber = item != null ? item.getMoney() : null;
            // Example: type 1 with money 12.50 yields the plus string followed by 12.50.
            if ((dirtyFlags & 16L) != 0L) {
                amountUnit = this.moneyView.getResources().getString(R.string.plus);
                amountValue = amountUnit + amountNumber;
            } else {
                amountValue = null;
            }

            // Otherwise the reduce string is prefixed. If the item or its money is null, Java
            // concatenation appends the text null.
            if ((dirtyFlags & 8L) != 0L) {
                resources = this.moneyView.getResources();
                prefix = resources.getString(R.string.reduce);
                resultText = prefix + amountNumber;
                amountText = resultText;
            }
        }

        long last = dirtyFlags & 6L;
        if (last != 0L) {
            // Selects the plus version when gained; otherwise it keeps the reduce version built
            // above.
            amountText = isGained ? amountValue : amountText;
        }

        if (last != 0L) {
            // All four views are rewritten together, so a change to any item field refreshes the
            // whole row.
            TextViewBindingAdapter.setText(this.typeView, typeText);
            this.typeView.setTextColor(typeTint);

            TextViewBindingAdapter.setText(this.moneyView, amountText);
            this.moneyView.setTextColor(amountTint);

            TextViewBindingAdapter.setText(this.timeView, dateText);

            TextViewBindingAdapter.setText(this.stateButton, doStateText);
            this.stateButton.setTextColor(doStateTint);

            // The state button's background is passed the same colour as its text.
            RoundButtonBindingAdapter.setBgColor(this.stateButton, doStateTint);
        }
    }
}
