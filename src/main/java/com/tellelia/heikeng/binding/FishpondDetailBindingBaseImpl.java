/*
 * Turns a SiteDetailVModel into the text, colours and avatar image of the site detail screen.
 * setViewModel registers the model in observable slot 0 and requests a rebind. executeBindings
 * then reads four LiveData values from the model and re-registers each in slots 1 to 4, so that
 * their later changes come back through onFieldChange. The per-slot change handlers and
 * setViewModel only set bits in mDirtyFlags under the object lock. executeBindings takes and
 * clears those bits and writes only the views whose masks match, so views change only during a
 * rebind pass.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.model.PingLun;
import com.tellelia.heikeng.view.DisplayTextView;
import com.tellelia.heikeng.view.LableThreeView;
import com.tellelia.heikeng.viewmodel.SiteDetailVModel;

/**
 * Binds the site detail screen to a SiteDetailVModel. Bits: 0x1 the view model, 0x2 getImageCount,
 * 0x4 getFishpond, 0x8 getPageIndex, 0x10 getFollowState, 0x20 full rebind; 0x3f is all of them.
 */
public class FishpondDetailBindingBaseImpl extends FishpondDetailBindingBase {
    /**
     * No included layouts, so mapBindings only resolves tagged and id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen views are found by id, at indices 12 to 25 after the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20. A
     * new binding therefore reports pending bindings until its first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * These nine views are found in the constructor from tagged indices 1 to 11 and are written
     * only by executeBindings.
     */
    private final TextView nicknameView;
    private final TextView locationView;
    private final TextView categoryView;
    private final TextView popularityView;
    private final TextView titleView;
    private final TextView timeView;
    private final QMUIRadiusImageView avatarView;
    private final TextView unitView;
    private final TextView priceView;

