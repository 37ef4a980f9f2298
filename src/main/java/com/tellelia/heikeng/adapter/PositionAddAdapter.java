/*
 * Shows the fishing positions as a grid with an add tile. Type -1 rows call
 * FinishPositionViewModel.addPosition when tapped. Type 0 rows show a PositionAddBean name,
 * coloured by whether the bean is chosen. Tapping a position row flips its chosen flag through
 * PositionChoseToggleListener, which rebinds that row so the colours follow. The initial list is
 * handed to the base adapter at construction.
 */
package com.tellelia.heikeng.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.PositionAddBean;
import com.tellelia.heikeng.viewmodel.FinishPositionViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import java.util.List;

public final class PositionAddAdapter extends BaseMultiItemQuickAdapter<PositionAddBean, BaseViewHolder> {


    private FinishPositionViewModel viewModel;


    public PositionAddAdapter(FinishPositionViewModel vm, List<PositionAddBean> data) {
        super(data);
        this.viewModel = vm;
        // -1 is the add tile and 0 a position row; each bean reports which one it is.
        addItemType(-1, R.layout.item_add_position);
        addItemType(0, R.layout.item_poition);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull PositionAddBean item) {
        switch (helper.getItemViewType()) {

            case -1:
                FrameLayout fl = helper.getView(R.id.fl);
                ViewKtKt.onClick(fl, 200L, new PositionAddClickListener());

                break;
            case 0:
                // Chosen rows get blue text and the ic_yu_seat_on background, and others get grey
                // text and ic_yu_seat_off. Both branches set both values because a recycled row
                // keeps what the previous item set.
                if (item.getChose()) {
                    helper.setTextColor(R.id.tv_name_to, Color.parseColor("#0CA2FA"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_on);
                } else {
                    helper.setTextColor(R.id.tv_name_to, Color.parseColor("#DADBDB"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_off);
                }

                helper.setText(R.id.tv_name_to, item.getName());
                FrameLayout ll = helper.getView(R.id.ll_one);

                // The toggle listener gets the adapter and holder so it can refresh just this row.
                ViewKtKt.onClick(ll, 200L, new PositionChoseToggleListener(item, this, helper));
                break;
        }
    }


    public final FinishPositionViewModel getViewModel() {
        return viewModel;
    }

    private final class PositionAddClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        PositionAddClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View it) {
            PositionAddAdapter.this.getViewModel().addPosition();
            return Unit.INSTANCE;
        }
    }

}
