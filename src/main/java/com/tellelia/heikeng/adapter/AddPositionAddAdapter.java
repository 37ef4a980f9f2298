/*
 * Shows PositionAddBean entries in two layouts. Type -1 is an add cell whose tap calls the view
 * model's onAddItemClick. Type 0 is a selectable cell whose colors and background follow the
 * bean's chose flag. Tapping a type-0 cell runs ToggleChoseClick, which flips the flag, posts an
 * RxBus event and asks this adapter to rebind that row, so convert redraws it.
 */
package com.tellelia.heikeng.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.model.bean.PositionAddBean;
import com.tellelia.heikeng.viewmodel.AddPositionViewModel;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AddPositionAddAdapter extends BaseMultiItemQuickAdapter<PositionAddBean, BaseViewHolder> {

    private AddPositionViewModel viewModel;

    public AddPositionAddAdapter(AddPositionViewModel model, List<PositionAddBean> list) {
        super(list);
        this.viewModel = model;
        // Type -1 maps to item_add_position and type 0 to item_poition. convert binds only these
        // two types, and any other type takes the default branch and binds nothing.
        addItemType(-1, R.layout.item_add_position);
        addItemType(0, R.layout.item_poition);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionAddBean item) {
        switch (helper.getItemViewType()) {
            case -1:
                final class DeleteClick extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((View) o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(View it) {
                        getViewModel().onAddItemClick();
                    }

                    DeleteClick() {
                        super(1);
                    }
                }
                // The fl view's tap calls onAddItemClick. The bean is never read for this type.
                ViewKtKt.onClick(helper.getView(R.id.fl), 200L, new DeleteClick());
                return;
            case 0:
                // Both the text color and the background are set in each branch, because a holder
                // can be reused between selected and unselected beans.
                if (item.getChose()) {
                    helper.setTextColor(R.id.tv_name_to, Color.parseColor("#0CA2FA"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_on);
                } else {
                    helper.setTextColor(R.id.tv_name_to, Color.parseColor("#DADBDB"));
                    helper.setBackgroundResource(R.id.ll_one, R.drawable.ic_yu_seat_off);
                }
                helper.setText(R.id.tv_name_to, item.getName());
                FrameLayout frameLayout = helper.getView(R.id.ll_one);
                // The listener captures this bean and holder, so a tap flips this bean and rebinds
                // the row at the holder's current position.
                ViewKtKt.onClick(frameLayout, 200L, new ToggleChoseClick(item, this, helper));
                return;
            default:
                return;
        }
    }

    public final AddPositionViewModel getViewModel() {
        return viewModel;
    }
}
