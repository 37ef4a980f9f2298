/*
 * Asks the user for a keyword in a full-screen popup and passes the trimmed text to a
 * StringCallback on confirm. Cancel just closes the popup. Confirm checks the input first: only
 * non-empty text reaches the callback and closes the popup, and an empty field leaves it open with
 * a toast.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.util.ToastUtils
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object WelfarePopup {

    fun showWelfare(context: Context, view: View, choiceData: StringCallback) {
        val bottomListPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_welfare, null)
        val etContent = itemView.findViewById<EditText>(R.id.et_content)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)
        tvCancel.onClick {
            bottomListPopup.dismiss()
        }
        tvSure.onClick {
            // Trimming runs before the check, so whitespace-only input such as three spaces
            // becomes empty and is rejected, while "  carp " is passed on as "carp".
            val content = etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(context, "请输入关键词")
                // Returns before choiceData and dismiss() run, so empty input triggers neither.
                return@onClick
            }
            // The callback gets the trimmed keyword before dismiss() runs, so it sees the text
            // while the popup is still showing.
            choiceData?.onValue(content)
            bottomListPopup.dismiss()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.addView(layout)
        bottomListPopup.onDismiss { onDismiss() }
        bottomListPopup.closeBtn(false)
        bottomListPopup.animStyle(3)
        bottomListPopup.show(view)
    }

    private fun onDismiss() {
    }
}
