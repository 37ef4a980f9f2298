/*
 * Shows a sender's details from a SendBean: time, name, mobile, and one address line joined from
 * province, city, area and address. It also sets the visibility of an image from a Boolean
 * showSend. The two setters set separate dirty bits, so executeBindings rebuilds the text only
 * when the bean changes and the visibility only when the flag changes. Nothing is observed, so
 * onFieldChange returns false. A full bind sets 0x4, which lies inside both masks 0x5 and 0x6.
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

import com.tellelia.heikeng.model.DataInfoBean;

public class SendAddressBindingImpl extends SendAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView nameText;

    public SendAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 6 tagged views at indexes 0 to 5. The image at 3 and the phone text at 5 are held
        // by the superclass; the rest are held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SendAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is observed for property changes.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            );
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 sets the bean and id 13 the flag. A value for 13 that is not a Boolean throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setSendBean((DataInfoBean.OrderBean.SendBean) variable);
        }
        else if (13 == variableId) {
            setShowSend((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSendBean(@Nullable DataInfoBean.OrderBean.SendBean SendBean) {
        this.mSendBean = SendBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowSend(@Nullable Boolean ShowSend) {
        this.mShowSend = ShowSend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataInfoBean.OrderBean.SendBean sendBean = mSendBean;
        String sendBeanName = null;
        String sendBeanTime = null;
        Boolean showSend = mShowSend;
        String sendBeanAddress = null;
        int showSendViewGONEViewVISIBLE = 0;
        String sendBeanMobile = null;
        String sendBeanProvinceBeanNameSendBeanCityBeanNameSendBeanAreaBeanNameSendBeanAddress = null;
        String sendBeanAreaBeanName = null;
        String sendBeanProvinceBeanName = null;
        String sendBeanProvinceBeanNameSendBeanCityBeanNameSendBeanAreaBeanName = null;
        String sendBeanCityBeanName = null;
        String sendBeanProvinceBeanNameSendBeanCityBeanName = null;
        DataInfoBean.OrderBean.SendBean.CityBean sendBeanCityBean = null;
        DataInfoBean.OrderBean.SendBean.ProvinceBean sendBeanProvinceBean = null;
        DataInfoBean.OrderBean.SendBean.AreaBean sendBeanAreaBean = null;

        // Mask 0x5 means a new bean or a full bind.
        if ((dirtyFlags & 0x5L) != 0) {

                if (sendBean != null) {
                    // read sendBean.name
                    sendBeanName = sendBean.getName();
                    // read sendBean.time
                    sendBeanTime = sendBean.getTime();
                    // read sendBean.city
                    sendBeanCityBean = sendBean.getCity();
                    // read sendBean.address
                    sendBeanAddress = sendBean.getAddress();
                    // read sendBean.province
                    sendBeanProvinceBean = sendBean.getProvince();
                    // read sendBean.area
                    sendBeanAreaBean = sendBean.getArea();
                    // read sendBean.mobile
                    sendBeanMobile = sendBean.getMobile();
                }

                // Each nested part is read only when present and stays null otherwise.
                if (sendBeanCityBean != null) {
                    // read sendBean.city.getName()
                    sendBeanCityBeanName = sendBeanCityBean.getName();
                }

                if (sendBeanProvinceBean != null) {
                    // read sendBean.province.getName()
                    sendBeanProvinceBeanName = sendBeanProvinceBean.getName();
                }

                if (sendBeanAreaBean != null) {
                    // read sendBean.area.getName()
                    sendBeanAreaBeanName = sendBeanAreaBean.getName();
                }

                // read (sendBean.province.getName()) + (sendBean.city.getName())
                sendBeanProvinceBeanNameSendBeanCityBeanName = sendBeanProvinceBeanName + sendBeanCityBeanName;
                // read (sendBean.province.getName()) + (sendBean.city.getName()) + (sendBean.area.getName())
                sendBeanProvinceBeanNameSendBeanCityBeanNameSendBeanAreaBeanName = sendBeanProvinceBeanNameSendBeanCityBeanName + sendBeanAreaBeanName;
                // read (sendBean.province.getName()) + (sendBean.city.getName()) + (sendBean.area.getName()) + (sendBean.address)
                sendBeanProvinceBeanNameSendBeanCityBeanNameSendBeanAreaBeanNameSendBeanAddress = sendBeanProvinceBeanNameSendBeanCityBeanNameSendBeanAreaBeanName + sendBeanAddress;
        }
        // Mask 0x6 means the flag changed or a full bind.
        if ((dirtyFlags & 0x6L) != 0) {

                // read showSend, null counts as false
                boolean showSendUnboxed = safeUnbox(showSend);
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= showSendUnboxed ? 0x10L : 0x8L;
                }
                // true shows the image. false or null hides it with GONE, so it takes no space in
                // the row.
                showSendViewGONEViewVISIBLE = ((showSendUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The parts are joined with no separator. Province "P", city "C", area "R" and address
            // "12 X" give "PCR12 X".
            TextViewBindingAdapter.setText(this.addressText, sendBeanProvinceBeanNameSendBeanCityBeanNameSendBeanAreaBeanNameSendBeanAddress);
            TextViewBindingAdapter.setText(this.nameText, sendBeanName);
            // phoneText is the superclass field passed in at index 5.
            TextViewBindingAdapter.setText(this.phoneText, sendBeanMobile);
            TextViewBindingAdapter.setText(this.timeText, sendBeanTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The flag drives the image held as avatarImage in the superclass.
            this.avatarImage.setVisibility(showSendViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendBean
        flag 1 (0x2L): showSend
        flag 2 (0x4L): null
    flag mapping end*/
}
