/*
 * Binds order send entries into rows that carry an item and a checked flag, and gives each row two
 * actions. The route button opens the IGaode polyline route using the adapter-wide positions list.
 * The call button opens the dialer for the entry's mobile number. All rows share the positions
 * list, so it has to be supplied through setPositions before a route tap reads it.
 */
package com.tellelia.heikeng.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.binding.SendAddressBinding;
import com.tellelia.heikeng.model.DataInfoBean;
import com.torverio.base.base.BAdapter;
import com.torverio.base.model.PositionBean;
import com.torverio.base.route.IGaode;
import com.torverio.base.router.Router;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final  class OrderInfoadapter extends BAdapter<DataInfoBean.OrderBean.SendBean, BaseDataBindingHolder<SendAddressBinding>> {



    /**
     * The constructor is protected and the class is final, so only code in this package can create
     * this adapter.
     */
    protected  OrderInfoadapter() {
        super(0);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseDataBindingHolder<SendAddressBinding> holder, DataInfoBean.OrderBean.SendBean item) {
        SendAddressBinding binding=holder.getDataBinding();
        if(binding!=null){
            binding.setItem(item);
        }

        SendAddressBinding binding1=holder.getDataBinding();
        if(binding1!=null){
            // Every row receives the same checked value, which is held on the adapter rather than
            // on each item.
            binding1.setChecked(checked);
        }

        ViewKtKt.onClick(holder.getDataBinding().ivRoute, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // getPositions is read when the button is tapped, so a later setPositions call
                // also changes the route for rows already on screen.
                Router.getInstance().with(getContext()).create(IGaode.class).goPolyline(getPositions() )
                        .subscribe();
                return Unit.INSTANCE;
            }
        });
        //打电话呼叫
        ViewKtKt.onClick(holder.getDataBinding().tvCall, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                // A null or empty mobile number shows the toast and returns before any intent is
                // built.
                if (TextUtils.isEmpty(item.getMobile())) {

                    toast("未添加电话！！");
                    return Unit.INSTANCE;
                }
                Intent intent = new Intent(
                        Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +
                        item.getMobile()));
                // 开启系统拨号器
                //调用系统实现拨号
                getContext().startActivity(intent);
                return Unit.INSTANCE;
            }
        });

    }

    private boolean checked;

    private ArrayList<PositionBean> positions;

    public final ArrayList<PositionBean> getPositions() {
        return this.positions;
    }

    public final void setPositions(ArrayList<PositionBean> positions) {
        this.positions = positions;
    }

}
