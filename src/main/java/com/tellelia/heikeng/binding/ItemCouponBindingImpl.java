/*
 * Binds one coupon card to a Coupon and a SendCouponFragmentVModel, and routes two click targets
 * back to the view model. Setters set bits in mDirtyFlags and request a rebind. executeBindings()
 * then swaps the bits out, reads the coupon's text fields, and uses status == 2 to choose colors,
 * visibilities and the background drawable; the check icon comes from the view model's
 * getCouponIcon. Two PositionClickListener instances, built with ids 2 and 1, are attached to
 * ivCoupon and closeButton. onItemClick switches on that id to call shareCoupon or confirmDelete
 * with the coupon's k_id.
 */
package com.tellelia.heikeng.binding;

import android.view.View;

import com.tellelia.heikeng.BR;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.Coupon;

/**
 * This binding is handed to both PositionClickListener instances as their callback. onItemClick
 * switches on ids 1 and 2, the same values those listeners are built with.
 */
public class ItemCouponBindingImpl extends ItemCouponBinding implements com.tellelia.heikeng.listener.PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout couponLayout;
    private final android.widget.LinearLayout iconLayout;
    private final android.widget.ImageView checkIcon;
    private final android.widget.TextView statusText;
    private final android.widget.TextView startTimeText;
    private final android.widget.TextView endTimeText;
    private final android.widget.TextView amountText;
    private final android.widget.TextView decMoneyText;
    private final android.widget.TextView fullMoneyText;
    private final android.widget.TextView titleText;
    private final android.widget.TextView activityText;
    private final android.widget.ImageView closeButton;
    private final android.widget.TextView expiredText;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    /**
     * firstClickListener is built with id 2 and attached to ivCoupon; secondClickListener is built
     * with id 1 and attached to closeButton. onItemClick matches these ids.
     */
    private final android.view.View.OnClickListener secondClickListener;

    public ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, 0 to 13, all located without an id map because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 becomes the superclass field ivCoupon. The 1 is the count of local observable
        // ids, used only for the view model under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            );
        this.ivCoupon.setTag(null);
        this.couponLayout = (android.widget.LinearLayout) bindings[0];
        this.couponLayout.setTag(null);
        this.iconLayout = (android.widget.LinearLayout) bindings[1];
        this.iconLayout.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[10];
        this.checkIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[11];
        this.statusText.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[12];
        this.startTimeText.setTag(null);
        this.endTimeText = (android.widget.TextView) bindings[13];
        this.endTimeText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        this.decMoneyText = (android.widget.TextView) bindings[3];
        this.decMoneyText.setTag(null);
        this.fullMoneyText = (android.widget.TextView) bindings[4];
        this.fullMoneyText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.activityText = (android.widget.TextView) bindings[6];
        this.activityText.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[7];
        this.closeButton.setTag(null);
        this.expiredText = (android.widget.TextView) bindings[8];
        this.expiredText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new com.tellelia.heikeng.listener.PositionClickListener(this, 2);
        // The listeners are created after every view is assigned, but they are attached only in
        // executeBindings(), when bit 0x8 is set.
        this.secondClickListener = new com.tellelia.heikeng.listener.PositionClickListener(this, 1);
        // Sets only 0x8, the one bit that attaches the click listeners in executeBindings().
        invalidateAll();
    }

    /**
     * Resets the pending bits to 0x8 alone. That bit is in masks 0x8, 0xa and 0xb, so the next
     * pass attaches the listeners, rewrites all coupon fields and reloads the check icon.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Accepts ids 14 (coupon), 41 (view model) and 27 (position); any other id returns false. A
     * non-null value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setCoupon((Coupon) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel) variable);
        }
        else if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls in both 0xa and 0xb, so a new coupon refreshes every text, color and
     * visibility as well as the check icon.
     */
    @Override
    public void setCoupon(Coupon Coupon) {
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Flag 0x4 is in none of the masks in executeBindings(), so a new position rebinds nothing. onItemClick
     * reads the current value at click time.
     */
    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Registers as a listener on the view model under local id 0. Bit 0x1 is only in mask 0xb, so
     * a new view model reloads the check icon but leaves the coupon texts and colors unchanged.
     */
    @Override
    public void setViewModel(com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets 0x1; a single-property change returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and reset under the lock, so anything changed during this pass sets
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        com.tellelia.heikeng.model.Coupon coupon = this.coupon;
        java.lang.String couponFullMoney = null;
        java.lang.String couponActivity = null;
        java.lang.String couponTitle = null;
        java.lang.String couponStatusCn = null;
        java.lang.String couponEndTime = null;
        // Ints start at 0 and Strings at null. Missing inputs therefore leave couponIconRes and
        // couponStatus at 0 and clear the affected texts.
        int couponIconRes = 0;
        int couponStatus = 0;
        int textView4Color = 0;
        int textView10Color = 0;
        int endTimeTextColor = 0;
        java.lang.String couponDecMoney = null;
        android.graphics.drawable.Drawable loadIconFromResourceCouponStatus = null;
        int imageView4Visibility = 0;
        int textView5Color = 0;
        int textView8Color = 0;
        com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel viewModel = this.viewModel;
        java.lang.String couponStatusCouponFullMoneyCouponActivity = null;
        boolean couponStatusInt2 = false;
        java.lang.String couponStartTime = null;
        int textView3VISIBLEVISIBLEGONE = 0;
        int imageView7Color = 0;


        // Mask 0xb covers the view model, the coupon and invalidateAll. The inner 0xa checks limit
        // the coupon-only work to coupon or invalidateAll changes.
        if ((dirtyFlags & 0xbL) != 0) {
            // Reads the coupon's strings, then wraps full_money between two fixed strings; for
            // example, a full_money of "100" gives "（满100可用)". Java concatenation turns a null
            // full_money into the text null inside that label.
            if ((dirtyFlags & 0xaL) != 0) {
                    // With a null coupon, all seven strings stay null, and the texts bound to them
                    // are cleared.
                    if (coupon != null) {
                        // read coupon.full_money
                        couponFullMoney = coupon.getFull_money();
                        // read coupon.activity
                        couponActivity = coupon.getActivity();
                        // read coupon.title
                        couponTitle = coupon.getTitle();
                        // read coupon.status_cn
                        couponStatusCn = coupon.getStatus_cn();
                        // read coupon.end_time
                        couponEndTime = coupon.getEnd_time();
                        // read coupon.dec_money
                        couponDecMoney = coupon.getDec_money();
                        // read coupon.start_time
                        couponStartTime = coupon.getStart_time();
                    }
                    // read ("（满") + (coupon.full_money)
                    couponStatusCouponFullMoneyCouponActivity = ("（满") + (couponFullMoney);
                    // read (("（满") + (coupon.full_money)) + ("可用)")
                    couponFullMoney = (couponStatusCouponFullMoneyCouponActivity) + ("可用)");
            }
            // Read under 0xb rather than 0xa because getCouponIcon needs the status even when only
            // the view model changed. With a null coupon the status stays 0.
            if (coupon != null) {
                // read coupon.status
                couponStatus = coupon.getStatus();
            }
            // With a null view model couponIconRes stays 0, and that 0 is still passed to
            // setImageRes.
            if (viewModel != null) {
                // read viewModel.getCouponIcon(coupon.status)
                couponIconRes = viewModel.getCouponIcon(couponStatus);
            }
            // Every styled value depends on status == 2. Status 2 gives pay_on colors on the
            // title, start time, end time, amount, dec-money and full-money texts, makes ivCoupon,
            // expiredText and closeButton VISIBLE, and sets the ic_coupon_one background. Any
            // other status, including 0 from a null coupon, gives pay_off colors, INVISIBLE, GONE
            // and ic_coupon_two. Each color is resolved through its own view, and the drawable
            // through iconLayout's context.
            if ((dirtyFlags & 0xaL) != 0) {
                // read coupon.status == 2
                couponStatusInt2 = couponStatus == 2;
                if ((dirtyFlags & 0xaL) != 0) {
                    if(couponStatusInt2) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read coupon.status == 2 ? @color/pay_on : @color/pay_off
                imageView7Color = couponStatusInt2 ? getColorFromResource(this.titleText, R.color.pay_on) : getColorFromResource(this.titleText, R.color.pay_off);
                // read coupon.status == 2 ? View.VISIBLE : View.INVISIBLE
                imageView4Visibility = couponStatusInt2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read coupon.status == 2 ? @color/pay_on : @color/pay_off
                textView4Color = couponStatusInt2 ? getColorFromResource(this.startTimeText, R.color.pay_on) : getColorFromResource(this.startTimeText, R.color.pay_off);
                // read coupon.status == 2 ? @color/pay_on : @color/pay_off
                textView10Color = couponStatusInt2 ? getColorFromResource(this.fullMoneyText, R.color.pay_on) : getColorFromResource(this.fullMoneyText, R.color.pay_off);
                // read coupon.status == 2 ? View.VISIBLE : View.GONE
                textView3VISIBLEVISIBLEGONE = couponStatusInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read coupon.status == 2 ? @drawable/ic_coupon_one : @drawable/ic_coupon_two
                loadIconFromResourceCouponStatus = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconLayout.getContext(),
                        couponStatusInt2 ? R.drawable.ic_coupon_one : R.drawable.ic_coupon_two);
                // read coupon.status == 2 ? @color/pay_on : @color/pay_off
                textView5Color = couponStatusInt2 ? getColorFromResource(this.amountText, R.color.pay_on) : getColorFromResource(this.amountText, R.color.pay_off);
                // read coupon.status == 2 ? @color/pay_on : @color/pay_off
                endTimeTextColor = couponStatusInt2 ? getColorFromResource(this.endTimeText, R.color.pay_on) : getColorFromResource(this.endTimeText, R.color.pay_off);
                // read coupon.status == 2 ? @color/pay_on : @color/pay_off
                textView8Color = couponStatusInt2 ? getColorFromResource(this.decMoneyText, R.color.pay_on) : getColorFromResource(this.decMoneyText, R.color.pay_off);
            }
        }
        // No setter sets 0x8; invalidateAll does. The listeners are therefore attached on the
        // first pass after construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivCoupon.setOnClickListener(firstClickListener);
            this.closeButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // ivCoupon and expiredText share imageView4Visibility, so they show or hide together.
            this.ivCoupon.setVisibility(imageView4Visibility);
            // The background is the drawable chosen by status. amountText gets only a color in
            // this block, never text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconLayout, loadIconFromResourceCouponStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, couponStatusCn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, couponStartTime);
            this.startTimeText.setTextColor(textView4Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, couponEndTime);
            this.endTimeText.setTextColor(endTimeTextColor);
            this.amountText.setTextColor(textView5Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decMoneyText, couponDecMoney);
            this.decMoneyText.setTextColor(textView8Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullMoneyText, couponFullMoney);
            this.fullMoneyText.setTextColor(textView10Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, couponTitle);
            this.titleText.setTextColor(imageView7Color);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityText, couponActivity);
            // When hidden, closeButton uses GONE rather than INVISIBLE, so it also gives up its
            // layout space.
            this.closeButton.setVisibility(textView3VISIBLEVISIBLEGONE);
            this.expiredText.setVisibility(imageView4Visibility);
        }
        // The check icon is refreshed under 0xb, so unlike the 0xa block above it also follows
        // view model changes.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageBindingAdapter.setImageRes(this.checkIcon, couponIconRes);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.tellelia.heikeng.viewmodel.SendCouponFragmentVModel viewModel = this.viewModel;
        // viewModel != null && coupon != null
        boolean couponJavaLangObjectNull = false;
        // coupon
        com.tellelia.heikeng.model.Coupon coupon = this.coupon;
        // position
        java.lang.Integer position = this.position;
        // coupon != null
        boolean couponJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel, coupon and position were copied into locals first, so the null checks and the
        // calls use the same references even if a setter replaces a field meanwhile. Case 1 comes
        // from closeButton and case 2 from ivCoupon; any other id does nothing.
        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // coupon != null
                couponJavaLangObjectNull1 = (coupon) != (null);


                // Both the view model and the coupon must be non-null; otherwise the click is
                // ignored.
                couponJavaLangObjectNull = viewModelJavaLangObjectNull && couponJavaLangObjectNull1;
                if (couponJavaLangObjectNull) {
                    // Passes the coupon's k_id together with the Integer last given to
                    // setPosition.
                    viewModel.confirmDelete(coupon.getK_id()    ,    position);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // coupon != null
                couponJavaLangObjectNull1 = (coupon) != (null);


                couponJavaLangObjectNull = viewModelJavaLangObjectNull && couponJavaLangObjectNull1;
                if (couponJavaLangObjectNull) {
                    // Sharing needs only the coupon's k_id; position plays no part in this case.
                    viewModel.shareCoupon(coupon.getK_id());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): coupon
        flag 2 (0x4L): position
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
