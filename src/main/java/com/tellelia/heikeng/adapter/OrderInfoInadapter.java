/*
 * Binds order receive entries into item_enterinfo rows and wires each row's call button. The
 * binding receives the row's position and its item. Tapping call opens the system dialer filled in
 * with the entry's mobile number, or shows a toast when no number is set.
 */
package com.tellelia.heikeng.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.OrderBindingBase;
import com.tellelia.heikeng.model.DataInfoBean;
import com.torverio.base.base.BAdapter;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final  class OrderInfoInadapter extends BAdapter<DataInfoBean.OrderBean.ReceiveBean, BaseDataBindingHolder<OrderBindingBase>> {
    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseDataBindingHolder<OrderBindingBase> holder, DataInfoBean.OrderBean.ReceiveBean item) {
        OrderBindingBase binding=holder.getDataBinding();
        if(binding!=null){
            // The position is captured at bind time, so it is refreshed only when the row is bound
            // again.
            binding.setPosition(holder.getAdapterPosition());
        }
        OrderBindingBase binding1=holder.getDataBinding();
        if(binding1!=null){
            binding1.setItem(item);
        }
      //打电话呼叫
        ViewKtKt.onClick(holder.getDataBinding().tvCall, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                // TextUtils.isEmpty treats both null and an empty string as missing, so the toast,
                // which says no phone number was added, covers both cases.
                if (TextUtils.isEmpty(item.getMobile())) {

                    toast("未添加电话！！");
                    return Unit.INSTANCE;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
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

    public  OrderInfoInadapter() {
        super(R.layout.item_enterinfo);
    }
}
