/*
 * Shows a full-screen QMUI popup with two text fields, one for a link title and one for a link
 * address, anchored to the given view. The confirm button trims both fields and shows a toast for
 * the first one that is empty; otherwise it passes the title and then the address to a
 * TwoStringCallback. The layout is inflated with no parent and is then wrapped in a
 * QMUIFrameLayout as wide as the screen before it is added to the popup.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.TwoStringCallback
import com.torverio.base.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object LinkPopup {
    fun showLinkPopup(context: Context, view: View, choiceData: TwoStringCallback) {
        // The click lambda captures the popup, so the confirm button can dismiss the same instance
        // that is shown at the end.
        var popup = QMUIPopups.fullScreenPopup(context)
        val holder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val contentView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_link,
                null
            )
        val tvTitle: EditText = contentView.findViewById(R.id.tv_title)
        val tvContent: EditText = contentView.findViewById(R.id.tv_content)
        val tvSure: QMUIRoundButton = contentView.findViewById(R.id.tv_sure)
        tvSure.onClick {
            // Trimming turns whitespace-only input such as "  " into "", so that input is rejected
            // with the title toast.
            val title = tvTitle.getText().toString().trim()
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(context, "请填写链接标题")
                return@onClick
            }
            // The address is read only after the title passes, so when both fields are empty only
            // the title toast appears.
            val content = tvContent.getText().toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(context, "请填写链接地址")
                return@onClick
            }
            choiceData.onTwoValues(title, content)
            // popup.dismiss() runs only after onTwoValues returns, and never on either empty-field path.
            popup.dismiss()
        }
        holder.release()
        val res = QMUIDisplayHelper.getScreenWidth(context)
        // The width comes from res; the height follows the inflated layout.
        layout.addView(contentView, FrameLayout.LayoutParams(res, FrameLayout.LayoutParams.WRAP_CONTENT))
        popup.addView(layout)
        popup.onDismiss { onDismiss() }
        popup.closeBtn(false)
        popup.animStyle(3)
        // The popup appears only here, after the click handler and layout are set up; the passed
        // view is what show is given.
        popup.show(view)
    }

    private fun onDismiss() {}
}
