/*
 * Binds each MyFishNumList record into an item_order_record row through data binding. There is no
 * click handling.
 */
package com.tellelia.heikeng.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.FishNumListBinding;
import com.tellelia.heikeng.model.MyFishNumList;
import com.torverio.base.base.BAdapter;

public final class MyRecordAdapter extends BAdapter<MyFishNumList, BaseDataBindingHolder<FishNumListBinding>> {


    @Override
    protected void convert(BaseDataBindingHolder<FishNumListBinding> holder, MyFishNumList item) {
        // getDataBinding can return null, and then the row is left unbound.
        FishNumListBinding binding=holder.getDataBinding();
        if(binding!=null){
            binding.setFishNumList(item);
        }

    }
    public  MyRecordAdapter() {
        super(R.layout.item_order_record);
    }
}
