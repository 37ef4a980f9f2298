/*
 * Binds a match detail screen to a MatchDetailVModel. The view model is observed as local field 0,
 * and six of its LiveData values are observed as fields 1 to 6 while bindings run. Each change
 * reaches onFieldChange, which ORs one bit into mDirtyFlags and returns true. The rebind then runs
 * executeBindings, which takes and clears the flags under the lock, recomputes only the texts,
 * colour and visibility whose sources are flagged, and writes each group of views under the same
 * mask. Bit 0x80 from invalidateAll is inside every mask, so a full invalidation refreshes every
 * view.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.viewmodel.MatchDetailVModel;

public class ActiveDetailBindingImpl extends ActivityMatchDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the 25-entry bindings array, using slots 15 to 24.
        // Slots 0 to 14 hold the other views, which the private constructor casts by index, so a
        // slot number here must agree with the casts there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.tv, 16);
        sViewsWithIds.put(R.id.img_back, 17);
        sViewsWithIds.put(R.id.img_call_phone, 18);
        sViewsWithIds.put(R.id.img_address, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
        sViewsWithIds.put(R.id.img_more, 21);
        sViewsWithIds.put(R.id.recycler_set, 22);
        sViewsWithIds.put(R.id.web_content, 23);
        sViewsWithIds.put(R.id.tv_nuy, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView areaView;
    @NonNull
    private final android.widget.TextView weightView;
    @NonNull
    private final android.widget.TextView seatLimitView;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout followLayout;
    @NonNull
    private final android.widget.TextView signupCountView;
    @NonNull
    private final android.widget.TextView startTimeView;
    @NonNull
    private final android.widget.TextView infoView;
    @NonNull
    private final android.widget.TextView totalView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView timeLongView;
    @NonNull
    private final android.widget.TextView seatTypeView;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x80, so the
     * first executeBindings computes every group.
     */
    private long mDirtyFlags = -1L;

    public ActiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 25-slot array that the private constructor
        // then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.webkit.WebView) bindings[23]
            );
        // Each view taken from bindings has its tag cleared after mapping; from here on the views
        // are reached through fields.
        this.followButton.setTag(null);
        this.contentLayout.setTag(null);
        this.areaView = (android.widget.TextView) bindings[1];
        this.areaView.setTag(null);
        this.weightView = (android.widget.TextView) bindings[10];
        this.weightView.setTag(null);
        this.seatLimitView = (android.widget.TextView) bindings[11];
        this.seatLimitView.setTag(null);
        this.followLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[12];
        this.followLayout.setTag(null);
        this.signupCountView = (android.widget.TextView) bindings[13];
        this.signupCountView.setTag(null);
        this.startTimeView = (android.widget.TextView) bindings[14];
        this.startTimeView.setTag(null);
        this.infoView = (android.widget.TextView) bindings[2];
        this.infoView.setTag(null);
        this.totalView = (android.widget.TextView) bindings[3];
        this.totalView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[4];
        this.nameView.setTag(null);
        this.timeLongView = (android.widget.TextView) bindings[8];
        this.timeLongView.setTag(null);
        this.seatTypeView = (android.widget.TextView) bindings[9];
        this.seatTypeView.setTag(null);
        this.fishpondAddressView.setTag(null);
        this.fishpondNameView.setTag(null);
        // invalidateAll comes after every view field is assigned, because the bind it schedules
        // writes to those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x80 lies inside every mask tested in executeBindings, so any
        // bits already pending are covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits ORed in by onFieldChange that no bind
            // has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.MatchDetailVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tellelia.heikeng.viewmodel.MatchDetailVModel ViewModel) {
        // Observing the view model as local field 0 routes its property changes to onFieldChange
        // case 0. Passing a new object moves the observation to it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every compute mask (0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1). A new view
            // model therefore re-fetches and re-registers all six LiveData values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, and each case maps one slot to one dirty
        // bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10, 5→0x20, 6→0x40. Returning true asks for a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.MatchDetailVModel) object, fieldId);
            case 1 :
                return onChangeTotalLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActiveListLiveData((androidx.lifecycle.MutableLiveData<com.tellelia.heikeng.model.ActiveList>) object, fieldId);
            case 3 :
                return onChangeVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeInfoLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStatusLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.MatchDetailVModel ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the view model dirty. A notification for
        // a single property returns false here and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TotalLiveData, int fieldId) {
        // A LiveData value change arrives with fieldId 0 and sets bit 0x2, which feeds only the
        // total text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActiveListLiveData(androidx.lifecycle.MutableLiveData<com.tellelia.heikeng.model.ActiveList> ActiveListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> InfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> StatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailVModel viewModel = mViewModel;
        java.lang.String followText = null;
        java.lang.String timeLong;
        java.lang.String name;
        java.lang.String weightText;
        java.lang.String seatLimitText;
        int followLayoutVisibility;
        int followButtonColor;
        java.lang.String totalText;
        java.lang.String infoText;
        java.lang.String fishpondName;
        java.lang.String fishpondAddress;
        java.lang.String seatTypeMsg;
        java.lang.String startTimeText;
        java.lang.String areaText;
        java.lang.String signupCountText;

        // 0xff covers all eight bits from 0x1 to 0x80. If none is set, the else branch gives every
        // value a default.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0x83 = 0x80 | 0x2 | 0x1. For example, a change to the image-count value alone
            // gives 0x2, which passes here and in the matching write block at the end.
            if ((dirtyFlags & 0x83L) != 0) {
                // A null view model yields a null LiveData, and registering null at slot 1 drops
                // the previous observer.
                LiveData<java.lang.String> totalLiveData = viewModel != null ? viewModel.getImageCountData() : null;
                updateLiveDataRegistration(1, totalLiveData);
                // Java concatenation turns a null value into the word null. A value of 12 gives
                // /12, and a missing value gives /null.
                totalText = "/" + (totalLiveData != null ? totalLiveData.getValue() : null);
            } else {
                totalText = null;
            }
            // Mask 0x85 = 0x80 | 0x4 | 0x1: the ActiveList fields are read only when the list
            // value, the view model or everything changed.
            if ((dirtyFlags & 0x85L) != 0) {
                LiveData<ActiveList> activeListLiveData = viewModel != null ? viewModel.getActiveListData() : null;
                updateLiveDataRegistration(2, activeListLiveData);
                ActiveList activeList = activeListLiveData != null ? activeListLiveData.getValue() : null;
                java.lang.String dicName;
                java.lang.String cityName;
                java.lang.String starTime;
                java.lang.String seatNum;
                java.lang.String fishNum;
                // Without an ActiveList, every field falls back to null, and the composed strings
                // below still concatenate them.
                if (activeList != null) {
                    timeLong = activeList.getTime_long();
                    dicName = activeList.getDic_name();
                    cityName = activeList.getCity_name();
                    starTime = activeList.getStar_time();
                    seatNum = activeList.getSeat_num();
                    fishNum = activeList.getFish_num();
                    fishpondName = activeList.getFishpond_name();
                    fishpondAddress = activeList.getFishpond_address();
                    seatTypeMsg = activeList.getSeat_type_msg();
                    name = activeList.getName();
                } else {
                    seatNum = null;
                    fishNum = null;
                    name = null;
                    timeLong = null;
                    cityName = null;
                    starTime = null;
                    dicName = null;
                    fishpondName = null;
                    fishpondAddress = null;
                    seatTypeMsg = null;
                }
                // Each composed text joins raw fields to a fixed leading or trailing string. For
                // example, cityName A with dicName B gives the leading character followed by AB,
                // and fishNum 5 gives 5 followed by the fixed suffix. A null field appears as the
                // word null.
                areaText = "\u00b7" + cityName + dicName;
                startTimeText = "\u5f00\u7aff\u65f6\u95f4\uff1a" + starTime;
                seatLimitText = "\u9650" + seatNum + "\u4eba";
                weightText = fishNum + "\u65a4";
            } else {
                areaText = null;
                startTimeText = null;
                seatLimitText = null;
                weightText = null;
                name = null;
                timeLong = null;
                fishpondName = null;
                fishpondAddress = null;
                seatTypeMsg = null;
            }
            // Mask 0x89 = 0x80 | 0x8 | 0x1 covers the followed LiveData registered at slot 3.
            long visibleFlags = dirtyFlags & 0x89L;
            if (visibleFlags != 0) {
                LiveData<java.lang.Boolean> visibleLiveData = viewModel != null ? viewModel.getFollowedData() : null;
                updateLiveDataRegistration(3, visibleLiveData);
                // safeUnbox turns a null Boolean into false, so a missing value hides the layout.
                boolean visible = safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
                if (visibleFlags != 0) {
                    dirtyFlags |= visible ? 0x800L : 0x400L;
                }
                // GONE rather than INVISIBLE also removes the layout from measurement when it is
                // hidden.
                followLayoutVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                followLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                // Mask 0x91 = 0x80 | 0x10 | 0x1. The value from getPageNoData is shown unchanged
                // in infoView.
                LiveData<java.lang.String> infoLiveData = viewModel != null ? viewModel.getPageNoData() : null;
                updateLiveDataRegistration(4, infoLiveData);
                infoText = infoLiveData != null ? infoLiveData.getValue() : null;
            } else {
                infoText = null;
            }
            // Mask 0xa1 = 0x80 | 0x20 | 0x1. The count is wrapped in a fixed prefix and suffix, so
            // a value of 8 reads prefix, 8, suffix, and a null value shows the word null.
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<java.lang.String> countLiveData = viewModel != null ? viewModel.getTotalCountData() : null;
                updateLiveDataRegistration(5, countLiveData);
                signupCountText = "\u5171" + (countLiveData != null ? countLiveData.getValue() : null) + "\u4eba\u62a5\u540d";
            } else {
                signupCountText = null;
            }
            // Mask 0xc1 = 0x80 | 0x40 | 0x1: the status LiveData alone decides the follow button's
            // label and colour.
            long statusFlags = dirtyFlags & 0xc1L;
            if (statusFlags != 0) {
                LiveData<java.lang.Integer> statusLiveData = viewModel != null ? viewModel.getSubscribeStateData() : null;
                updateLiveDataRegistration(6, statusLiveData);
                // status 1 means the user already follows
                boolean followed = safeUnbox(statusLiveData != null ? statusLiveData.getValue() : null) == 1;
                if (statusFlags != 0) {
                    dirtyFlags |= followed ? (0x200L | 0x2000L) : (0x100L | 0x1000L);
                }
                // safeUnbox gives 0 for a null Integer, so only exactly 1 counts as followed. For
                // example, 1 picks R.color.sub_off and the first label, while 0, 2 or null pick
                // R.color.site_on and the other label. The colour is resolved through the button's
                // context.
                followButtonColor = getColorFromResource(this.followButton,
                        followed ? R.color.sub_off : R.color.site_on);
                followText = followed ? "\u5df2\u5173\u6ce8" : "+ \u5173\u6ce8";
            } else {
                followButtonColor = 0;
            }
        } else {
            followButtonColor = 0;
            followLayoutVisibility = 0;
            followText = null;
            areaText = null;
            startTimeText = null;
            seatLimitText = null;
            weightText = null;
            name = null;
            timeLong = null;
            seatTypeMsg = null;
            fishpondAddress = null;
            fishpondName = null;
            signupCountText = null;
            infoText = null;
            totalText = null;
        }
        // Each write block uses the same mask as its compute step, so a view is touched only when
        // its value was just computed. The defaults 0 and null from skipped branches never reach a
        // view.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.followButton, followText);
            // Background and stroke take the same colour, so the button border always matches its
            // fill.
            RoundButtonBindingAdapter.setBgColor(this.followButton, followButtonColor);
            RoundButtonBindingAdapter.setStrokeColor(this.followButton, followButtonColor);
        }
        // These nine views share one source, the ActiveList value, so they are rewritten together
        // whenever any of its bits are set.
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.areaView, areaText);
            TextViewBindingAdapter.setText(this.weightView, weightText);
            TextViewBindingAdapter.setText(this.seatLimitView, seatLimitText);
            TextViewBindingAdapter.setText(this.startTimeView, startTimeText);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.timeLongView, timeLong);
            TextViewBindingAdapter.setText(this.seatTypeView, seatTypeMsg);
            TextViewBindingAdapter.setText(this.fishpondAddressView, fishpondAddress);
            TextViewBindingAdapter.setText(this.fishpondNameView, fishpondName);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Applies VISIBLE or GONE, computed from the followed value; the default 0 never gets
            // here, because this block shares the compute mask.
            this.followLayout.setVisibility(followLayoutVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.signupCountView, signupCountText);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.infoView, infoText);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.totalView, totalText);
        }
    }
}
