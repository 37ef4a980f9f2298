/*
 * Fills an order-receive card from a ReceiveBean and an Integer num: time, name, mobile, a joined
 * address line, a goods summary, and a discharge label numbered num + 1. setReceive sets dirty bit
 * 0x1, setNum bit 0x2 and invalidateAll bit 0x4; executeBindings rebuilds the receive texts for
 * 0x1 or 0x4 and the discharge label for 0x2 or 0x4, so a new num leaves the address and goods
 * text alone. Nothing is observed, so onFieldChange never reports a change and new data must be
 * pushed through the setters.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.DataInfoBean;

public class OrderReceiveBinding extends OrderBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final QMUIRoundLinearLayout rootLayout;
    private final TextView textAddress;
    private final TextView textDischarge;
    private final TextView textName;
    private final TextView textSpot;
    private final TextView textTime;
    private long mDirtyFlags = -1;

    public OrderReceiveBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 time, 2 discharge, 3 address, 4 name, 5 mobile (passed to the
        // base class as mobileText) and 6 the goods summary in textSpot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderReceiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots are reserved, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            );
        this.rootLayout = (QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textAddress = (TextView) bindings[3];
        this.textAddress.setTag(null);
        this.textDischarge = (TextView) bindings[2];
        this.textDischarge.setTag(null);
        this.textName = (TextView) bindings[4];
        this.textName.setTag(null);
        this.textSpot = (TextView) bindings[6];
        this.textSpot.setTag(null);
        this.textTime = (TextView) bindings[1];
        this.textTime.setTag(null);
        this.mobileText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 14: item, 27: num
            if (14 == variableId) {
                setReceive((DataInfoBean.OrderBean.ReceiveBean) variable);
            }
        else if (27 == variableId) {
                setNum((java.lang.Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceive(DataInfoBean.OrderBean.ReceiveBean receive) {
        this.receive = receive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setNum(java.lang.Integer num) {
        this.num = num;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellelia.heikeng.model.DataInfoBean.OrderBean.ReceiveBean.AreaBean receiveArea = null;
        com.tellelia.heikeng.model.DataInfoBean.OrderBean.ReceiveBean.CityBean receiveCity = null;
        com.tellelia.heikeng.model.DataInfoBean.OrderBean.ReceiveBean.GoodsTypeBean receiveGoodsType = null;
        java.lang.String receiveGoodsTypeName = null;
        com.tellelia.heikeng.model.DataInfoBean.OrderBean.ReceiveBean receive = this.receive;
        java.lang.String receiveGoodsGoods = null;
        java.lang.String receiveMobile = null;
        java.lang.String receiveAreaName = null;
        java.lang.String receiveGoodsTypeNamePlusPlusReceiveGoodsNums_typeName = null;
        java.lang.String dischargeText = null;
        java.lang.String receiveNums = null;
        java.lang.Integer num = this.num;
        java.lang.String receiveGoodsGoodsPlus = null;
        com.tellelia.heikeng.model.DataInfoBean.OrderBean.ReceiveBean.ProvinceBean receiveProvince = null;
        java.lang.String receiveGoodsGoodsPlusB = null;
        java.lang.String textNameName = null;
        java.lang.String receiveNums_type = null;
        java.lang.String receiveProvinceName = null;
        java.lang.String receiveProvinceNamePlusReceiveCityName = null;
        java.lang.String receiveAddress = null;
        java.lang.String receiveCityName = null;
        java.lang.String receiveGoodsNums_type = null;
        java.lang.String receiveTime = null;
        com.tellelia.heikeng.model.DataInfoBean.OrderBean.ReceiveBean.NumsTypeBean receiveNums_type1 = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null receive leaves every field null; the concatenations below still run, so
                // the address and goods texts then contain the word null for each missing part,
                // while the single-field views are set to null.
                if (receive != null) {
                    // read receive.time
                    receiveTime = receive.getTime();
                    // read receive.address
                    receiveAddress = receive.getAddress();
                    // read receive.goods
                    receiveGoodsGoods = receive.getGoods();
                    // read receive.nums_type
                    receiveNums_type1 = receive.getNums_type();
                    // read receive.city
                    receiveCity = receive.getCity();
                    // read receive.name
                    textNameName = receive.getName();
                    // read receive.goods_type
                    receiveGoodsType = receive.getGoods_type();
                    // read receive.province
                    receiveProvince = receive.getProvince();
                    // read receive.area
                    receiveArea = receive.getArea();
                    // read receive.mobile
                    receiveMobile = receive.getMobile();
                    // read receive.nums
                    receiveNums = receive.getNums();
                }


                // read receive.goods + (@string/left_bracket)
                receiveGoodsGoodsPlusB = (receiveGoodsGoods) + (textSpot.getResources().getString(R.string.left_bracket));


                // Each nested bean (nums type, city, goods type, province, area) is null-checked
                // on its own, so one missing bean only turns its own name into null inside the
                // joined strings.
                if (receiveNums_type1 != null) {
                    // read receive.nums_type.name
                    receiveNums_type = receiveNums_type1.getName();
                }


                if (receiveCity != null) {
                    // read receive.city.name
                    receiveCityName = receiveCity.getName();
                }


                if (receiveGoodsType != null) {
                    // read receive.goods_type.name
                    receiveGoodsTypeName = receiveGoodsType.getName();
                }


                if (receiveProvince != null) {
                    // read receive.province.name
                    receiveProvinceName = receiveProvince.getName();
                }


                // After the names are read, two strings are joined: the address as province + city
                // + area + address with no separators, so names P, C, A and address X give PCAX;
                // and the goods line as goods + left_bracket + goods type name + right_bracket +
                // spot + nums + nums type name, with the three string resources taken from
                // textSpot's resources.
                if (receiveArea != null) {
                    // read receive.area.name
                    receiveAreaName = receiveArea.getName();
                }
                // read (receive.goods + (@string/left_bracket)) + (receive.goods_type.name)
                receiveGoodsGoodsPlus = (receiveGoodsGoodsPlusB) + (receiveGoodsTypeName);
                // read (receive.province.name) + (receive.city.name)
                receiveProvinceNamePlusReceiveCityName = (receiveProvinceName) + (receiveCityName);
                // read ((receive.goods + (@string/left_bracket)) + (receive.goods_type.name)) + (@string/right_bracket)
                receiveGoodsNums_type = (receiveGoodsGoodsPlus) + (textSpot.getResources().getString(R.string.right_bracket));
                // read ((receive.province.name) + (receive.city.name)) + (receive.area.name)
                receiveProvinceNamePlusReceiveCityName = (receiveProvinceNamePlusReceiveCityName) + (receiveAreaName);
                // read (((receive.goods + (@string/left_bracket)) + (receive.goods_type.name)) + (@string/right_bracket)) + (@string/spot)
                receiveGoodsTypeNamePlusPlusReceiveGoodsNums_typeName = (receiveGoodsNums_type) + (textSpot.getResources().getString(R.string.spot));
                // read (((receive.province.name) + (receive.city.name)) + (receive.area.name)) + (receive.address)
                receiveProvinceNamePlusReceiveCityName = (receiveProvinceNamePlusReceiveCityName) + (receiveAddress);
                // read (... + (@string/spot)) + (receive.nums)
                receiveGoodsTypeNamePlusPlusReceiveGoodsNums_typeName = (receiveGoodsTypeNamePlusPlusReceiveGoodsNums_typeName) + (receiveNums);
                // read ((... + (@string/spot)) + (receive.nums)) + (receive.nums_type.name)
                receiveGoodsTypeNamePlusPlusReceiveGoodsNums_typeName = (receiveGoodsTypeNamePlusPlusReceiveGoodsNums_typeName) + (receiveNums_type);
        }
        // Only a new num or a full refresh rebuilds this label.
        if ((dirtyFlags & 0x6L) != 0) {
                // read (@string/discharge) + (num + 1)
                int numPlusOne = ViewDataBinding.safeUnbox(num) + 1;
                // safeUnbox turns a null num into 0, so an unset num shows the discharge label
                // followed by 1, and num 2 shows the label followed by 3.
                dischargeText = (this.textDischarge.getResources().getString(R.string.discharge)) + (numPlusOne);
        }
        // Receive texts are written under the same 0x5 mask they were built under, so a pass
        // started only by setNum leaves them as they were instead of overwriting them with the
        // null locals.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textTime, receiveTime);
            // The joined address line goes to textAddress and the joined goods line to textSpot.
            TextViewBindingAdapter.setText(this.textAddress, receiveProvinceNamePlusReceiveCityName);
            TextViewBindingAdapter.setText(this.textName, textNameName);
            TextViewBindingAdapter.setText(this.textSpot, receiveGoodsTypeNamePlusPlusReceiveGoodsNums_typeName);
            TextViewBindingAdapter.setText(this.mobileText, receiveMobile);
        }
        // Likewise the discharge label is only written when it was rebuilt, so a pass for a new
        // receive keeps the previous label.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textDischarge, dischargeText);
        }
    }
}
