package com.tellelia.heikeng.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.b_2;
import com.tellelia.heikeng.callback.TwoStringCallback;
import com.tellelia.heikeng.model.Gettypelist;
import com.tellelia.heikeng.model.SelectData;

import f.m.a.o.f_2;

import java.util.ArrayList;

/**
 * Stateless singleton; use INSTANCE, since the constructor is private.
 */
public final class ChoiceDialogHelper {
    public static final ChoiceDialogHelper INSTANCE = new ChoiceDialogHelper();

    private ChoiceDialogHelper() {

    }

    public final void showSelectDialog(Context context, ArrayList<SelectData> list, TwoStringCallback chose) {
        b_2.e_2 builder = new b_2.e_2(context);
        // The click position indexes list directly, which holds only because items are added below
        // in list order.
        builder.p(true).l(f_2.h(context)).m("请选择").i(true).j(false).q(false).r((dialog, itemView, position, tag) -> {
            // Passes code first, then name.
            chose.onTwoValues(list.get(position).getCode(),list.get(position).getName());
            dialog.dismiss();
        });
        // Adding in list order keeps each row's position equal to its list index.
        for (SelectData selectData : list) {
            builder.o(selectData.getName());
        }
        builder.a().show();
    }


    public final void showTypeDialog(Context context, ArrayList<Gettypelist> list, TwoStringCallback chose) {
        b_2.e_2 builder = new b_2.e_2(context);
        builder.p(true).l(f_2.h(context)).m("请选择").i(true).j(false).q(false).r((dialog, itemView, position, tag) -> {
            // Passes type first, then title.
            chose.onTwoValues(list.get(position).getType(),list.get(position).getTitle());
            dialog.dismiss();
        });
        for (Gettypelist selectData : list) {
            builder.o(selectData.getTitle());
        }
        builder.a().show();
    }
}