    static {
        // Each id maps to the array index where mapBindings stores its view. The constructor casts
        // those same indices, so the two lists must change together.
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.img_back, 14);
        sViewsWithIds.put(R.id.ll_look_detailed, 15);
        sViewsWithIds.put(R.id.labeled_finish, 16);
        sViewsWithIds.put(R.id.img_call_phone, 17);
        sViewsWithIds.put(R.id.img_address, 18);
        sViewsWithIds.put(R.id.ll_active, 19);
        sViewsWithIds.put(R.id.banner, 20);
        sViewsWithIds.put(R.id.tv_add_impression, 21);
        sViewsWithIds.put(R.id.lable_impression, 22);
        sViewsWithIds.put(R.id.ll_comment, 23);
        sViewsWithIds.put(R.id.display_tv, 24);
        sViewsWithIds.put(R.id.but_look_evaluate, 25);
    }

    /**
     * Maps the inflated root into an array and passes it to the private constructor, which casts
     * and untags the views.
     */
    public FishpondDetailBindingBaseImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: tagged views 0 to 11 and id-mapped views 12 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks the model dirty. Other ids return false.
     */
    private boolean onChangeViewModel(SiteDetailVModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1 holds the LiveData from getImageCount. Its bit 0x2 is found only in the 0x23 mask, so
     * a change rewrites unitView and nothing else.
     */
    private boolean onChangeUnitText(MutableLiveData<String> unitText,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the LiveData from getFishpond. Bit 0x4 matches only the 0x25 mask, so a new
     * Fishpond rewrites the eight fishpond-derived views and leaves the rest alone.
     */
    private boolean onChangeFishpond(MutableLiveData<Fishpond> fishpond,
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
     * Slot 3 holds the LiveData from getPageIndex, which feeds categoryView. Bit 0x8 matches only
     * the 0x29 mask.
     */
    private boolean onChangeCategory(MutableLiveData<String> category,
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
     * Slot 4 holds the LiveData from getFollowState. Bit 0x10 matches only the 0x31 mask, which
     * rewrites the follow button's text and both of its colours.
     */
    private boolean onChangeFollowState(MutableLiveData<Integer> followState,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 41 is handled, and the value is cast to SiteDetailVModel even when it
        // is null. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((SiteDetailVModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask in executeBindings, so this alone rebinds every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll or any change notice until executeBindings takes the bits.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls. Slot 0 is the model from setViewModel, and
        // slots 1 to 4 are the LiveData registered in executeBindings. Each cast relies on the
        // slot holding that type.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SiteDetailVModel) object, fieldId);
            case 1:
                return onChangeUnitText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeFishpond((MutableLiveData<Fishpond>) object, fieldId);
            case 3:
                return onChangeCategory((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeFollowState((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public void setViewModel(@Nullable SiteDetailVModel viewModel) {
        // Slot 0 watches the model itself, so its changes set 0x1 and re-read every LiveData.
        updateRegistration(0, viewModel);
        // Passing the same model again still sets 0x1 and requests a rebind. Passing null makes
        // the next pass register null in all four LiveData slots, because 0x1 is in each of their
        // masks.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks on this binding, which is itself observable, that variable 41 changed.
        notifyPropertyChanged(41);
        // The pass runs later, not inside this call, so several updates made before it are handled
        // by one executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so a change arriving mid-pass sets a fresh bit rather
            // than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every LiveData below comes from the same model even if setViewModel runs
        // during the pass.
        SiteDetailVModel viewModel = this.viewModel;
        // Every local is assigned on each path below. A value whose mask is clear stays null or 0
        // and is never written, since the write stage tests the same masks.
        String name;
        String rateStar;
        String time;
        String location;
        String avatar;
        String nickname;
        String cate;
        String followText;
        int followColor;
        String imageCount;
        String price;
        String address;

        // 0x3f holds all six bits. When none is set, every value is reset and the write stage
        // below does nothing.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x23 combines the full rebind bit, the image count slot and the model bit.
            if ((dirtyFlags & 0x23L) != 0L) {
                LiveData<String> imageCountData;
                if (viewModel != null) {
                    imageCountData = viewModel.getImageCount();
                } else {
                    imageCountData = null;
                }
                // Re-registering on each pass moves the observer to the LiveData the current model
                // returns. Registering null here drops the observer in slot 1.
                updateLiveDataRegistration(1, imageCountData);
                // The count gets a leading slash, e.g. 5 gives "/5". A null count gives "/null".
                imageCount = "/" + (imageCountData != null ? imageCountData.getValue() : null);
            } else {
                imageCount = null;
            }
            // One Fishpond snapshot feeds eight views, so they are always written together under
            // 0x25.
            if ((dirtyFlags & 0x25L) != 0L) {
                LiveData<Fishpond> fishpondData;
                if (viewModel != null) {
                    fishpondData = viewModel.getFishpond();
                } else {
                    fishpondData = null;
                }
                // Slot 2 follows this LiveData, so a new value sets 0x4 and rewrites only this
                // group.
                updateLiveDataRegistration(2, fishpondData);
                Fishpond fishpond;
                if (fishpondData != null) {
                    fishpond = fishpondData.getValue();
                } else {
                    fishpond = null;
                }
                String reads;
                PingLun pinglun;
                String dicName;
                String cityName;
                // A null fishpond leaves every derived field null. A missing comment or user info
                // below does the same for time, avatar and nickname.
                if (fishpond != null) {
                    // reads, dicName and cityName only feed the combined popularity and location
                    // strings. The other values are shown as they are.
                    reads = fishpond.getReads();
                    dicName = fishpond.getDic_name();
                    cityName = fishpond.getCity_name();
                    price = fishpond.getPrice();
                    pinglun = fishpond.getPinglun();
                    address = fishpond.getAddress();
                    name = fishpond.getName();
                } else {
                    dicName = null;
                    cityName = null;
                    name = null;
                    reads = null;
                    price = null;
                    pinglun = null;
                    address = null;
                }
                // For example, reads "120" gives "人气值120". A null reads adds nothing after it.
                rateStar = "人气值" + (reads != null ? reads : "");
                String cityText = "·" + cityName;
                PingLun.Userinfo userinfo;
                if (pinglun != null) {
                    time = pinglun.getCreate_time();
                    userinfo = pinglun.getUserinfo();
                } else {
                    time = null;
                    userinfo = null;
                }
                // The location is "·" + cityName + dicName, e.g. "A" and "B" give "·AB". Either
                // part being null shows as "null".
                location = cityText + dicName;
                if (userinfo != null) {
                    avatar = userinfo.getAvatar();
                    nickname = userinfo.getName();
                } else {
                    avatar = null;
                    nickname = null;
                }
            } else {
                location = null;
                avatar = null;
                rateStar = null;
                name = null;
                time = null;
                nickname = null;
                price = null;
                address = null;
            }
            // 0x29 is the full rebind bit, slot 3 and the model bit. The string from getPageIndex
            // reaches categoryView unchanged, null included.
            if ((dirtyFlags & 0x29L) != 0L) {
                LiveData<String> category;
                if (viewModel != null) {
                    category = viewModel.getPageIndex();
                } else {
                    category = null;
                }
                updateLiveDataRegistration(3, category);
                if (category != null) {
                    cate = category.getValue();
                } else {
                    cate = null;
                }
            } else {
                cate = null;
            }
            // 0x31 is the full rebind bit, slot 4 and the model bit.
            long followDirty = dirtyFlags & 0x31L;
            if (followDirty != 0L) {
                LiveData<Integer> followState;
                if (viewModel != null) {
                    followState = viewModel.getFollowState();
                } else {
                    followState = null;
                }
                // A null LiveData here removes the observer in slot 4, and the state then reads as
                // not followed.
                updateLiveDataRegistration(4, followState);
                // A null state unboxes to 0 and counts as not followed. Only exactly 1 means
                // followed.
                int followStateValue = ViewDataBinding.safeUnbox(followState != null ? followState.getValue() : null);
                // a follow state of 1 means the site is already followed
                boolean followed = followStateValue == 1;
                if (followDirty != 0L) {
                    if (followed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // One colour drives both the text and the border below, so they always match.
                followColor = getColorFromResource(this.followButton,
                        followed ? R.color.sub_off : R.color.site_on);
                // For example, a state of 1 gives 已关注 in sub_off, while 0, 2 or a null value give
                // + 关注 in site_on.
                followText = followed ? "已关注" : "+ 关注";
            } else {
                // These defaults are never written, because the button update below is guarded by
                // the same 0x31 bits.
                followText = null;
                followColor = 0;
            }
        } else {
            // Reached only when no bit in 0x3f is set, so none of the writes below run.
            price = null;
            address = null;
            cate = null;
            followText = null;
            location = null;
            avatar = null;
            rateStar = null;
            name = null;
            time = null;
            nickname = null;
            followColor = 0;
            imageCount = null;
        }
        // Text, text colour and border of followButton are updated together under 0x31, so they
        // cannot get out of step.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.followButton, followText);
            RoundButtonBindingAdapter.setTextColor(this.followButton, followColor);
            RoundButtonBindingAdapter.setStrokeColor(this.followButton, followColor);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            // TextViewBindingAdapter.setText leaves a view alone when its text already has the
            // same contents.
            TextViewBindingAdapter.setText(this.locationView, location);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.priceView, price);
            TextViewBindingAdapter.setText(this.popularityView, rateStar);
            TextViewBindingAdapter.setText(this.titleView, name);
            // The avatar is null when the fishpond has no comment or no user info.
            ImageBindingAdapter.loadImage(this.avatarView, avatar, null);
            // addressView comes from the superclass and gets the raw address, which is null when
            // there is no Fishpond.
            TextViewBindingAdapter.setText(this.addressView, address);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryView, cate);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // unitView shows the slash-prefixed count built above.
            TextViewBindingAdapter.setText(this.unitView, imageCount);
        }
    }

    private FishpondDetailBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4). The root is the SwipeRefreshLayout at
        // index 0.
        super(bindingComponent, root, 5, (BGABanner) bindings[20], (QMUIRoundButton) bindings[25], (QMUIRoundButton) bindings[7],
                (DisplayTextView) bindings[24], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[17],
                (LableThreeView) bindings[16], (LableThreeView) bindings[22], (QMUIRoundLinearLayout) bindings[19],
                (QMUIRoundLinearLayout) bindings[23], (LinearLayout) bindings[15], (SwipeRefreshLayout) bindings[0], (TextView) bindings[13],
                (TextView) bindings[21], (TextView) bindings[8], (ViewPager) bindings[12]);
        // followButton and addressView are not declared in this class. They are reached through
        // the superclass once its constructor has returned.
        this.followButton.setTag(null);
        // The nine bound views come from tagged indices 1 to 11, with indices 7 and 8 going to the
        // superclass arguments instead. Clearing each tag removes the marker mapBindings used to
        // find that view.
        this.locationView = (TextView) bindings[1];
        this.locationView.setTag(null);
        this.nicknameView = (TextView) bindings[10];
        this.nicknameView.setTag(null);
        this.timeView = (TextView) bindings[11];
        this.timeView.setTag(null);
        this.categoryView = (TextView) bindings[2];
        this.categoryView.setTag(null);
        this.unitView = (TextView) bindings[3];
        this.unitView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.popularityView = (TextView) bindings[5];
        this.popularityView.setTag(null);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.avatarView = (QMUIRadiusImageView) bindings[9];
        this.avatarView.setTag(null);
        // The root at index 0 is untagged as well, and setRootTag then records this binding on the
        // root view.
        this.refreshLayout.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view.
        invalidateAll();
    }
}
