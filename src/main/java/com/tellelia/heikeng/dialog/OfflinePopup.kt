/*
 * Shows a full-screen QMUI popup that collects a name and a phone number and passes both to a
 * TwoStringCallback. The close icon dismisses the popup without a callback. The submit button
 * trims both fields, checks the name first and the phone second, and shows a toast for the first
 * one that is empty. The inflated content is wrapped in a QMUIFrameLayout as wide as the screen,
 * added to the popup and shown anchored to the given view.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.TwoStringCallback
import com.torverio.base.util.ToastUtils
import com.torverio.base.widget.DelEditText
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object OfflinePopup {
    fun showOfflinePopup(context: Context, view: View, choiceData: TwoStringCallback) {
        var popup = QMUIPopups.fullScreenPopup(context)
        val holder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val contentView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_offline,
                null
            )
        // These views come from R.layout.item_offline, so the ids must exist in that layout or the
        // typed findViewById results fail.
        val iv_close: ImageView = contentView.findViewById(R.id.img_close)
        val et_name: DelEditText = contentView.findViewById(R.id.et_name)
        val et_phone: DelEditText = contentView.findViewById(R.id.et_phone)
        val but_submit: QMUIRoundButton = contentView.findViewById(R.id.but_submit)
        // Closing skips the callback entirely, and the caller learns of it only through the empty
        // onDismiss hook.
        iv_close.onClick {
            popup.dismiss()
        }
        but_submit.onClick {
            // Both fields are read and trimmed before either check, so with both empty only the
            // name toast appears, and "  " counts as empty.
            val name = et_name.text.toString().trim()
            val phone = et_phone.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(context, "请输入姓名")
                return@onClick
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(context, "请输入手机号")
                return@onClick
            }
            // onTwoValues only ever receives a non-empty trimmed name and phone, and popup.dismiss()
            // follows it.
            choiceData.onTwoValues(name, phone)
            popup.dismiss()
        }
        holder.release()
        val res = QMUIDisplayHelper.getScreenWidth(context)
        // Width is the screen width from QMUIDisplayHelper and height wraps the inflated form.
        layout.addView(contentView, FrameLayout.LayoutParams(res, FrameLayout.LayoutParams.WRAP_CONTENT))
        popup.addView(layout)
        popup.onDismiss { onDismiss() }
        popup.closeBtn(false)
        popup.animStyle(3)
        // The popup is shown only after the click handlers, layout and dismiss hook are all in
        // place.
        popup.show(view)
    }

    private fun onDismiss() {}
}
