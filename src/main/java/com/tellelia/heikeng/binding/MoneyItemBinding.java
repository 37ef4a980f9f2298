/*
 * Binds one MoneyItems entry to a single QMUIRoundButton: the item's money string becomes the
 * button text, and its chose flag picks one of two color sets for fill, stroke and text. Setters
 * record which input changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock. It only touches the button when the item bit or the
 * full-invalidate bit is set.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.MoneyItems;
import com.tellelia.heikeng.viewmodel.ArticleViewModel;

public class MoneyItemBinding extends ItemMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Bit 0x1 marks a view model change, 0x2 an item change and 0x4 a full invalidate. Starting at
     * -1 sets every bit, so hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1L;

    private final QMUIRoundButton moneyButton;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public MoneyItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 1 view slot; with no includes and no id map, slot 0 holds the root,
        // which is the button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private MoneyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.moneyButton = (QMUIRoundButton) bindings[0];
        this.moneyButton.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, which executeBindings treats like an item change, so the first bind
        // paints the button even before setItem runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x4 alone is enough because every check in
            // executeBindings masks with 0x6.
            mDirtyFlags = 0x4L;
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
        // Ids 41 and 14 go to setViewModel and setItem; any other id returns false, so the caller
        // knows this binding does not hold that variable.
        if (41 == variableId) {
            setViewModel((ArticleViewModel) variable);
        } else if (14 == variableId) {
            setItem((MoneyItems) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArticleViewModel ViewModel) {
        // Unlike setItem, this sets no dirty bit and requests no rebind, so a new view model on
        // its own leaves the button unchanged.
        this.viewModel = ViewModel;
    }

    @Override
    public void setItem(@Nullable MoneyItems Item) {
        this.item = Item;
        synchronized (this) {
            // ORing keeps bits already pending from other setters until executeBindings clears
            // them.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 14 that setVariable maps to the item.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ArticleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ArticleViewModel ViewModel, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true reports that the binding became dirty. Bit 0x1 lies outside the
                // 0x6 mask, so it does not by itself repaint the button.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during the bind leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int btnShapeSolidChoseMoneyPayOnMon = 0;
        int btnStrokeColorColorPayOnColorWhit = 0;
        int btnTintColorColorWhiteColorPayOf = 0;
        String itemMoney = null;
        int itemChose = 0;
        MoneyItems item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item the defaults stay: null text and chose 0, so the button gets the
            // unselected colors.
            if (item != null) {
                // read item.money
                itemMoney = item.getMoney();
                // read item.chose
                itemChose = item.getChose() ? 1 : 0;
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (itemChose != 0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // text color: item.chose ? white : pay_off_title
            btnTintColorColorWhiteColorPayOf = itemChose != 0 ? getColorFromResource(moneyButton, R.color.white) : getColorFromResource(moneyButton, R.color.pay_off_title);
            // fill color: item.chose ? pay_on : pay_off
            btnShapeSolidChoseMoneyPayOnMon = itemChose != 0 ? getColorFromResource(moneyButton, R.color.pay_on) : getColorFromResource(moneyButton, R.color.pay_off);
            // stroke color: item.chose ? pay_on : white
            btnStrokeColorColorPayOnColorWhit = itemChose != 0 ? getColorFromResource(moneyButton, R.color.pay_on) : getColorFromResource(moneyButton, R.color.white);
        }

        // Colors and text are applied together. A chosen item gets pay_on fill and stroke with
        // white text, and an unchosen one gets pay_off fill, a white stroke and pay_off_title
        // text.
        if ((dirtyFlags & 0x6L) != 0) {
            RoundButtonBindingAdapter.setBgColor(this.moneyButton, btnShapeSolidChoseMoneyPayOnMon);
            RoundButtonBindingAdapter.setStrokeColor(this.moneyButton, btnStrokeColorColorPayOnColorWhit);
            TextViewBindingAdapter.setText(this.moneyButton, itemMoney);
            this.moneyButton.setTextColor(btnTintColorColorWhiteColorPayOf);
        }
    }
}
