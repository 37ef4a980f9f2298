package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.model.ActiveList;

/**
 * Binds one ActiveList item and its ActiveListVModel presenter. Texts come from the item; colors
 * and actionButton visibility come from the presenter applied to the item's state.
 */
public class ActiveListBindingImpl extends ActiveListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression take the slots after the bound ones, 13 to
        // 18, so the bindings array needs 19 entries (0 to 18).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellelia.heikeng.R.id.ll_browse, 13);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.ll_img_code, 14);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.ll_img_share, 15);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.ll_more_avatar, 16);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.gridview, 17);
        sViewsWithIds.put(com.tellelia.heikeng.R.id.img_operation, 18);
    }
    // views
    private final TextView startText;
    private final TextView priceText;
    private final TextView seatNumText;
    private final QMUIRoundButton typeButton;
    private final TextView readsText;
    private final TextView dicNameText;
    private final TextView timeLongText;
    private final TextView seatTypeText;
    private final TextView cityText;
    private final LinearLayout moreLayout;

    public ActiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registrations; slot 0 is the one setPresenter fills
        // with updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.GridView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views through their tags; the tags are cleared once the views
        // are cached.
        this.roundLayout.setTag(null);
        this.actionButton.setTag(null);
        this.startText = (android.widget.TextView) bindings[1];
        this.startText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[10];
        this.priceText.setTag(null);
        this.seatNumText = (android.widget.TextView) bindings[11];
        this.seatNumText.setTag(null);
        this.typeButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.typeButton.setTag(null);
        this.readsText = (android.widget.TextView) bindings[3];
        this.readsText.setTag(null);
        this.dicNameText = (android.widget.TextView) bindings[5];
        this.dicNameText.setTag(null);
        this.timeLongText = (android.widget.TextView) bindings[6];
        this.timeLongText.setTag(null);
        this.seatTypeText = (android.widget.TextView) bindings[7];
        this.seatTypeText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[8];
        this.cityText.setTag(null);
        this.moreLayout = (android.widget.LinearLayout) bindings[9];
        this.moreLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with only the full-rebind bit, which every mask
        // below includes, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in setPresenter.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.tellelia.heikeng.viewmodel.ActiveListVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(com.tellelia.heikeng.viewmodel.ActiveListVModel Presenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties notification; a change to any single presenter
            // property is ignored and schedules no pass.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setActiveList((ActiveList) variable);
        }
        else if (41 == variableId) {
            setPresenter((com.tellelia.heikeng.viewmodel.ActiveListVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActiveList(ActiveList activeList) {
        this.activeList = activeList;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.tellelia.heikeng.viewmodel.ActiveListVModel Presenter) {
        // Registering before storing moves listening from the previous presenter to this one, so
        // only the current presenter dirties the binding.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter running during this pass sets fresh bits and
        // schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActiveList activeList = this.activeList;
        com.tellelia.heikeng.viewmodel.ActiveListVModel presenter = this.presenter;
        String startString = null;
        String priceString = null;
        String seatNumString = null;
        String readsString = null;
        String dicNameString = null;
        String activeListTimeLong = null;
        String activeListSeatTypeMsg = null;
        String fishNumString = null;
        int typeButtonVisibility = 0;
        int moreLayoutVisibility = 0;
        int textColor = 0;
        int startTextColor = 0;
        int readsTextColor = 0;
        int actionButtonVisibility = 0;

        // 0x7 is presenter, activeList or full rebind. Colors depend on both the presenter and the
        // item's state, so a change to either reruns them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                String activeListDicName = null;
                String activeListCityName = null;
                String activeListKaiganTime = null;
                String activeListFishPrice = null;
                String activeListSeatNum = null;
                String activeListFishNum = null;
                String activeListReads = null;
                int activeListType = 0;
                // With a null item every string stays null and type stays 0, so the non-type-1
                // layout is shown.
                if (activeList != null) {
                    activeListDicName = activeList.getDic_name();
                    activeListCityName = activeList.getCity_name();
                    activeListKaiganTime = activeList.getKaigan_time();
                    activeListTimeLong = activeList.getTime_long();
                    activeListFishPrice = activeList.getFish_price();
                    activeListSeatTypeMsg = activeList.getSeat_type_msg();
                    activeListSeatNum = activeList.getSeat_num();
                    activeListType = activeList.getType();
                    activeListFishNum = activeList.getFish_num();
                    activeListReads = activeList.getReads();
                }
                boolean typeIsOne = activeListType == 1;
                // These bits go into the local copy only, never into the field, so they leave no
                // pending binding behind.
                if (typeIsOne) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                // Each value gets a fixed prefix or suffix, e.g. fish price "30" becomes "30"
                // followed by the unit text; a null part joins as the literal text null.
                startString = activeListKaiganTime + "\u5f00\u6746";
                priceString = activeListFishPrice + "\u5143/\u65a4";
                seatNumString = "\u9650" + activeListSeatNum + "\u4eba";
                fishNumString = activeListFishNum + "\u65a4";
                readsString = "\u6d4f\u89c8\u91cf" + activeListReads;
                // city_name and dic_name are joined by a single separator character.
                dicNameString = activeListCityName + "\u00b7" + activeListDicName;
                // Type 1 shows typeButton and hides moreLayout; every other type, including a null
                // item, does the reverse.
                typeButtonVisibility = typeIsOne ? View.VISIBLE : View.GONE;
                moreLayoutVisibility = typeIsOne ? View.GONE : View.VISIBLE;
            }
            // State is 0 for a null item and is still passed to the presenter.
            int activeListState = 0;
            if (activeList != null) {
                activeListState = activeList.getState();
            }
            // colors and button visibility depend on the activity state
            if (presenter != null) {
                // Without a presenter every color stays 0, which is fully transparent, and
                // actionButton keeps 0, which is View.VISIBLE.
                textColor = presenter.getStatusColor(activeListState);
                startTextColor = presenter.getLinkColor(activeListState);
                actionButtonVisibility = presenter.getVisibility(activeListState);
                readsTextColor = presenter.getPriceColor(activeListState);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            this.startText.setTextColor(startTextColor);
            this.priceText.setTextColor(textColor);
            this.seatNumText.setTextColor(textColor);
            this.readsText.setTextColor(readsTextColor);
            this.timeLongText.setTextColor(textColor);
            this.seatTypeText.setTextColor(textColor);
            this.cityText.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
        }
        // 0x6 leaves out the presenter bit, since none of these texts or visibilities reads the
        // presenter.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startText, startString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatNumText, seatNumString);
            this.typeButton.setVisibility(typeButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readsText, readsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dicNameText, dicNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLongText, activeListTimeLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatTypeText, activeListSeatTypeMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, fishNumString);
            this.moreLayout.setVisibility(moreLayoutVisibility);
        }
    }
    // dirty flag: bit 0 presenter, bit 1 activeList, bit 2 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
