/*
 * Binds a layout to a SignUpViewModel. It holds 22 mapped view slots, observes the view model and
 * eight LiveData values the view model returns, and turns them into text, images, drawables and
 * visibility on those views. Each observed source owns one bit of mDirtyFlags: a change handler
 * sets the bit, requestRebind schedules a pass, and executeBindings takes and clears the bits,
 * recomputes only the values whose masks match and then calls only the matching setters. Two edit
 * texts write user input back into the view model through inverse listeners, and two image views
 * route clicks through PositionClickListener into onItemClick. Until setViewModel receives a view
 * model, passes read no data from it, and edits and clicks reach nothing.
 */
package com.tellelia.heikeng.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.viewmodel.SignUpViewModel;
import com.torverio.base.widget.DelEditText;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;

public class ActiveDetailBinding extends ActivitySignUpBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // but_add is the only view located by id, at slot 21. mapBindings finds the other slots
        // from the layout itself, without an id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.but_add, 21);
    }
    // views
    @NonNull
    private final QMUIRadiusImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final QMUIRoundLinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final QMUIRadiusImageView mboundView6;
    @NonNull
    private final QMUIRadiusImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final DelEditText mboundView9;
    // variables
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 and mCallback3 are created in the constructor and set on mboundView14 and
     * mboundView17 during the first full pass. They report source ids 1 and 2 to onItemClick.
     */
    @NonNull
    private final View.OnClickListener mCallback3;
    // listeners
    private InverseBindingListener frontMoneyWatcher = new InverseBindingListener() {
        // Runs on each text change of etFrontMoney once the full pass has attached it, and copies
        // the current text into the view model. Edits made while no view model is set are dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.frontMoney
            String frontMoneyGet = TextViewBindingAdapter.getTextString(etFrontMoney);
            // mViewModel is read once into a local, so the null check and the call see the same
            // reference.
            SignUpViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setFrontMoney(frontMoneyGet);
            }
        }
    };
    private InverseBindingListener searchWatcher = new InverseBindingListener() {
        // Same two-way path, from mboundView9 into setSearchText. It is attached in the same
        // full-pass step as frontMoneyWatcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText
            String searchTextGet = TextViewBindingAdapter.getTextString(mboundView9);
            SignUpViewModel viewModel = mViewModel;

            if (viewModel != null) {
                viewModel.setSearchText(searchTextGet);
            }
        }
    };
    /**
     * One bit per source: 0x1 user, 0x2 view model, 0x4 activeList, 0x8 isExpanded, 0x10 name,
     * 0x20 isSwitchOn, 0x40 title, 0x80 isVisible, 0x100 summary, 0x200 searchText, 0x400
     * frontMoney and 0x800 full rebind. The field starts with all bits set until the constructor's
     * invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public ActiveDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 22 slots, indexes 0 to 21, from the root before delegating to the private
        // constructor that stores them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActiveDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local field ids, matching ids 0 to 8 in onFieldChange. Slots 21,
        // 10, 0, 18 and 12 go to the base class's view fields in that order.
        super(bindingComponent, root, 9
            , (QMUIRoundButton) bindings[21]
            , (DelEditText) bindings[10]
            , (LinearLayout) bindings[0]
            , (QMUIRoundLinearLayout) bindings[18]
            , (QMUIRoundLinearLayout) bindings[12]
            );
        // The tag values are only needed while mapBindings locates views, so each held view has
        // its tag reset to null.
        this.etFrontMoney.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutExtra.setTag(null);
        this.layoutSeatType.setTag(null);
        this.mboundView1 = (QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (QMUIRoundLinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (QMUIRadiusImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (QMUIRadiusImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (DelEditText) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links this binding to root. It runs after all views are held and before
        // invalidateAll schedules the first pass.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // The callbacks must exist before invalidateAll, because the first full pass (bit 0x800)
        // is where they are attached to the two image views.
        mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x800. Every setter mask in executeBindings contains that bit,
     * so the next pass recomputes and applies every value, listeners included.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit waits for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 41 is accepted, and it is routed to setViewModel. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new view model as local field 1 and sets bit 0x2, which every compute mask
     * contains, so the next pass re-reads every LiveData and getter from it. Property 41 is then
     * notified and a pass is scheduled.
     */
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered source by local field id: 0 user, 1 view model, 2
     * activeList, 3 isExpanded, 4 name, 5 isSwitchOn, 6 title, 7 isVisible, 8 summary. Returning
     * true makes the base class request a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((MutableLiveData<User>) object, fieldId);
            case 1 :
                return onChangeViewModel((SignUpViewModel) object, fieldId);
            case 2 :
                return onChangeActiveList((MutableLiveData<ActiveList>) object, fieldId);
            case 3 :
                return onChangeIsExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeName((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeIsSwitchOn((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeIsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeSummary((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the other single-LiveData handlers below share one pattern: on BR._all they
     * set the source's own bit (0x1 here) and return true, and any other field id returns false
     * without a rebind.
     */
    private boolean onChangeUser(MutableLiveData<User> ViewModelUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The view model reports single properties as well as BR._all. Field 18 sets 0x200 and field
     * 26 sets 0x400, so each redoes only its own edit-text block, while BR._all sets 0x2 and
     * recomputes everything read from the view model.
     */
    private boolean onChangeViewModel(SignUpViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // searchText
            case 18: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // frontMoney
            case 26: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActiveList(MutableLiveData<ActiveList> ViewModelActiveList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsExpanded(MutableLiveData<Boolean> ViewModelIsExpanded, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(MutableLiveData<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsSwitchOn(MutableLiveData<Boolean> ViewModelIsSwitchOn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsVisible(MutableLiveData<Boolean> ViewModelIsVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSummary(MutableLiveData<String> ViewModelSummary, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock. A change arriving during this pass
     * therefore sets fresh bits and schedules another pass instead of being lost. Values whose
     * masks match are computed first, then the setters whose masks match are applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        SignUpViewModel viewModel = mViewModel;
        String activeListImage;
        int expandedVisibility;
        String searchText;
        String activeListAddress;
        String activeListName;
        String userAvatar;
        String summary;
        String name;
        String fishNumText;
        String frontMoneyText;
        String frontMoney;
        int seatTypeVisibility;
        String activeListKaiganTime;
        int frontMoneyVisibility;
        int isVisibleVisibility;
        Drawable switchDrawable;
        String title;
        Drawable expandDrawable;
        int collapsedVisibility;

        // 0xfff covers all twelve source bits. When none is set, every local takes a default and
        // each setter mask below fails.
        if ((dirtyFlags & 0xfffL) != 0L) {
                // Mask 0x803 means full rebind, view model or user. Re-registering local id 0
                // keeps the observer on whichever user LiveData the current view model returns.
                if ((dirtyFlags & 0x803L) != 0L) {
                        LiveData viewModelUser;
                        if (viewModel != null) {
                            // read viewModel.user
                            viewModelUser = viewModel.getUser();
                        } else {
                            viewModelUser = null;
                        }
                        updateLiveDataRegistration(0, viewModelUser);
                        User userGet;
                        if (viewModelUser != null) {
                            userGet = (User) viewModelUser.getValue();
                        } else {
                            userGet = null;
                        }
                        // Without a user value, the avatar URL is null and loadImage receives
                        // null.
                        if (userGet != null) {
                            userAvatar = userGet.avatar();
                        } else {
                            userAvatar = null;
                        }
                } else {
                        userAvatar = null;
                }

                // Mask 0x806 means full rebind, view model or activeList. All list fields are read
                // together, so any list change redoes the whole group of list-driven views.
                if ((dirtyFlags & 0x806L) != 0L) {
                        LiveData viewModelActiveList;
                        if (viewModel != null) {
                            // read viewModel.activeList
                            viewModelActiveList = viewModel.getActiveListLive();
                        } else {
                            viewModelActiveList = null;
                        }
                        // Local id 2 now follows the current view model's activeList LiveData, and
                        // a new value sets bit 0x4.
                        updateLiveDataRegistration(2, viewModelActiveList);
                        ActiveList activeListGet;
                        if (viewModelActiveList != null) {
                            activeListGet = (ActiveList) viewModelActiveList.getValue();
                        } else {
                            activeListGet = null;
                        }
                        String activeListFrontMoney;
                        String activeListSeatType;
                        String activeListFishNum;
                        ArrayList<String> activeListImages;
                        if (activeListGet != null) {
                            activeListFrontMoney = activeListGet.getFront_money();
                            activeListKaiganTime = activeListGet.getKaigan_time();
                            activeListFishNum = activeListGet.getFish_num();
                            activeListAddress = activeListGet.getFishpond_address();
                            activeListImages = activeListGet.getImages();
                            activeListName = activeListGet.getName();
                            activeListSeatType = activeListGet.getSeat_type();
                        } else {
                            activeListSeatType = null;
                            activeListFishNum = null;
                            activeListKaiganTime = null;
                            activeListFrontMoney = null;
                            activeListImages = null;
                            activeListAddress = null;
                            activeListName = null;
                        }
                        // The visibility rules live in the view model. With no view model, both
                        // front-money and seat-type visibility stay 0 (View.VISIBLE).
                        if (viewModel != null) {
                            frontMoneyVisibility = viewModel.getFrontMoneyVisibility(activeListFrontMoney);
                            seatTypeVisibility = viewModel.getSeatTypeVisibility(activeListSeatType);
                        } else {
                            seatTypeVisibility = 0;
                            frontMoneyVisibility = 0;
                        }
                        // The display strings are plain concatenations of fixed prefixes or
                        // suffixes with the list's raw strings.
                        frontMoneyText = "\uffe5" + activeListFrontMoney;
                        String fishNumPrefix = "\u653e\u9c7c" + activeListFishNum;
                        // Only the first image is shown. getFromList returns null when the list
                        // has no element at index 0.
                        activeListImage = activeListImages != null ? ViewDataBinding.getFromList(activeListImages, 0) : null;
                        fishNumText = fishNumPrefix + "\u65a4";
                } else {
                        seatTypeVisibility = 0;
                        frontMoneyVisibility = 0;
                        fishNumText = null;
                        activeListKaiganTime = null;
                        frontMoneyText = null;
                        activeListImage = null;
                        activeListAddress = null;
                        activeListName = null;
                }

                // searchText is a plain getter, not a LiveData, so it is re-read only for bit
                // 0x200, 0x2 or 0x800.
                if ((dirtyFlags & 0xa02L) != 0L && viewModel != null) {
                        // read viewModel.searchText
                        searchText = viewModel.getSearchText();
                } else {
                        searchText = null;
                }

                // Mask 0x80a means full rebind, view model or isExpanded, with the LiveData
                // registered under local id 3.
                long expandedFlags = dirtyFlags & 0x80aL;
                if (expandedFlags != 0L) {
                        LiveData viewModelIsExpanded;
                        if (viewModel != null) {
                            // read viewModel.isExpanded
                            viewModelIsExpanded = viewModel.getIsExpanded();
                        } else {
                            viewModelIsExpanded = null;
                        }
                        updateLiveDataRegistration(3, viewModelIsExpanded);
                        // safeUnbox turns a missing value into false, so a null or unset
                        // isExpanded produces the collapsed state.
                        boolean isExpandedGet = ViewDataBinding.safeUnbox(viewModelIsExpanded != null ? (Boolean) viewModelIsExpanded.getValue() : null);
                        if (expandedFlags != 0L) {
                            if (isExpandedGet) {
                                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L | 0x80000L;
                            }
                            else {
                                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L | 0x40000L;
                            }
                        }
                        // Example: isExpanded true gives collapsedVisibility 8 (View.GONE) and
                        // expandedVisibility 0 (View.VISIBLE). mboundView11 and mboundView7 then
                        // show, while mboundView6 and mboundView8 hide.
                        if (isExpandedGet) {
                                collapsedVisibility = 8;
                        }
                        else {
                                collapsedVisibility = 0;
                        }
                        if (isExpandedGet) {
                                expandedVisibility = 0;
                        }
                        else {
                                expandedVisibility = 8;
                        }
                        if (isExpandedGet) {
                                // The expand toggle uses the same on/off drawables as the switch
                                // image, chosen here by the expanded state.
                                expandDrawable = AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.hk_swith_on);
                        }
                        else {
                                expandDrawable = AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.hk_swith_off);
                        }
                } else {
                        expandDrawable = null;
                        collapsedVisibility = 0;
                        expandedVisibility = 0;
                }

                // Mask 0x812 means full rebind, view model or the name LiveData under local id 4,
                // which feeds mboundView19.
                if ((dirtyFlags & 0x812L) != 0L) {
                        LiveData viewModelName;
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        } else {
                            viewModelName = null;
                        }
                        updateLiveDataRegistration(4, viewModelName);
                        if (viewModelName != null) {
                            name = (String) viewModelName.getValue();
                        } else {
                            name = null;
                        }
                } else {
                        name = null;
                }

                // frontMoney is a plain getter like searchText and is re-read only for bit 0x400,
                // 0x2 or 0x800.
                if ((dirtyFlags & 0xc02L) != 0L && viewModel != null) {
                        // read viewModel.frontMoney
                        frontMoney = viewModel.getFrontMoney();
                } else {
                        frontMoney = null;
                }

                // Mask 0x822 handles isSwitchOn the same way as isExpanded. A missing value counts
                // as false and selects hk_swith_off for mboundView17.
                long switchFlags = dirtyFlags & 0x822L;
                if (switchFlags != 0L) {
                        LiveData viewModelIsSwitchOn;
                        if (viewModel != null) {
                            // read viewModel.isSwitchOn
                            viewModelIsSwitchOn = viewModel.getIsSwitchOn();
                        } else {
                            viewModelIsSwitchOn = null;
                        }
                        updateLiveDataRegistration(5, viewModelIsSwitchOn);
                        boolean isSwitchOnGet = ViewDataBinding.safeUnbox(viewModelIsSwitchOn != null ? (Boolean) viewModelIsSwitchOn.getValue() : null);
                        if (switchFlags != 0L) {
                            dirtyFlags |= isSwitchOnGet ? 0x8000L : 0x4000L;
                        }
                        Context switchContext;
                        int switchDrawableId;
                        if (isSwitchOnGet) {
                                switchContext = mboundView17.getContext();
                                switchDrawableId = R.drawable.hk_swith_on;
                        }
                        else {
                                switchContext = mboundView17.getContext();
                                switchDrawableId = R.drawable.hk_swith_off;
                        }
                        switchDrawable = AppCompatResources.getDrawable(switchContext, switchDrawableId);
                } else {
                        switchDrawable = null;
                }

                // Mask 0x842 covers the title LiveData under local id 6, shown in mboundView13.
                if ((dirtyFlags & 0x842L) != 0L) {
                        LiveData viewModelTitle;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        } else {
                            viewModelTitle = null;
                        }
                        updateLiveDataRegistration(6, viewModelTitle);
                        if (viewModelTitle != null) {
                            title = (String) viewModelTitle.getValue();
                        } else {
                            title = null;
                        }
                } else {
                        title = null;
                }

                // Mask 0x882: isVisible true gives 0 (View.VISIBLE), and false or missing gives 8
                // (View.GONE), for layoutExtra.
                long visibleFlags = dirtyFlags & 0x882L;
                if (visibleFlags != 0L) {
                        LiveData viewModelIsVisible;
                        if (viewModel != null) {
                            // read viewModel.isVisible
                            viewModelIsVisible = viewModel.getIsVisible();
                        } else {
                            viewModelIsVisible = null;
                        }
                        updateLiveDataRegistration(7, viewModelIsVisible);
                        boolean isVisibleGet = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
                        if (visibleFlags != 0L) {
                            dirtyFlags |= isVisibleGet ? 0x200000L : 0x100000L;
                        }
                        if (isVisibleGet) {
                                isVisibleVisibility = 0;
                        }
                        else {
                                isVisibleVisibility = 8;
                        }
                } else {
                        isVisibleVisibility = 0;
                }

                // The raw summary passes through viewModel.formatSummary before display. With no
                // view model nothing is formatted and the text is null.
                if ((dirtyFlags & 0x902L) != 0L) {
                        LiveData viewModelSummary;
                        if (viewModel != null) {
                            // read viewModel.summary
                            viewModelSummary = viewModel.getSummary();
                        } else {
                            viewModelSummary = null;
                        }
                        updateLiveDataRegistration(8, viewModelSummary);
                        String summaryGet = viewModelSummary != null ? (String) viewModelSummary.getValue() : null;
                        if (viewModel != null) {
                            summary = viewModel.formatSummary(summaryGet);
                        } else {
                            summary = null;
                        }
                } else {
                        summary = null;
                }
        } else {
                // Nothing is dirty. These defaults satisfy Java's definite-assignment rule, and no
                // setter below runs.
                frontMoney = null;
                expandDrawable = null;
                activeListName = null;
                activeListAddress = null;
                frontMoneyText = null;
                isVisibleVisibility = 0;
                seatTypeVisibility = 0;
                frontMoneyVisibility = 0;
                collapsedVisibility = 0;
                activeListImage = null;
                fishNumText = null;
                expandedVisibility = 0;
                activeListKaiganTime = null;
                userAvatar = null;
                summary = null;
                name = null;
                switchDrawable = null;
                title = null;
                searchText = null;
        }

            // Each setter block tests the same mask that computed its values, so a view is touched
            // only when its inputs were recomputed.
            if ((dirtyFlags & 0xc02L) != 0L) {
                // TextViewBindingAdapter.setText skips a text equal to the current one, which
                // keeps frontMoneyWatcher from echoing the same value back.
                TextViewBindingAdapter.setText(this.etFrontMoney, frontMoney);
            }
            // Listeners and watchers are attached only on a full rebind, which the constructor's
            // invalidateAll triggers. Later partial passes leave them in place.
            if ((dirtyFlags & 0x800L) != 0L) {
                TextViewBindingAdapter.setTextWatcher(this.etFrontMoney, null, null, null, frontMoneyWatcher);
                this.mboundView14.setOnClickListener(mCallback2);
                this.mboundView17.setOnClickListener(mCallback3);
                TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, searchWatcher);
            }
            if ((dirtyFlags & 0x882L) != 0L) {
                this.layoutExtra.setVisibility(isVisibleVisibility);
            }
            // All list-driven views update together under mask 0x806, matching the block that read
            // the list.
            if ((dirtyFlags & 0x806L) != 0L) {
                this.layoutSeatType.setVisibility(seatTypeVisibility);
                ImageBindingAdapter.loadImage(this.mboundView1, activeListImage, null);
                this.mboundView15.setVisibility(frontMoneyVisibility);
                TextViewBindingAdapter.setText(this.mboundView16, frontMoneyText);
                TextViewBindingAdapter.setText(this.mboundView2, activeListName);
                TextViewBindingAdapter.setText(this.mboundView3, activeListAddress);
                TextViewBindingAdapter.setText(this.mboundView4, fishNumText);
                TextViewBindingAdapter.setText(this.mboundView5, activeListKaiganTime);
            }
            // mboundView11 and mboundView7 share expandedVisibility, and mboundView6 and
            // mboundView8 share collapsedVisibility. Because the two values are computed as
            // opposites, one pair is visible and the other hidden after the block runs.
            if ((dirtyFlags & 0x80aL) != 0L) {
                this.mboundView11.setVisibility(expandedVisibility);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView14, expandDrawable);
                this.mboundView6.setVisibility(collapsedVisibility);
                this.mboundView7.setVisibility(expandedVisibility);
                this.mboundView8.setVisibility(collapsedVisibility);
            }
            if ((dirtyFlags & 0x842L) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView13, title);
            }
            if ((dirtyFlags & 0x822L) != 0L) {
                ImageViewBindingAdapter.setImageDrawable(this.mboundView17, switchDrawable);
            }
            if ((dirtyFlags & 0x812L) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView19, name);
            }
            if ((dirtyFlags & 0x902L) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView20, summary);
            }
            // mboundView6 gets the user avatar here, while its visibility follows the collapsed
            // state set above.
            if ((dirtyFlags & 0x803L) != 0L) {
                ImageBindingAdapter.loadImage(this.mboundView6, userAvatar, null);
            }
            // The search field is written only when the search text or view model changed, or on a
            // full rebind.
            if ((dirtyFlags & 0xa02L) != 0L) {
                TextViewBindingAdapter.setText(this.mboundView9, searchText);
            }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from mCallback2 on mboundView14 and calls onExpandClick. Source id 2
        // comes from mCallback3 on mboundView17 and calls onSwitchClick. Clicks before a view
        // model is set, and any other id, do nothing.
        switch(sourceId) {
            case 1: {
                SignUpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onExpandClick();
                }
                break;
            }
            case 2: {
                SignUpViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSwitchClick();
                }
                break;
            }
        }
    }
}
