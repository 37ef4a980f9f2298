/*
 * Fills an activity detail screen from SpaceDetailVModel: event texts, image counters, sign-up
 * count, card visibility and the follow button. setViewModel registers the model in observed slot
 * 0, and each LiveData it exposes gets its own slot and dirty bit. Change callbacks only OR bits
 * into mDirtyFlags. executeBindings takes and clears the flags under the lock, re-reads each
 * LiveData group whose mask is hit, re-registers that LiveData, and then writes only the views
 * belonging to the hit masks. Because the view-model bit and the full-rebind bit sit in every
 * mask, setting a new model refreshes everything.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.viewmodel.SpaceDetailVModel;

/**
 * Binds the view model's activity, image counters, user count and follow state into the detail
 * layout. Dirty bits: 0x1 view model, 0x2 image count, 0x4 activity, 0x8 subscribed, 0x10 image
 * index, 0x20 user count, 0x40 subscribe state, 0x80 full rebind.
 */
public class SpaceDetailBindingImpl extends SpaceDetailBinding {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have no binding expressions. Each number is the view's slot in the 29-entry
        // bindings array and must match the casts in the constructor.
        sViewsWithIds.put(R.id.img_call_phone, 22);
        sViewsWithIds.put(R.id.img_address, 23);
        sViewsWithIds.put(R.id.img_back, 21);
        sViewsWithIds.put(R.id.img_more, 25);
        sViewsWithIds.put(R.id.web_content, 27);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.tv, 20);
        sViewsWithIds.put(R.id.recycler_view, 24);
        sViewsWithIds.put(R.id.recycler_set, 26);
        sViewsWithIds.put(R.id.tv_nuy, 28);
    }

    /**
     * Views bound only by this class; the constructor takes each from its slot and clears its tag.
     */
    private final QMUIRoundLinearLayout mCardContainer;
    private final TextView mTvAttention;
    private final TextView mTvCityName;

    private final TextView mTvCountdown;
    private final TextView mTvFishpondArea;
    private final TextView mTvFrontMoney;
    private final TextView mTvName;
    private final TextView mTvPrice;
    private final TextView mTvPriceValue;
    private final TextView mTvSeatNum;
    private final TextView mTvSeatType;
    private final TextView mTvStartTime;
    private final TextView mTvStatus;

    private final TextView mTvSubInfo;

    private final TextView mTvTimeLong;
    /**
     * The start value -1 is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * 29 slots: 0 to 18 hold views with binding expressions and 19 to 28 hold the id-only views
     * from sViewsWithIds.
     */
    public SpaceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass receives the button from slot 7, the root from slot 0, text views from slots
     * 6, 8, 20 and 28 and the id-only views. The argument order must match its constructor, and
     * each cast must match the view type at that slot or construction fails with
     * ClassCastException.
     */
    private SpaceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed slots, numbered 0 to 6, one per dirty bit below 0x80.
        super(bindingComponent, root, 7
                , (QMUIRoundButton) bindings[7]
                , (ImageView) bindings[23]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[25]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[26]
                , (RecyclerView) bindings[24]
                , (TextView) bindings[20]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[28]
                , (ViewPager) bindings[19]
                , (WebView) bindings[27]
        );
        // followButton and rootLayout are superclass fields set by the super call, so their tags
        // are cleared here; mapBindings found them by those tags.
        this.followButton.setTag(null);
        this.rootLayout.setTag(null);
        this.mTvStatus = (TextView) bindings[1];
        this.mTvStatus.setTag(null);
        this.mTvSeatType = (TextView) bindings[10];
        this.mTvSeatType.setTag(null);
        this.mTvFishpondArea = (TextView) bindings[11];
        this.mTvFishpondArea.setTag(null);
        this.mTvPrice = (TextView) bindings[12];
        this.mTvPrice.setTag(null);
        this.mTvSeatNum = (TextView) bindings[13];
        this.mTvSeatNum.setTag(null);
        this.mCardContainer = (QMUIRoundLinearLayout) bindings[14];
        this.mCardContainer.setTag(null);
        this.mTvAttention = (TextView) bindings[15];
        this.mTvAttention.setTag(null);
        this.mTvFrontMoney = (TextView) bindings[16];
        this.mTvFrontMoney.setTag(null);
        this.mTvCountdown = (TextView) bindings[17];
        this.mTvCountdown.setTag(null);
        this.mTvStartTime = (TextView) bindings[18];
        this.mTvStartTime.setTag(null);
        this.mTvSubInfo = (TextView) bindings[2];
        this.mTvSubInfo.setTag(null);
        this.mTvTimeLong = (TextView) bindings[3];
        this.mTvTimeLong.setTag(null);
        this.mTvPriceValue = (TextView) bindings[4];
        this.mTvPriceValue.setTag(null);
        this.mTvName = (TextView) bindings[5];
        this.mTvName.setTag(null);
        this.mTvCityName = (TextView) bindings[9];
        this.mTvCityName.setTag(null);
        // addressText and fishpondNameText are also superclass fields, taken from the text views
        // passed to super.
        this.addressText.setTag(null);
        this.fishpondNameText.setTag(null);

        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);

        // Called last so every view field is assigned before the first pass is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 41 is the viewModel variable id; any other id returns false, telling the caller this
        // binding has no such variable.
        if (41 == variableId) {
            setViewModel((SpaceDetailVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Field id 0 sets 0x1, which is part of every mask in executeBindings, so any view-model
     * property change recomputes every block.
     */
    private boolean onChangeViewModel(SpaceDetailVModel ViewModel, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 2, the activity LiveData; bit 0x4 selects the 0x85 block, which rewrites all event
     * texts and the countdown visibility. Only field id 0, the whole-value change, counts.
     */
    private boolean onChangeActiveData(MutableLiveData<ActiveList> ActiveData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 6, the subscribe state; bit 0x40 selects the 0xc1 block, which recomputes the follow
     * button's text and colour.
     */
    private boolean onChangeStatusData(MutableLiveData<Integer> StatusData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 4, the image index; despite the name, bit 0x10 selects the 0x91 block, which writes
     * mTvSubInfo.
     */
    private boolean onChangeNameData(MutableLiveData<String> NameData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 3, the subscribed flag; bit 0x8 selects the 0x89 block, which sets the card visibility.
     */
    private boolean onChangeBoolData(MutableLiveData<Boolean> BoolData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 1, the image count; bit 0x2 selects the 0x83 block, which writes the "/n" text.
     */
    private boolean onChangeSubData(MutableLiveData<String> SubData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Slot 5, the user count; bit 0x20 selects the 0xa1 block, which writes the sign-up text.
     */
    private boolean onChangeSecondData(MutableLiveData<String> SecondData, int fieldId) {
        switch (fieldId) {

            case 0
            : {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }

        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone passes every mask in executeBindings.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings; the flags set above decide what that pass writes.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 view model, 1 image count, 2 activity, 3 subscribed, 4 image index, 5 user
        // count, 6 subscribe state. Follow the slot, not the handler name.
        switch (localFieldId) {

            case 0
            :
                return onChangeViewModel((SpaceDetailVModel) object, fieldId);

            case 1
            :
                return onChangeSubData((MutableLiveData<String>) object, fieldId);

            case 2
            :
                return onChangeActiveData((MutableLiveData<ActiveList>) object, fieldId);

            case 3
            :
                return onChangeBoolData((MutableLiveData<Boolean>) object, fieldId);

            case 4
            :
                return onChangeNameData((MutableLiveData<String>) object, fieldId);

            case 5
            :
                return onChangeSecondData((MutableLiveData<String>) object, fieldId);

            case 6
            :
                return onChangeStatusData((MutableLiveData<Integer>) object, fieldId);

        }
        // Slots outside 0 to 6 are never registered here, and false tells the caller no rebind is
        // needed.
        return false;
    }

    public void setViewModel(SpaceDetailVModel ViewModel) {
        // Slot 0 is the view model. Registering it drops the listener on any earlier model.
        updateRegistration(0, ViewModel);

        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 lies in every block mask, so the next pass re-fetches each LiveData from the new
            // model and moves all six registrations to it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 41 changed, before the rebind is
        // requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        SpaceDetailVModel viewModel = this.viewModel;

        boolean followed = false;
        java.lang.String followText = null;
        int followColor = 0;
        // Both visibilities default to 0, which is View.VISIBLE, when no value reaches them.
        int cardVisibility = 0;
        int payVisibility = 0;
        java.lang.String imageCountText = null;
        java.lang.String imageIndex = null;
        java.lang.String userCountText = null;
        java.lang.String cityText = null;
        java.lang.String seatTypeMsg = null;
        java.lang.String fishNumText = null;
        java.lang.String fishPriceText = null;
        java.lang.String seatNumText = null;
        java.lang.String frontMoneyText = null;
        java.lang.String startTimeText = null;
        java.lang.String price = null;
        java.lang.String name = null;
        java.lang.String timeLong = null;
        java.lang.String fishpondAddress = null;
        java.lang.String fishpondName = null;
        // Every block mask lies within 0xff. When none of these bits is set, the values keep their
        // defaults and none of the view writes below runs.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x83 = full, view model or image count. The same pattern holds below: 0x85 activity,
            // 0x89 subscribed, 0x91 image index, 0xa1 user count, 0xc1 subscribe state.
            if ((dirtyFlags & 0x83L) != 0) {
                // The text is always built, so with no model or no value it reads "/null"; a count
                // of "5" gives "/5".
                LiveData<String> imageCount = null;
                if (viewModel != null) {
                    // read viewmodel.imageCount
                    imageCount = viewModel.getImageCount();
                }
                // Passing null unregisters the previous LiveData in slot 1.
                updateLiveDataRegistration(1, imageCount);

                // read "/" + viewmodel.imageCount.getValue()
                imageCountText = "/" + (imageCount != null ? imageCount.getValue() : null);
            }
            if ((dirtyFlags & 0x85L) != 0) {
                LiveData<ActiveList> activity = null;
                if (viewModel != null) {
                    // read viewmodel.activity
                    activity = viewModel.getActivity();
                }
                // Slot 2 follows whichever activity LiveData the current model returns; null drops
                // the old one.
                updateLiveDataRegistration(2, activity);

                ActiveList activityValue = null;
                if (activity != null) {
                    // read viewmodel.activity.getValue()
                    activityValue = activity.getValue();
                }

                java.lang.String dicName = null;
                java.lang.String fishPrice = null;
                java.lang.String cityName = null;
                java.lang.String frontMoney = null;
                java.lang.String isPay = null;
                java.lang.String starTime = null;
                java.lang.String seatNum = null;
                java.lang.String fishNum = null;
                // order is only passed on to formatPayAmount, together with frontMoney and price.
                ActiveList.Order order = null;
                // With no activity value every field stays null. The strings below are still
                // built, so a missing fish count shows as "null斤".
                if (activityValue != null) {
                    timeLong = activityValue.getTime_long();
                    dicName = activityValue.getDic_name();
                    cityName = activityValue.getCity_name();
                    frontMoney = activityValue.getFront_money();
                    isPay = activityValue.is_pay();
                    starTime = activityValue.getStar_time();
                    price = activityValue.getPrice();
                    seatNum = activityValue.getSeat_num();
                    fishNum = activityValue.getFish_num();
                    fishpondName = activityValue.getFishpond_name();
                    fishpondAddress = activityValue.getFishpond_address();
                    seatTypeMsg = activityValue.getSeat_type_msg();
                    name = activityValue.getName();
                    order = activityValue.getOrder();
                    fishPrice = activityValue.getFish_price();
                }

                // For example, starTime "08:00" gives "开竿时间：08:00", fishNum "20" gives "20斤" and
                // fishPrice "15" gives "15元/斤".
                startTimeText = "开竿时间：" + starTime;
                fishNumText = fishNum + "斤";
                fishPriceText = fishPrice + "元/斤";

                // Without a view model the countdown stays visible and the front-money text stays
                // null.
                if (viewModel != null) {
                    // The int from visibilityOf goes straight into setVisibility of the countdown
                    // view below.
                    payVisibility = viewModel.visibilityOf(isPay);
                    frontMoneyText = viewModel.formatPayAmount(frontMoney, price, order);
                }

                // cityName "X" and dicName "Y" give "·XY". seatNum "30" gives "限30人".
                cityText = "·" + cityName + dicName;
                seatNumText = "限" + seatNum + "人";
            }
            if ((dirtyFlags & 0x89L) != 0) {
                LiveData<Boolean> subscribed = null;
                if (viewModel != null) {
                    // read viewmodel.subscribed
                    subscribed = viewModel.getSubscribed();
                }
                updateLiveDataRegistration(3, subscribed);

                // A missing or null value unboxes to false, which hides the card.
                boolean subscribedValue = ViewDataBinding.safeUnbox(subscribed != null ? subscribed.getValue() : null);
                // This check repeats the outer mask, so it always passes here. The branch marks
                // 0x800 or 0x400 in the local copy only; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x89L) != 0) {
                    if (subscribedValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // For example, a value of true gives VISIBLE, while false or null gives GONE.
                cardVisibility = subscribedValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                LiveData<String> imageIndexData = null;
                if (viewModel != null) {
                    // read viewmodel.page
                    imageIndexData = viewModel.getPage();
                }
                // Slot 4 tracks the page LiveData; when it is missing, imageIndex stays null and
                // mTvSubInfo is cleared.
                updateLiveDataRegistration(4, imageIndexData);

                if (imageIndexData != null) {
                    imageIndex = imageIndexData.getValue();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<String> viewModelUserCount = null;
                if (viewModel != null) {
                    // read viewmodel.userCount
                    viewModelUserCount = viewModel.getUserCount();
                }
                // For example, a count of "12" gives "共12人报名"; with no LiveData the text contains
                // "null".
                updateLiveDataRegistration(5, viewModelUserCount);

                // read "共" + viewmodel.userCount.getValue() + "人报名"
                userCountText = "共" + (viewModelUserCount != null ? viewModelUserCount.getValue() : null) + "人报名";
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Integer> viewModelSubscribeState = null;
                if (viewModel != null) {
                    // read viewmodel.subscribeState
                    viewModelSubscribeState = viewModel.getSubscribeState();
                }
                // Slot 6 tracks the subscribe state; null unregisters the previous one.
                updateLiveDataRegistration(6, viewModelSubscribeState);

                // read viewmodel.subscribeState.getValue() == 1
                if (ViewDataBinding.safeUnbox(viewModelSubscribeState != null ? viewModelSubscribeState.getValue() : null) == 1) {
                    // Only state 1 counts as followed; a missing or null value unboxes to 0, so
                    // the button shows the unfollowed look.
                    followed = true;
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (followed) {
                        // These bits record the chosen branch in the local copy only and change no
                        // stored state.
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }

                // The color resolves through the follow button, and the same value colors both its
                // text and its border.
                followColor = ViewDataBinding.getColorFromResource(followButton, followed ? R.color.sub_off : R.color.site_on);
                // Followed shows "已关注" with the sub_off colour; otherwise "+ 关注" with site_on.
                followText = followed ? "已关注" : "+ 关注";
            }
        }
        // The follow button depends only on the view model and the subscribe state.
        if ((dirtyFlags & 0xc1L) != 0) {
            // Skipped unless the model or the subscribe state changed, so the button keeps its
            // last text and colours across other updates.
            TextViewBindingAdapter.setText(this.followButton, followText);
            RoundButtonBindingAdapter.setTextColor(this.followButton, followColor);
            RoundButtonBindingAdapter.setStrokeColor(this.followButton, followColor);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // mTvStatus shows the city text, and mTvCityName further down shows timeLong.
            TextViewBindingAdapter.setText(this.mTvStatus, cityText);
            TextViewBindingAdapter.setText(this.mTvSeatType, seatTypeMsg);
            TextViewBindingAdapter.setText(this.mTvFishpondArea, fishNumText);
            TextViewBindingAdapter.setText(this.mTvPrice, fishPriceText);
            TextViewBindingAdapter.setText(this.mTvSeatNum, seatNumText);
            TextViewBindingAdapter.setText(this.mTvFrontMoney, frontMoneyText);
            // Without a model payVisibility keeps its default 0, so the countdown stays visible.
            this.mTvCountdown.setVisibility(payVisibility);
            TextViewBindingAdapter.setText(this.mTvStartTime, startTimeText);
            // The raw price string is shown as is and is also passed to formatPayAmount above.
            TextViewBindingAdapter.setText(this.mTvPriceValue, price);
            TextViewBindingAdapter.setText(this.mTvName, name);
            TextViewBindingAdapter.setText(this.mTvCityName, timeLong);
            TextViewBindingAdapter.setText(this.addressText, fishpondAddress);
            TextViewBindingAdapter.setText(this.fishpondNameText, fishpondName);
        }
        // Runs on the model, the subscribed flag or a full rebind, with cardVisibility from the
        // 0x89 block.
        if ((dirtyFlags & 0x89L) != 0) {
            this.mCardContainer.setVisibility(cardVisibility);
        }
        // The sign-up text changes only with the model, the user count or a full rebind.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mTvAttention, userCountText);
        }
        // The page value goes into mTvSubInfo unchanged, null included.
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.mTvSubInfo, imageIndex);
        }
        // The "/n" image-count text is written into mTvTimeLong.
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.mTvTimeLong, imageCountText);
        }
    }

    /**
     * True while any bit, including one set during a running pass, is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
