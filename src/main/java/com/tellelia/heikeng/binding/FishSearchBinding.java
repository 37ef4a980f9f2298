/*
 * Binds a layout to a PersonnelVModel. It observes the model as local field 4 and eleven of its
 * LiveData values as fields 0–3 and 5–11, then writes visibilities, texts, icons and button colors
 * into the views. Each observed field owns one bit of dirtyFlags. setViewModel and onFieldChange
 * set those bits, and executeBindings takes and clears them, recomputes only the values whose mask
 * overlaps them, and applies them under the same masks. Edits flow back through searchTextWatcher
 * into the model, and the two sort buttons call onItemClick to set a page number. Until a model is
 * set, views get default visibilities, zero icons and colors, and null texts.
 */
package com.tellelia.heikeng.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.CountData;
import com.tellelia.heikeng.viewmodel.PersonnelVModel;
import com.wang.avi.AVLoadingIndicatorView;
import com.torverio.base.widget.DelEditText;

/**
 * Implements ItemClickCallback so the two PositionClickListener instances built in the constructor
 * can route clicks back to onItemClick along with their fixed position.
 */
public class FishSearchBinding extends ActivityPersonnelBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Sends views that carry no binding expression to slots 15–28 of the bindings array. Slots
        // 0–14 hold the bound views, and the constructor casts each slot to its view type.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_back, 15);
        viewsWithIds.put(R.id.tv_search, 16);
        viewsWithIds.put(R.id.drawer_layout, 17);
        viewsWithIds.put(R.id.ll_one, 18);
        viewsWithIds.put(R.id.ll_two, 19);
        viewsWithIds.put(R.id.refresh_layout, 20);
        viewsWithIds.put(R.id.recycler_view, 21);
        viewsWithIds.put(R.id.menu_layout_right, 22);
        viewsWithIds.put(R.id.ll_chose_sort, 23);
        viewsWithIds.put(R.id.fl_export, 24);
        viewsWithIds.put(R.id.fl_to_search, 25);
        viewsWithIds.put(R.id.but_reserve, 26);
        viewsWithIds.put(R.id.avi, 27);
        viewsWithIds.put(R.id.tv_number, 28);
    }

    /**
     * Built once in the constructor with positions 1 and 2, and attached to btnSortOn and
     * btnSortOff only during a full rebind.
     */
    private final View.OnClickListener sortClickListener1;
    private final View.OnClickListener sortClickListener2;
    private final TextView tvSortName;
    private final LinearLayout llEmptyState;
    private final TextView tvFishNum;
    private final ImageView imgSortA;
    private final ImageView imgSortB;
    private final TextView tvSearchText;
    private final QMUIRoundButton btnSortOn;
    private final QMUIRoundButton btnSortOff;
    private final LinearLayout llSortChoose;
    // two-way binding: pushes the edited text back into the view model
    private InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change in searchEdit and forwards the current text. If no view
            // model is set yet, the edit is dropped.
            String searchText = TextViewBindingAdapter.getTextString(searchEdit);
            PersonnelVModel viewModel1 = viewModel;
            boolean viewModelNotNull1 = viewModel1 != null;
            if (viewModelNotNull1) {
                viewModel1.setSeatIdAndNotify(searchText);
            }
        }
    };

    // one bit per observed field; 0x2000 requests a full rebind
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FishSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 29 view slots with no included layouts and hands the array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includedLayouts, viewsWithIds));
    }

    private FishSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields, matching slots 0–11 in onFieldChange. The
        // views are passed in the order the superclass constructor expects.
        super(bindingComponent, root, 12
                , (AVLoadingIndicatorView) bindings[27]
                , (QMUIRoundButton) bindings[10]
                , (QMUIRoundButton) bindings[26]
                , (QMUIRoundButton) bindings[11]
                , (QMUIRoundButton) bindings[12]
                , (DrawerLayout) bindings[17]
                , (DelEditText) bindings[5]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[0]
                , (QMUILinearLayout) bindings[14]
                , (QMUIRoundLinearLayout) bindings[23]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[22]
                , (RecyclerView) bindings[21]
                , (SwipeRefreshLayout) bindings[20]
                , (TextView) bindings[28]
                , (TextView) bindings[16]
        );

        // Clears the tag that mapBindings used to locate each bound view.
        this.buttonOne.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.searchEdit.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.tvSortName = (TextView) bindings[1];
        this.tvSortName.setTag(null);
        this.llEmptyState = (LinearLayout) bindings[13];
        this.llEmptyState.setTag(null);
        this.tvFishNum = (TextView) bindings[2];
        this.tvFishNum.setTag(null);
        this.imgSortA = (ImageView) bindings[3];
        this.imgSortA.setTag(null);
        this.imgSortB = (ImageView) bindings[4];
        this.imgSortB.setTag(null);
        this.tvSearchText = (TextView) bindings[6];
        this.tvSearchText.setTag(null);
        this.btnSortOn = (QMUIRoundButton) bindings[7];
        this.btnSortOn.setTag(null);
        this.btnSortOff = (QMUIRoundButton) bindings[8];
        this.btnSortOff.setTag(null);
        this.llSortChoose = (LinearLayout) bindings[9];
        this.llSortChoose.setTag(null);
        setRootTag(root);
        // listeners
        this.sortClickListener1 = new PositionClickListener(this, 1);
        this.sortClickListener2 = new PositionClickListener(this, 2);
        // Sets only the full-rebind bit and schedules the first executeBindings, which also
        // attaches the text watcher and the click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 41 and casts the value to PersonnelVModel. Any other id returns
        // false so the caller knows the variable was not consumed.
        if (41 == variableId) {
            setViewModel((PersonnelVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2000 alone is enough because every mask in
            // executeBindings includes it, so bits already pending are covered.
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull3 = false;
        switch (position) {
            case 1: {
                PersonnelVModel viewModel1 = this.viewModel;
                viewModelNotNull2 = viewModel1 != null;
                if (viewModelNotNull2) {
                    viewModel1.setPageNum(0);
                }
                break;
            }
            case 2: {
                PersonnelVModel viewModel2 = this.viewModel;
                viewModelNotNull3 = viewModel2 != null;
                if (viewModelNotNull3) {
                    viewModel2.setPageNum(1);
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable PersonnelVModel viewModel) {
        // Observes the new model as local field 4, so its property changes reach
        // onChangeViewModel.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every value mask of executeBindings. A new model therefore recomputes
            // every derived value and re-registers each LiveData slot against the new model's
            // instances.
            dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies the pending bits and resets them under the lock. A change that arrives while
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PersonnelVModel viewModel = this.viewModel;
        // These defaults remain when there is no model or no value. A visibility of 0 equals
        // View.VISIBLE, icons and colors pass on as 0, and texts stay null.
        int stateVisibility = 0;
        String seatTitle = null;
        String fishNum = null;
        int emptyVisibility = 0;
        int expandReserveIcon = 0;
        String seatId = null;
        String totalNum = null;
        int sortOnColor = 0;
        int refreshSelectIcon = 0;
        int sortChooseVisibility = 0;
        int orderNoteVisibility = 0;
        int settledVisibility = 0;
        int sortOffColor = 0;

        // 0x3fff spans bits 0–13, which is every field bit plus the full-rebind bit.
        if ((dirtyFlags & 0x3fffL) != 0L) {

            // Mask 0x2051 covers the full rebind, the model, status (bit 64) and settle (bit 1).
            // If only settleLive changed, the flags are 1, which enters here and passes the inner
            // 0x2011 test. If only statusLive changed, the flags are 64, which enters here but
            // skips the inner test, so only buttonThree is updated.
            if ((dirtyFlags & 0x2051L) != 0L) {
                LiveData<Integer> settleLive = null;
                LiveData<Integer> statusLive = null;
                if (viewModel != null) {
                    settleLive = viewModel.getSettleLive();
                    statusLive = viewModel.getStatusLive();
                }
                // Re-registering slots 0 and 6 on every pass makes the observed sources follow
                // whichever LiveData the current model returns.
                updateLiveDataRegistration(0, settleLive);
                updateLiveDataRegistration(6, statusLive);
                Integer settleValue = settleLive != null ? settleLive.getValue() : null;
                Integer statusValue = statusLive != null ? statusLive.getValue() : null;
                // A missing value unboxes to 0, which counts as not settled.
                int settle = ViewDataBinding.safeUnbox(settleValue);
                int status = ViewDataBinding.safeUnbox(statusValue);
                if ((dirtyFlags & 0x2011L) != 0L) {
                    // Settled means exactly 1. In that case llSortChoose is hidden while
                    // buttonFour and contentLayout are shown. Any other value, including a missing
                    // one, reverses this.
                    boolean settled = settle == 1;
                    if (settled) {
                        dirtyFlags |= 0x8000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x40000L;
                    }
                    sortChooseVisibility = settled ? View.GONE : View.VISIBLE;
                    settledVisibility = settled ? View.VISIBLE : View.GONE;
                }
                // Recomputed whenever status, settle or the model changes. With no model,
                // buttonThree stays VISIBLE.
                stateVisibility = viewModel != null ? viewModel.visibilityForState(status, settle) : 0;
            }

            if ((dirtyFlags & 0x2012L) != 0L) {
                LiveData<Integer> pageNumLive = null;
                if (viewModel != null) {
                    pageNumLive = viewModel.getPageNumLive();
                }
                updateLiveDataRegistration(1, pageNumLive);
                // A missing page number reads as 0.
                int pageNum = ViewDataBinding.safeUnbox(pageNumLive != null ? pageNumLive.getValue() : null);
                boolean pageNumIsOne = pageNum == 1;
                boolean pageNumIsZero = pageNum == 0;
                if ((dirtyFlags & 0x2012L) != 0L) {
                    dirtyFlags |= pageNumIsOne ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x2012L) != 0L) {
                    dirtyFlags |= pageNumIsZero ? 0x200000L : 0x100000L;
                }
                // A button gets the but_sort_on color only when the page matches its own: page 0
                // lights btnSortOn and page 1 lights btnSortOff. Any other value, such as 2,
                // leaves both buttons with but_sort_off.
                if (pageNumIsOne) {
                    sortOffColor = getColorFromResource(this.btnSortOff, R.color.but_sort_on);
                } else {
                    sortOffColor = getColorFromResource(this.btnSortOff, R.color.but_sort_off);
                }
                if (pageNumIsZero) {
                    sortOnColor = getColorFromResource(this.btnSortOn, R.color.but_sort_on);
                } else {
                    sortOnColor = getColorFromResource(this.btnSortOn, R.color.but_sort_off);
                }
            }

            if ((dirtyFlags & 0x2014L) != 0L) {
                LiveData<String> seatTitleLive = null;
                if (viewModel != null) {
                    seatTitleLive = viewModel.getSeatTitleLive();
                }
                // Slot 2 with bit 4, and its text goes to tvSearchText.
                updateLiveDataRegistration(2, seatTitleLive);
                if (seatTitleLive != null) {
                    seatTitle = seatTitleLive.getValue();
                }
            }

            if ((dirtyFlags & 0x2018L) != 0L) {
                LiveData<CountData> countLive = null;
                if (viewModel != null) {
                    countLive = viewModel.getCountLive();
                }
                updateLiveDataRegistration(3, countLive);
                CountData count = null;
                if (countLive != null) {
                    count = countLive.getValue();
                }
                // fishNum stays null, which clears tvFishNum, when either the LiveData or its
                // CountData value is missing.
                if (count != null) {
                    fishNum = count.getFish_num();
                }
            }

            if ((dirtyFlags & 0x2030L) != 0L) {
                LiveData<Boolean> emptyLive = null;
                if (viewModel != null) {
                    emptyLive = viewModel.getEmptyLive();
                }
                updateLiveDataRegistration(5, emptyLive);
                boolean empty = ViewDataBinding.safeUnbox(emptyLive != null ? emptyLive.getValue() : null);
                if ((dirtyFlags & 0x2030L) != 0L) {
                    dirtyFlags |= empty ? 0x20000L : 0x10000L;
                }
                emptyVisibility = empty ? View.VISIBLE : View.GONE;
            }

            // Mask 0x2190 covers expand (bit 128) and reserve (bit 256). Missing values read as
            // false, the model maps the pair to an icon resource, and the icon stays 0 without a
            // model.
            if ((dirtyFlags & 0x2190L) != 0L) {
                LiveData<Boolean> expandLive = null;
                LiveData<Boolean> reserveLive = null;
                if (viewModel != null) {
                    expandLive = viewModel.getExpandLive();
                    reserveLive = viewModel.getReserveLive();
                }
                updateLiveDataRegistration(7, expandLive);
                updateLiveDataRegistration(8, reserveLive);
                Boolean expandValue = expandLive != null ? expandLive.getValue() : null;
                Boolean reserveValue = reserveLive != null ? reserveLive.getValue() : null;
                boolean expand = ViewDataBinding.safeUnbox(expandValue);
                boolean reserve = ViewDataBinding.safeUnbox(reserveValue);
                if (viewModel != null) {
                    expandReserveIcon = viewModel.seatIcon(expand, reserve);
                }
            }

            // Follows the same pattern for refresh (bit 512) and seat selection (bit 1024),
            // producing the icon for imgSortA.
            if ((dirtyFlags & 0x2610L) != 0L) {
                LiveData<Boolean> refreshLive = null;
                LiveData<Boolean> seatSelectLive = null;
                if (viewModel != null) {
                    refreshLive = viewModel.getRefreshLive();
                    seatSelectLive = viewModel.getSeatSelectLive();
                }
                updateLiveDataRegistration(9, refreshLive);
                updateLiveDataRegistration(10, seatSelectLive);
                Boolean refreshValue = refreshLive != null ? refreshLive.getValue() : null;
                Boolean seatSelectValue = seatSelectLive != null ? seatSelectLive.getValue() : null;
                boolean refresh = ViewDataBinding.safeUnbox(refreshValue);
                boolean seatSelect = ViewDataBinding.safeUnbox(seatSelectValue);
                if (viewModel != null) {
                    refreshSelectIcon = viewModel.seatIcon(refresh, seatSelect);
                }
            }

            // The seat id is read directly and not observed as LiveData. It is refreshed only on a
            // full rebind, a new model, or the model's property 15 (bit 4096).
            if ((dirtyFlags & 0x3010L) != 0L && viewModel != null) {
                seatId = viewModel.getSeatId();
            }

            // Mask 0x2810 covers totalNumLive (bit 2048), whose text ends up in tvSortName.
            if ((dirtyFlags & 0x2810L) != 0L) {
                LiveData<String> totalNumLive = null;
                if (viewModel != null) {
                    totalNumLive = viewModel.getTotalNumLive();
                }
                updateLiveDataRegistration(11, totalNumLive);
                if (totalNumLive != null) {
                    totalNum = totalNumLive.getValue();
                }
            }

            // orderNote is not observed, so buttonOne's visibility changes only when the model is
            // set or all bindings are invalidated.
            if ((dirtyFlags & 0x2010L) != 0L) {
                String orderNote = viewModel != null ? viewModel.getOrderNote() : null;
                if (viewModel != null) {
                    orderNoteVisibility = viewModel.seatVisibility(orderNote);
                }
            }
        }

        // From here on, each view is written under the same mask as its computation, so a view is
        // touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x2010L) != 0L) {
            this.buttonOne.setVisibility(orderNoteVisibility);
        }
        if ((dirtyFlags & 0x2051L) != 0L) {
            this.buttonThree.setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0L) {
            this.buttonFour.setVisibility(settledVisibility);
            this.contentLayout.setVisibility(settledVisibility);
            this.llSortChoose.setVisibility(sortChooseVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(this.searchEdit, seatId);
        }
        // Only a full rebind reaches this step. The text watcher and both click listeners are
        // therefore attached after the constructor or invalidateAll, not on every field change.
        if ((dirtyFlags & 0x2000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.searchTextWatcher);
            this.btnSortOn.setOnClickListener(this.sortClickListener1);
            this.btnSortOff.setOnClickListener(this.sortClickListener2);
        }
        if ((dirtyFlags & 0x2810L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSortName, totalNum);
        }
        if ((dirtyFlags & 0x2030L) != 0L) {
            this.llEmptyState.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x2018L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFishNum, fishNum);
        }
        if ((dirtyFlags & 0x2610L) != 0L) {
            ImageBindingAdapter.setImageRes(this.imgSortA, refreshSelectIcon);
        }
        if ((dirtyFlags & 0x2190L) != 0L) {
            ImageBindingAdapter.setImageRes(this.imgSortB, expandReserveIcon);
        }
        if ((dirtyFlags & 0x2014L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSearchText, seatTitle);
        }
        if ((dirtyFlags & 0x2012L) != 0L) {
            // Both buttons are written together because one page change can flip the color of
            // each.
            RoundButtonBindingAdapter.setBgColor(this.btnSortOn, sortOnColor);
            RoundButtonBindingAdapter.setBgColor(this.btnSortOff, sortOffColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit left by invalidateAll, means
            // executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index is the slot each source was registered under in setViewModel and
        // executeBindings. Returning true asks the framework to schedule a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeSortTypeLive((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeSortOrderLive((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeSeatTitleLive((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeCountLive((MutableLiveData<CountData>) object, fieldId);
            case 4:
                return onChangeViewModel((PersonnelVModel) object, fieldId);
            case 5:
                return onChangeEmptyLive((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeStatusLive((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeExpandLive((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeReserveLive((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeRefreshLive((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeSeatSelectLive((MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onChangeTotalNumLive((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSortTypeLive(MutableLiveData<Integer> SortTypeLive, int fieldId) {
        // Slot 0 holds the settle LiveData. Only fieldId 0 marks bit 1, and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortOrderLive(MutableLiveData<Integer> SortOrderLive, int fieldId) {
        // Slot 1 holds pageNumLive, and bit 2 feeds the sort-button colors.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeatTitleLive(MutableLiveData<String> SeatTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountLive(MutableLiveData<CountData> CountLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PersonnelVModel ViewModel, int fieldId) {
        // fieldId 0 sets bit 16, which every value mask contains, so a whole-model change
        // recomputes all derived values.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 15) {
            // bindable property 15 only affects the seat id text
            synchronized (this) {
                dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLive(MutableLiveData<Boolean> EmptyLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusLive(MutableLiveData<Integer> StatusLive, int fieldId) {
        // Slot 6 holds statusLive. Bit 64 reaches only the state-visibility step and not the
        // settled visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpandLive(MutableLiveData<Boolean> ExpandLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReserveLive(MutableLiveData<Boolean> ReserveLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshLive(MutableLiveData<Boolean> RefreshLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeatSelectLive(MutableLiveData<Boolean> SeatSelectLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalNumLive(MutableLiveData<String> TotalNumLive, int fieldId) {
        // Slot 11 holds totalNumLive, and bit 2048 rewrites tvSortName.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }
}
