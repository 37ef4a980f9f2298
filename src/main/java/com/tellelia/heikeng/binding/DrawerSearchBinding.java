/*
 * Binds a search drawer layout to a RecordVModel. The constructor maps the inflated views, wires
 * the click listeners and schedules a full bind. Change notifications reach onFieldChange, which
 * only sets bits in dirtyFlags. executeBindings then snapshots and clears those bits and updates
 * only the views whose mask overlaps the snapshot. Two inverse listeners copy edited text back
 * into the view model, and the reset button and the three sort buttons reach onItemClick through a
 * numeric flag. setViewModel swaps the observed view model in local slot 1 and requests a rebind.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.viewmodel.RecordVModel;
import com.torverio.base.widget.DelEditText;
import androidx.lifecycle.MutableLiveData;

public class DrawerSearchBinding extends DrawerBaseBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array;
     * slots 0 to 6 are filled from tags (root, reset button, two edit texts, three sort buttons),
     * so these take 7 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.menu_layout_right, 10);
        sViewsWithIds.put(R.id.fl_clear, 11);
        sViewsWithIds.put(R.id.fl_to_search, 12);
    }

    /**
     * Copies keywordEditText's text into viewModel.setKeyword, and is ignored while viewModel
     * is null.
     */
    private androidx.databinding.InverseBindingListener keywordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getKeyword()
            String viewModelSearchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keywordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            RecordVModel viewModel = DrawerSearchBinding.this.viewModel;
            if ((viewModel) != null) {
                viewModelJavaLangObjectNull = true;
            }

            if (viewModelJavaLangObjectNull) {
                viewModel.setKeyword(viewModelSearchText);
            }
        }
    };
    /**
     * Reads priceEditText's text and hands it to viewModel.setEndDate, doing nothing while no view
     * model is set; like keywordWatcher it is attached only on a full rebind, and it reads the
     * current view model each time it fires.
     */
    private androidx.databinding.InverseBindingListener priceWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEndDate()
            String viewModelEndDate = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(priceEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            RecordVModel viewModel = DrawerSearchBinding.this.viewModel;
            if ((viewModel) != null) {
                viewModelJavaLangObjectNull = true;
            }

            if (viewModelJavaLangObjectNull) {
                viewModel.setEndDate(viewModelEndDate);
            }
        }
    };

    /**
     * Pending-change bits: 1 is the selected-type LiveData, 2 the view model itself, 4 the keyword
     * LiveData, 8 and 0x10 view-model properties 15 and 18, and 0x20 a full rebind. The initial -1
     * is replaced by 0x20 when the constructor calls invalidateAll, and every access goes through
     * synchronized(this).
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final QMUIRoundButton firstSortButton;
    private final QMUIRoundButton secondSortButton;
    private final QMUIRoundButton thirdSortButton;
    // listeners
    private final android.view.View.OnClickListener resetClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public DrawerSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, covering the tagged slots 0 to 6 and the id-mapped
        // slots 7 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }

    private DrawerSearchBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; each
        // slot is cast to the view type the base class expects, so moving a view to another slot
        // in the layout fails here with a ClassCastException.
        super(bindingComponent, root, 3
                // QMUIRoundButton resetButton
                , (QMUIRoundButton) bindings[1]
                // DrawerLayout drawerLayout
                , (DrawerLayout) bindings[7]
                // DelEditText keywordEditText
                , (DelEditText) bindings[2]
                // DelEditText priceEditText
                , (DelEditText) bindings[3]
                // TextView flClear
                , (TextView) bindings[11]
                // TextView flToSearch
                , (TextView) bindings[12]
                // LinearLayout menuLayoutRight
                , (LinearLayout) bindings[10]
                // RecyclerView recyclerView
                , (RecyclerView) bindings[9]
                // SwipeRefreshLayout refreshLayout
                , (SwipeRefreshLayout) bindings[8]
        );
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.resetButton.setTag(null);

        this.keywordEditText.setTag(null);

        this.priceEditText.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.firstSortButton = (QMUIRoundButton) bindings[4];
        this.firstSortButton.setTag(null);

        this.secondSortButton = (QMUIRoundButton) bindings[5];
        this.secondSortButton.setTag(null);

        this.thirdSortButton = (QMUIRoundButton) bindings[6];
        this.thirdSortButton.setTag(null);

        // Tags the root with this binding so the binding can be looked up from its root view.
        setRootTag(root);
        // listeners
        resetClickListener = new PositionClickListener(this, 1);
        thirdClickListener = new PositionClickListener(this, 4);
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 3);
        // Starts with a full rebind so every view is filled on the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x20, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the id of the viewModel variable
        if (41 == variableId) {
            setViewModel((RecordVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed because 0x20 is part of every mask in executeBindings, so
            // a full rebind already covers the narrower bits.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the selected-type LiveData and id 2 the keyword LiveData, both registered
        // in executeBindings; id 1 is the view model registered in setViewModel. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSortIndex((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModel((RecordVModel) object, fieldId);
            case 2:
                return onChangeKeyword((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSortIndex(MutableLiveData<Integer> SortIndex, int fieldId) {
        // Only field id 0, the id a LiveData change arrives with, marks the sort colours dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(RecordVModel ViewModel, int fieldId) {
        // Field 0 is a whole-object change. Property 15 refreshes the keyword text (mask 0x2a) and
        // 18 the price text (mask 0x32); any other property id is ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeKeyword(MutableLiveData<String> Keyword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(RecordVModel ViewModel) {
        // Moves observation in slot 1 from the old view model to the new one. Bit 2 is in every
        // value mask in executeBindings, so every view-model value is re-read.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecordVModel viewModel = this.viewModel;
        int firstSortColor = 0;
        int secondSortColor;
        int thirdSortColor;
        String viewModelKeyword;
        String viewModelEndDate;
        String keywordDataValue;
        android.text.TextWatcher textWatcher;
        // 0x3f covers every input bit; when none is set, all values fall back to null or 0 and no
        // view below is touched.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // The sort colours depend on the selected-type LiveData, the view model and a full
            // rebind.
            long sortDirty = dirtyFlags & 0x23L;
            if (sortDirty != 0L) {
                LiveData viewModelSelectedType;
                if (viewModel != null) {
                    viewModelSelectedType = viewModel.getSelectedType();
                } else {
                    viewModelSelectedType = null;
                }
                // Re-registering on each pass follows whatever LiveData the current view model
                // returns, and stops observing when there is none.
                updateLiveDataRegistration(0, viewModelSelectedType);
                // safeUnbox turns a null value into 0, so with no view model or no value yet the
                // first sort button counts as selected.
                int viewModelSelectedTypeValue = ViewDataBinding.safeUnbox(viewModelSelectedType != null ? (Integer) viewModelSelectedType.getValue() : null);
                boolean viewModelSelectedTypeValue1 = viewModelSelectedTypeValue == 1;
                boolean viewModelSelectedTypeValue0 = viewModelSelectedTypeValue == 0;
                boolean viewModelSelectedTypeValue2 = viewModelSelectedTypeValue == 2;
                if (sortDirty != 0L) {
                    dirtyFlags |= viewModelSelectedTypeValue1 ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= viewModelSelectedTypeValue0 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    dirtyFlags |= viewModelSelectedTypeValue2 ? 0x80L : 0x40L;
                }
                // the selected sort button gets the "on" colour, the others the "off" colour
                secondSortColor = viewModelSelectedTypeValue1 ? ViewDataBinding.getColorFromResource(secondSortButton, R.color.but_sort_on)
                        : ViewDataBinding.getColorFromResource(secondSortButton, R.color.but_sort_off);
                // Example: a selected type of 1 gives the second button but_sort_on and the first
                // and third but_sort_off; a value outside 0 to 2 leaves all three off.
                firstSortColor = viewModelSelectedTypeValue0 ? ViewDataBinding.getColorFromResource(firstSortButton, R.color.but_sort_on)
                        : ViewDataBinding.getColorFromResource(firstSortButton, R.color.but_sort_off);
                thirdSortColor = viewModelSelectedTypeValue2 ? ViewDataBinding.getColorFromResource(thirdSortButton, R.color.but_sort_on)
                        : ViewDataBinding.getColorFromResource(thirdSortButton, R.color.but_sort_off);
            } else {
                secondSortColor = 0;
                thirdSortColor = 0;
            }
            // The keyword text is re-read only on a view-model swap, on property 15 or on a full
            // rebind.
            viewModelKeyword = (dirtyFlags & 0x2aL) != 0L && viewModel != null ? viewModel.getKeyword() : null;
            if ((dirtyFlags & 0x26L) != 0L) {
                LiveData viewModelKeywordData;
                if (viewModel != null) {
                    viewModelKeywordData = viewModel.getKeywordData();
                } else {
                    viewModelKeywordData = null;
                }
                // Local id 2 follows the keyword LiveData, whose value becomes the reset button's
                // text under mask 0x26.
                updateLiveDataRegistration(2, viewModelKeywordData);
                if (viewModelKeywordData != null) {
                    keywordDataValue = (String) viewModelKeywordData.getValue();
                } else {
                    keywordDataValue = null;
                }
            } else {
                keywordDataValue = null;
            }
            // The view model's TextWatcher is fetched only when the view model itself changes or
            // on a full rebind.
            textWatcher = (dirtyFlags & 0x22L) != 0L && viewModel != null ? viewModel.getTextWatcher() : null;
            viewModelEndDate = (dirtyFlags & 0x32L) != 0L && viewModel != null ? viewModel.getEndDate() : null;
        } else {
            thirdSortColor = 0;
            secondSortColor = 0;
            viewModelEndDate = null;
            viewModelKeyword = null;
            keywordDataValue = null;
            textWatcher = null;
        }
        // The click listeners and inverse watchers are attached only on a full rebind; later
        // view-model swaps reuse them because they read this.viewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.resetButton.setOnClickListener(resetClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordEditText, null, null, null, keywordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEditText, null, null, null, priceWatcher);
            this.firstSortButton.setOnClickListener(firstClickListener);
            this.secondSortButton.setOnClickListener(secondClickListener);
            this.thirdSortButton.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetButton, keywordDataValue);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordEditText, viewModelKeyword);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // The same TextWatcher is added to both edit texts on every view-model change and
            // every full rebind.
            this.keywordEditText.addTextChangedListener(textWatcher);
            this.priceEditText.addTextChangedListener(textWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceEditText, viewModelEndDate);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // When this mask is set, the colours were computed in the sortDirty branch, which
            // tests the same 0x23 bits, so the zero defaults never reach the buttons.
            RoundButtonBindingAdapter.setBgColor(this.firstSortButton, firstSortColor);
            RoundButtonBindingAdapter.setBgColor(this.secondSortButton, secondSortColor);
            RoundButtonBindingAdapter.setBgColor(this.thirdSortButton, thirdSortColor);
        }
    }

    @Override
    public final void onItemClick(int flag, android.view.View view) {
        // Reads the field once so each case works on one reference; a click while no view model is
        // set does nothing.
        RecordVModel viewModel = this.viewModel;
        switch (flag) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openChoseMove();
                }
                break;
            }
            // Flags 2 to 4 select sort types 0 to 2, the values executeBindings compares when it
            // picks each button's colour.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectType(0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectType(1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectType(2);
                }
                break;
            }
        }
    }
}
