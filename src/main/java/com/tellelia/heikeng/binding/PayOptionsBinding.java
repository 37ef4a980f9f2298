/*
 * Binds a pay screen's views to a PayVModel: a price line, a name line, four tappable option rows
 * with selection icons, and a pay button handed only to the base class. Each LiveData from the
 * view model is observed in its own slot, and a change in a slot sets one bit in mDirtyFlags.
 * executeBindings later reads and clears those bits under the instance lock and refreshes only the
 * views whose masks overlap them. Row taps reach onItemClick through PositionClickListener with
 * positions 1 to 4, which call back into the view model.
 */
package com.tellelia.heikeng.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.viewmodel.PayVModel;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ItemClickCallback so that the four PositionClickListener instances built in the
 * constructor can route row taps back here by position.
 */
public class PayOptionsBinding extends ActivityPayBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 pay-enabled, 0x2 view model, 0x4 amount text, 0x8 pay label, 0x10 default-mode
     * selection, 0x20 mode selection, 0x40 tip text, 0x80 alt-mode selection, 0x100 full rebind.
     * The starting value of -1 sets them all, so the first pass refreshes every view.
     */
    private long mDirtyFlags = -1L;

    /**
     * One listener per option row, each a PositionClickListener that carries the row's position;
     * all are created once in the constructor and attached only when bit 0x100 is set.
     */
    private final View.OnClickListener fourthOptionListener;
    private final View.OnClickListener secondOptionListener;
    private final View.OnClickListener thirdOptionListener;

    private final LinearLayout fourthOptionLayout;
    private final View.OnClickListener firstOptionListener;
    private final ImageView thirdOptionIcon;

    private final LinearLayout firstOptionLayout;
    private final TextView nameView;
    private final ImageView firstOptionIcon;
    private final LinearLayout secondOptionLayout;
    private final TextView priceView;
    private final TextView firstOptionText;
    private final LinearLayout thirdOptionLayout;
    private final ImageView secondOptionIcon;

    static {
        // Only the pay button has an id; the other views are found through binding tags and land
        // at the fixed indices read in the private constructor, with 0 being the root.
        sViewsWithIds.put(R.id.but_pay, 11);
    }

    /**
     * Twelve views are mapped at indices 0 to 11, with the pay button last.
     */
    public PayOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 holds the view model itself; a whole-object change (field id 0) marks bit 0x2, which
     * is part of every refresh mask, so every view is recomputed.
     */
    private boolean onChangeViewModel(PayVModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 0 watches the pay-enabled LiveData and sets 0x1; like the other LiveData handlers
     * below, it ignores a non-zero field id and reports it as unhandled.
     */
    private boolean onChangeVisibleFlag(MutableLiveData<Boolean> visibleFlag,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the tip-text LiveData, so bit 0x40 refreshes firstOptionText.
     */
    private boolean onChangePriceText(MutableLiveData<String> priceText,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the pay-label LiveData; bit 0x8 refreshes nameView.
     */
    private boolean onChangeTitle(MutableLiveData<String> title,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the amount-text LiveData; bit 0x4 refreshes priceView.
     */
    private boolean onChangeNameText(MutableLiveData<String> nameText,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 watches the default-mode selection, which drives thirdOptionIcon.
     */
    private boolean onChangeFirstSelected(MutableLiveData<Boolean> firstSelected,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 watches the mode selection, which drives firstOptionIcon.
     */
    private boolean onChangeSecondSelected(MutableLiveData<Boolean> secondSelected,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 watches the alt-mode selection, which drives secondOptionIcon.
     */
    private boolean onChangeFourthSelected(MutableLiveData<Boolean> fourthSelected,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only variable id accepted; any other id returns false without touching the
        // view model.
        if (41 == variableId) {
            setViewModel((PayVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: a full invalidation leaves only 0x100, which every
            // refresh mask contains, so all views and the click listeners are rebound.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration; the
        // unchecked casts rely on each slot holding the type registered for it in setViewModel or
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((PayVModel) object, fieldId);
            case 2:
                return onChangeNameText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeFirstSelected((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeSecondSelected((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangePriceText((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeFourthSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public void setViewModel(@Nullable PayVModel viewModel) {
        // Moves slot 1's observation to the new object before the field is replaced and 0x2 is
        // marked, so changes from the previous model stop arriving.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under id 41, then schedules a rebind rather than
        // binding inline.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot, then clear, under the lock: a change that lands during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PayVModel viewModel = this.viewModel;
        // 0 is View.VISIBLE, so the fourth row stays visible unless pay-enabled reads false.
        int payEnabledVI = 0;
        Drawable thirdSelectedDrawable;
        Drawable firstSelectedDrawable;
        String tipText;
        Drawable secondSelectedDrawable;
        String nameTextValue;
        String amount;

        // 0x1ff spans bits 0x1 through 0x100; if none is set, every computed value stays null and
        // all the setters below are skipped.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Example: swapping the view model sets 0x2, which lies in 0x103 and every other mask,
            // so every block runs; a lone pay-enabled change (0x1) runs only this block and the
            // visibility setter.
            long payEnabledDirty = dirtyFlags & 0x103L;
            if (payEnabledDirty != 0L) {
                LiveData<Boolean> payEnabled;
                if (viewModel != null) {
                    payEnabled = viewModel.getPayEnabled();
                } else {
                    payEnabled = null;
                }
                // Registering in slot 0 on each pass keeps observation on the current LiveData;
                // with a null view model, null is passed and the slot stops observing.
                updateLiveDataRegistration(0, payEnabled);
                // safeUnbox turns a null LiveData or a null value into false, which hides the
                // fourth row.
                boolean payEnabledValue = ViewDataBinding.safeUnbox(payEnabled != null ? payEnabled.getValue() : null);
                if (payEnabledDirty != 0L) {
                    dirtyFlags |= payEnabledValue ? 1024L : 512L;
                }
                if (!payEnabledValue) {
                    payEnabledVI = View.GONE;
                }
            }
            if ((dirtyFlags & 0x106L) != 0L) {
                LiveData<String> amountText;
                if (viewModel != null) {
                    amountText = viewModel.getAmountText();
                } else {
                    amountText = null;
                }
                updateLiveDataRegistration(2, amountText);
                // Appends the 元 suffix, so a value of "25" shows as "25元"; a missing LiveData or
                // value concatenates as "null元".
                amount = (amountText != null ? amountText.getValue() : null) + "元";
            } else {
                amount = null;
            }
            if ((dirtyFlags & 0x10aL) != 0L) {
                LiveData<String> nameText;
                if (viewModel != null) {
                    nameText = viewModel.getPayLabel();
                } else {
                    nameText = null;
                }
                updateLiveDataRegistration(3, nameText);
                if (nameText != null) {
                    nameTextValue = nameText.getValue();
                } else {
                    nameTextValue = null;
                }
            } else {
                nameTextValue = null;
            }
            long defaultModeDirty = dirtyFlags & 0x112L;
            if (defaultModeDirty != 0L) {
                LiveData<Boolean> defaultModeSelected;
                if (viewModel != null) {
                    defaultModeSelected = viewModel.getDefaultModeSelected();
                } else {
                    defaultModeSelected = null;
                }
                updateLiveDataRegistration(4, defaultModeSelected);
                boolean defaultModeValue = ViewDataBinding.safeUnbox(defaultModeSelected != null ? defaultModeSelected.getValue() : null);
                if (defaultModeDirty != 0L) {
                    dirtyFlags |= defaultModeValue ? 16384L : 8192L;
                }
                // The default-mode selection picks the on or off drawable for the third row's
                // icon, loaded through AppCompatResources with the icon's own context.
                thirdSelectedDrawable = defaultModeValue ? AppCompatResources.getDrawable(thirdOptionIcon.getContext(), R.drawable.ic_tr_chose_on)
                        : AppCompatResources.getDrawable(thirdOptionIcon.getContext(), R.drawable.ic_tr_chose_off);
            } else {
                thirdSelectedDrawable = null;
            }
            long modeDirty = dirtyFlags & 0x122L;
            if (modeDirty != 0L) {
                LiveData<Boolean> firstSelected;
                if (viewModel != null) {
                    firstSelected = viewModel.getModeSelected();
                } else {
                    firstSelected = null;
                }
                updateLiveDataRegistration(5, firstSelected);
                boolean firstSelectedValue = ViewDataBinding.safeUnbox(firstSelected != null ? firstSelected.getValue() : null);
                if (modeDirty != 0L) {
                    dirtyFlags |= firstSelectedValue ? 65536L : 32768L;
                }
                // The mode selection picks the on or off drawable for the first row's icon.
                firstSelectedDrawable = firstSelectedValue ? AppCompatResources.getDrawable(firstOptionIcon.getContext(), R.drawable.ic_tr_chose_on)
                        : AppCompatResources.getDrawable(firstOptionIcon.getContext(), R.drawable.ic_tr_chose_off);
            } else {
                firstSelectedDrawable = null;
            }
            if ((dirtyFlags & 0x142L) != 0L) {
                LiveData<String> price;
                if (viewModel != null) {
                    price = viewModel.getTipText();
                } else {
                    price = null;
                }
                updateLiveDataRegistration(6, price);
                // The tip text gets the same 元 suffix and is shown in the first row's text.
                tipText = (price != null ? price.getValue() : null) + "元";
            } else {
                tipText = null;
            }
            long altModeDirty = dirtyFlags & 0x182L;
            if (altModeDirty != 0L) {
                LiveData<Boolean> secondSelected;
                if (viewModel != null) {
                    secondSelected = viewModel.getAltModeSelected();
                } else {
                    secondSelected = null;
                }
                updateLiveDataRegistration(7, secondSelected);
                boolean secondSelectedValue = ViewDataBinding.safeUnbox(secondSelected != null ? secondSelected.getValue() : null);
                if (altModeDirty != 0L) {
                    dirtyFlags |= secondSelectedValue ? 4096L : 2048L;
                }
                // The alt-mode selection picks the on or off drawable for the second row's icon.
                secondSelectedDrawable = secondSelectedValue ? AppCompatResources.getDrawable(secondOptionIcon.getContext(), R.drawable.ic_tr_chose_on)
                        : AppCompatResources.getDrawable(secondOptionIcon.getContext(), R.drawable.ic_tr_chose_off);
            } else {
                secondSelectedDrawable = null;
            }
        } else {
            nameTextValue = null;
            secondSelectedDrawable = null;
            amount = null;
            firstSelectedDrawable = null;
            tipText = null;
            thirdSelectedDrawable = null;
        }
        // Each view is written only when its mask overlaps the snapshot; each mask pairs 0x2 and
        // 0x100 with the bit of the LiveData that feeds that view.
        if ((dirtyFlags & 0x106L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, amount);
        }
        if ((dirtyFlags & 0x10aL) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, nameTextValue);
        }
        // Listeners are attached only on a full rebind; onItemClick reads this.viewModel at tap
        // time, so swapping the view model needs no reattach.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.firstOptionLayout.setOnClickListener(this.firstOptionListener);
            this.secondOptionLayout.setOnClickListener(this.secondOptionListener);
            this.thirdOptionLayout.setOnClickListener(this.thirdOptionListener);
            this.fourthOptionLayout.setOnClickListener(this.fourthOptionListener);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.firstOptionText, tipText);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.firstOptionIcon, firstSelectedDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.secondOptionIcon, secondSelectedDrawable);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.thirdOptionIcon, thirdSelectedDrawable);
        }
        if ((dirtyFlags & 0x103L) != 0L) {
            // GONE when pay-enabled is false or null, otherwise VISIBLE.
            this.fourthOptionLayout.setVisibility(payEnabledVI);
        }
    }

	@Override
	public final void onItemClick(int position, View view) {
        // Positions match the listeners built in the constructor: the first, second and third rows
        // set pay types 3, 1 and 2, and the fourth row toggles the pay mode. With a null view
        // model, every tap does nothing.
        switch(position) {
            case 1: {
        PayVModel viewModel = this.viewModel;
        boolean viewModelJavaLangStringNull = viewModel != null;
                if(viewModelJavaLangStringNull) {
                    viewModel.setPayType(3);
                }
                break;
            }
            case 2: {
        PayVModel viewModel = this.viewModel;
        boolean viewModelJavaLangStringNull = viewModel != null;
                if(viewModelJavaLangStringNull) {
                    viewModel.setPayType(1);
                }
                break;
            }
            case 3: {
        PayVModel viewModel = this.viewModel;
        boolean viewModelJavaLangStringNull = viewModel != null;
                if(viewModelJavaLangStringNull) {
                    viewModel.setPayType(2);
                }
                break;
            }
            case 4: {
        PayVModel viewModel = this.viewModel;
        boolean viewModelJavaLangStringNull = viewModel != null;
                if(viewModelJavaLangStringNull) {
                    viewModel.togglePayMode();
                }
                break;
            }
        }
    }

    private PayOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 reserves observed slots 0 to 7 for onFieldChange; bindings[11] is the pay button and
        // bindings[0] the root layout.
        super(bindingComponent, root, 8, (QMUIRoundButton) bindings[11], (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        this.nameView = (TextView) bindings[10];
        this.nameView.setTag(null);
        this.firstOptionLayout = (LinearLayout) bindings[2];
        this.firstOptionLayout.setTag(null);
        this.firstOptionText = (TextView) bindings[3];
        this.firstOptionText.setTag(null);
        this.firstOptionIcon = (ImageView) bindings[4];
        this.firstOptionIcon.setTag(null);
        this.secondOptionLayout = (LinearLayout) bindings[5];
        this.secondOptionLayout.setTag(null);
        this.secondOptionIcon = (ImageView) bindings[6];
        this.secondOptionIcon.setTag(null);
        this.thirdOptionLayout = (LinearLayout) bindings[7];
        this.thirdOptionLayout.setTag(null);
        this.thirdOptionIcon = (ImageView) bindings[8];
        this.thirdOptionIcon.setTag(null);
        this.fourthOptionLayout = (LinearLayout) bindings[9];
        this.fourthOptionLayout.setTag(null);
        // Each mapped view's tag is cleared once the view is held in a field, and setRootTag then
        // marks the root with this binding.
        setRootTag(root);
        this.fourthOptionListener = new PositionClickListener(this, 4);
        this.secondOptionListener = new PositionClickListener(this, 2);
        this.thirdOptionListener = new PositionClickListener(this, 3);
        this.firstOptionListener = new PositionClickListener(this, 1);
        // invalidateAll sets 0x100 and requests the first pass, which attaches the listeners and
        // fills every view.
        invalidateAll();
    }
}
