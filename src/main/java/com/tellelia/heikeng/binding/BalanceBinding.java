/*
 * Binds a balance layout to an AccountBillViewModel. The view model's amount LiveData fills three
 * balance texts, its user LiveData decides whether the withdraw button shows, and three button
 * clicks go back to the view model. Setters and change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 marks the user LiveData, 0x2 the view model, 0x4 the amount
 * LiveData and 0x8 a full invalidation, so mask 0xb selects the user path and mask 0xe the amount
 * path.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.generated.callback.OnClickListener;
import com.tellelia.heikeng.model.AmountCount;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.viewmodel.AccountBillViewModel;

public class BalanceBinding extends OrderDetailBinding implements OnClickListener.Listener {

    /**
     * Holds the pending-change bits, guarded by this instance's lock; it starts with every bit
     * set, but the constructor's invalidateAll replaces it with 0x8 before any pass runs.
     */
    private long mDirtyFlags = -1L;


    private final LinearLayout mRootLayout;

    private final QMUIRoundLinearLayout mWithdrawButton;
    private final QMUIRoundLinearLayout mRechargeButton;
    private final LinearLayout mDetailButton;
    /**
     * Each of the three listeners carries a callback id that onItemClick switches on: 1 for
     * withdraw, 2 for recharge, 3 for detail.
     */
    private final View.OnClickListener mCallbackWithdraw;
    private final View.OnClickListener mCallbackRecharge;
    private final View.OnClickListener mCallbackDetail;


    public BalanceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are gathered into a ten-slot array: slots 7 to 9 are placed by the id table below,
        // and mapBindings fills the rest from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private static final SparseIntArray sViewsWithIds;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    static {
        // Maps view ids to their slots in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.available_balance_name, 7);
        sViewsWithIds.put(R.id.all_balance_name, 8);
        sViewsWithIds.put(R.id.freeze_balance_name, 9);
    }

    private BalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields: 0 is the user LiveData, 1 the view model
        // and 2 the amount LiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 3,

                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[9]);
        // Tags that only served to locate bound views are cleared once the views are held in
        // fields.
        this.tvOrderNo.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderFee.setTag(null);

        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.mWithdrawButton = (QMUIRoundLinearLayout) bindings[2];
        this.mWithdrawButton.setTag(null);
        this.mRechargeButton = (QMUIRoundLinearLayout) bindings[3];
        this.mRechargeButton.setTag(null);
        this.mDetailButton = (LinearLayout) bindings[6];
        this.mDetailButton.setTag(null);

        setRootTag(root);
        // listeners
        mCallbackRecharge = new OnClickListener(this, 2);
        mCallbackDetail = new OnClickListener(this, 3);
        mCallbackWithdraw = new OnClickListener(this, 1);

        // Schedules the first pass with bit 0x8, which runs both data paths and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.AccountBillViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountBillViewModel viewModel) {
        // Registers the model as observable field 1, replacing the earlier registration, then
        // marks bit 0x2. The rebind that follows re-reads both LiveData objects and re-points
        // their observers. With null, the next pass stops observing them, shows the withdraw
        // button and shows prefix-only amount texts.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((MutableLiveData<User>) object, fieldId);
            case 1:
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.AccountBillViewModel) object, fieldId);
            case 2:
                return onChangeAmount((MutableLiveData<AmountCount>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(MutableLiveData<User> User, int fieldId) {
        // Only a whole-object change (BR._all), the id a LiveData update reports, marks the bit;
        // narrower property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AccountBillViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(MutableLiveData<AmountCount> Amount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock, so that a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormatFrozenLiveDataAmountFrozen = null;
        java.lang.String viewModelFormatMoneyLiveDataAmountMoney = null;
        int viewModelVisibleLiveDataUserType = 0;
        com.tellelia.heikeng.viewmodel.AccountBillViewModel viewModel = this.viewModel;
        java.lang.String livedataAmountCan_use = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // User path: runs when the user LiveData, the view model or a full invalidation is
            // dirty.
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.lifecycle.LiveData<com.tellelia.heikeng.model.User> viewModelUser = null;
                com.tellelia.heikeng.model.User userLiveData = null;
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUserData();
                }
                // Points observation of field 0 at the view model's current user LiveData; with a
                // null view model this passes null and stops observing.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    userLiveData = viewModelUser.getValue();
                }

                // read safeUnbox(viewModel.user.getValue().isDriver())
                boolean booleanGetUserIsDriver = ViewDataBinding.safeUnbox(userLiveData != null ? userLiveData.isDriver() : null);
                if ((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= booleanGetUserIsDriver ? 0x20L : 0x10L;
                }
                // read safeUnbox(viewModel.user.getValue().isDriver())?8:0
                if (booleanGetUserIsDriver) {
                    // 8 is View.GONE; otherwise the value stays 0, View.VISIBLE. A null user or a
                    // null isDriver unboxes to false, so the withdraw button stays visible.
                    viewModelVisibleLiveDataUserType = 8;
                }
            }
            // Amount path: runs when the amount LiveData, the view model or a full invalidation is
            // dirty.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<AmountCount> viewModelAmountLiveData = null;
                AmountCount amountLiveData = null;
                java.lang.String livedataAmountFrozen = null;
                java.lang.String livedataAmountMoney = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmountLiveData = viewModel.getAmountData();
                }
                // Same re-pointing as for field 0, here for the amount LiveData in field 2.
                updateLiveDataRegistration(2, viewModelAmountLiveData);


                if (viewModelAmountLiveData != null) {
                    // read viewModel.amount.getValue()
                    amountLiveData = viewModelAmountLiveData.getValue();
                }


                // With no amount value, all three strings stay null. String concatenation then
                // writes the text null after the resource prefix in both formatted texts, while
                // the can-use text is set to null.
                if (amountLiveData != null) {
                    // read viewModel.amount.getValue().getFrozen()
                    livedataAmountFrozen = amountLiveData.getFrozen();
                    // read viewModel.amount.getValue().getCan_use()
                    livedataAmountCan_use = amountLiveData.getCan_use();
                    // read viewModel.amount.getValue().getMoney()
                    livedataAmountMoney = amountLiveData.getMoney();
                }
                // read @{tvOrderFee.getResources().getString(R.string.total_img)+livedataAmountFrozen}
                viewModelFormatFrozenLiveDataAmountFrozen = (tvOrderFee.getResources().getString(R.string.total_img)) + (livedataAmountFrozen);
                // read @{tvOrderNo.getResources().getString(R.string.total_img)+livedataAmountMoney}
                viewModelFormatMoneyLiveDataAmountMoney = (tvOrderNo.getResources().getString(R.string.total_img)) + (livedataAmountMoney);
            }
        }

        // Any pass that ran the amount path writes all three balance texts from the values
        // computed above.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNo, viewModelFormatMoneyLiveDataAmountMoney);
            TextViewBindingAdapter.setText(this.tvOrderStatus, livedataAmountCan_use);
            TextViewBindingAdapter.setText(this.tvOrderFee, viewModelFormatFrozenLiveDataAmountFrozen);
        }
        // Listeners are attached only on a full invalidation; setting a view model alone does not
        // attach them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mWithdrawButton.setOnClickListener(mCallbackWithdraw);
            this.mRechargeButton.setOnClickListener(mCallbackRecharge);
            this.mDetailButton.setOnClickListener(mCallbackDetail);
        }
        // Uses the visibility from the user path, 8 for drivers and 0 otherwise.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mWithdrawButton.setVisibility(viewModelVisibleLiveDataUserType);
        }
    }

    /**
     * position is the callback id given when the listener was built, not a list position. Each
     * case reads the current view model and does nothing if none is set, so clicks before
     * setViewModel are dropped.
     */
    @Override
    public final void onItemClick(int position, View v) {
        switch (position) {
            case 1: {
                // viewModel.toWithdrawal()

                boolean viewModelJavaLangObjectNull = false;
                com.tellelia.heikeng.viewmodel.AccountBillViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toWithdrawal();
                }
                break;
            }
            case 2: {
                // viewModel.toRecharge()

                boolean viewModelJavaLangObjectNull = false;
                com.tellelia.heikeng.viewmodel.AccountBillViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toRecharge();
                }
                break;
            }
            case 3: {
                // viewModel.onEmpty()

                boolean viewModelJavaLangObjectNull = false;
                com.tellelia.heikeng.viewmodel.AccountBillViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEmpty();
                }
                break;
            }
        }
    }
}
