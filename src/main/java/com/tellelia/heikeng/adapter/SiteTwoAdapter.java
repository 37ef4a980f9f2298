/*
 * Renders Fishpond items in item_site_two rows. Data binding first receives the shared
 * SiteTwoViewModel and the item. Convert then writes a price label into the binding's nameView: a
 * ￥ sign followed by the price, with the whole-number part drawn larger.
 */
package com.tellelia.heikeng.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.binding.FishpondBinding;
import com.tellelia.heikeng.viewmodel.SiteTwoViewModel;
import com.tellelia.heikeng.model.Fishpond;
import com.torverio.base.base.BAdapter;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class SiteTwoAdapter extends BAdapter<Fishpond, BaseDataBindingHolder<FishpondBinding>> {
   private SiteTwoViewModel viewModel;
    @Override
    protected void convert(@NotNull BaseDataBindingHolder<FishpondBinding> holder, @NotNull Fishpond item) {
      FishpondBinding dataBinding = holder.getDataBinding();
      if (dataBinding!=null){
          dataBinding.setViewModel(viewModel);
      }
      FishpondBinding dataBinding1 = holder.getDataBinding();
      if (dataBinding1!=null){
          dataBinding1.setFishpond(item);
      }
       // Splits on every dot, case-sensitively and with no limit; only element 0 is used, which
       // holds the characters before the first dot.
       List<String> split = StringsKt.split(item.getPrice(), new String[]{"."}, false, 0);
       SpannableString spannableString = new SpannableString("￥" + item.getPrice());
       // enlarge the integer part of the price and the decimal point
       spannableString.setSpan(new AbsoluteSizeSpan(60), 1, Math.min(split.get(0).length() + 2, spannableString.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      FishpondBinding dataBinding2 = holder.getDataBinding();
      // The label is set only when both the binding and its nameView exist.
      TextView view = dataBinding2 == null ? null : dataBinding2.nameView;
      if (view!=null){
          view.setText(spannableString);
      }
    }

    protected SiteTwoAdapter(SiteTwoViewModel vm) {
        super(R.layout.item_site_two);
        viewModel = vm;
    }
}
