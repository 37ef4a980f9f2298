/*
 * Renders PositionAddBean entries as seat tiles plus an add tile. A type-0 tile shows the item's
 * name and switches its text color and background drawable on the chose flag. The type -1 tile
 * asks the PositionViewModel to show its add dialog. This adapter never changes the chose flag, so
 * whoever changes it must also notify the adapter.
 */
package com.tellelia.heikeng.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.PositionAddBean;
import com.tellelia.heikeng.viewmodel.PositionViewModel;

import com.qmuiteam.qmui.kotlin.ViewKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class OfflineAddAdapter extends BaseMultiItemQuickAdapter<PositionAddBean, BaseViewHolder> {
    public OfflineAddAdapter(PositionViewModel viewModel, List<PositionAddBean> data) {
        super(data);
        this.viewModel = viewModel;
        addItemType(-1, R.layout.item_add_position);
        addItemType(0, R.layout.item_poition);

    }

    @Override
    protected void convert(BaseViewHolder helper, PositionAddBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Both branches set both the color and the background, so a recycled tile never
                // keeps the look of its previous item.
                if (item.getChose()) {
                     helper.setTextColor(R.id.tv_name_to, Color.parseColor("#0CA2FA"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_on);
                } else {
                     helper.setTextColor(R.id.tv_name_to, Color.parseColor("#DADBDB"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_off);


                }
                helper.setText(R.id.tv_name_to,item.getName());

                break;
            case -1:
                ViewKtKt.onClick(helper.getView(R.id.fl), 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // Reads the view model through the getter and skips the call when the
                        // constructor was given null.
                        PositionViewModel viewModel =getViewModel();
                        if(viewModel!=null){
                            viewModel.showAddDialog();
                        }
                        return Unit.INSTANCE;
                    }
                });
            // The -1 case has no break of its own, so it runs on into this default and stops at
            // its break.
            default:
                break;
        }
    }

    private PositionViewModel viewModel;

    public final PositionViewModel getViewModel() {
        return this.viewModel;
    }
}
