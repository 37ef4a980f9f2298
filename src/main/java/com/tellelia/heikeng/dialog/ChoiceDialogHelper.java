/*
 * Shows QMUI bottom-sheet pickers and returns the chosen entry as two strings through a
 * TwoStringCallback. Each method adds one row per list element in list order, so a clicked row's
 * position indexes straight back into the same list. A click reports the pair and dismisses the
 * sheet, and cancelling reports nothing.
 */
package com.tellelia.heikeng.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tellelia.heikeng.callback.TwoStringCallback;
import com.tellelia.heikeng.model.Gettypelist;
import com.tellelia.heikeng.model.SelectData;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.util.ArrayList;

public final class ChoiceDialogHelper {
    /**
     * Single shared instance; the private constructor stops callers from creating others.
     */
    public static final ChoiceDialogHelper INSTANCE = new ChoiceDialogHelper();

    private ChoiceDialogHelper() {

    }

    public final void showSelectDialog(Context context, ArrayList<SelectData> list, TwoStringCallback chose) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        // Row N maps to list.get(N) only while the list stays unchanged between show and click. An
        // empty list gives a sheet with just the title and cancel button.
        builder.setAddCancelBtn(true).setSkinManager(QMUISkinManager.defaultInstance(context)).setTitle("请选择").setAllowDrag(true).setGravityCenter(false).setNeedRightMark(false).setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            chose.onTwoValues(list.get(position).getCode(),list.get(position).getName());
            dialog.dismiss();
        });
        for (SelectData selectData : list) {
            builder.addItem(selectData.getName());
        }
        builder.build().show();
    }


    public final void showTypeDialog(Context context, ArrayList<Gettypelist> list, TwoStringCallback chose) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setAddCancelBtn(true).setSkinManager(QMUISkinManager.defaultInstance(context)).setTitle("请选择").setAllowDrag(true).setGravityCenter(false).setNeedRightMark(false).setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            // Reports type and then title, in the same order as code and name in showSelectDialog.
            chose.onTwoValues(list.get(position).getType(),list.get(position).getTitle());
            dialog.dismiss();
        });
        for (Gettypelist selectData : list) {
            builder.addItem(selectData.getTitle());
        }
        builder.build().show();
    }
}
