/*
 * Shows the same seat tiles as OfflineAddAdapter, colored by each item's chose flag, but holds no
 * view model. The add tile gets no click action, so this list only displays the selection state it
 * is given.
 */
package com.tellelia.heikeng.adapter;

import android.graphics.Color;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.PositionAddBean;

import java.util.List;

public final class OfflineChoseAdapter extends BaseMultiItemQuickAdapter<PositionAddBean, BaseViewHolder> {
    public OfflineChoseAdapter(List<PositionAddBean> data) {
        super(data);
        addItemType(-1, R.layout.item_add_position);
        addItemType(0, R.layout.item_poition);

    }

    @Override
    protected void convert(BaseViewHolder helper, PositionAddBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Color and background are set in both branches, so a recycled tile shows the
                // current item's state and not an older one.
                if (item.getChose()) {
                    helper.setTextColor(R.id.tv_name_to, Color.parseColor("#0CA2FA"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_on);
                } else {
                    helper.setTextColor(R.id.tv_name_to, Color.parseColor("#DADBDB"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_off);


                }
                helper.setText(R.id.tv_name_to, item.getName());

                break;
            case -1:
                // The add tile's view is looked up, but nothing is attached to it.
                FrameLayout frameLayout=helper.getView(R.id.fl);
            default:
                break;
        }
    }


}
