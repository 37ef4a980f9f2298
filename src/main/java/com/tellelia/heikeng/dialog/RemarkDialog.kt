/*
 * Shows a full-screen popup for editing a remark, prefilled with the given text, and passes the
 * trimmed text to a StringCallback on confirm. It follows the same build order as the real-name
 * popup: inflate, wire cancel and confirm, wrap in a screen-wide frame, then show anchored to the
 * given view. Blank input is refused with a toast instead of reaching the callback.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.util.ToastUtils

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 备注
 */
object RemarkDialog {

    /**
     * content may be null, giving an empty field; each call builds its own popup, so nothing is
     * kept between calls.
     */
    fun show(context: Context, content: String?, view: View, choiceData: StringCallback) {
        val customPopup = QMUIPopups.fullScreenPopup(context)
        val pool = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_remark, null)
        val etContent = contentView.findViewById<EditText>(R.id.et_content)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
        etContent.setText(content)

        tvCancel.onClick {
            customPopup.dismiss()
        }
        tvSure.onClick {
            // Trimming before the check means a remark of only spaces counts as empty and the
            // popup stays open.
            if (TextUtils.isEmpty(etContent.text.toString().trim())) {
                ToastUtils.showToast(context, "请输入您的备注")
                return@onClick
            }
            // The callback gets the trimmed text, not the raw field value.
            choiceData.onValue(etContent.text.toString().trim())
            customPopup.dismiss()
        }

        pool.release()
        val wd = QMUIDisplayHelper.getScreenWidth(context)
        // With no parent at inflation, these params give the content full screen width and a
        // wrapped height.
        layout.addView(contentView, FrameLayout.LayoutParams(wd, ViewGroup.LayoutParams.WRAP_CONTENT))
        customPopup.addView(layout)
        customPopup.onDismiss {
            onDismiss()
        }
        customPopup.closeBtn(false)
        customPopup.animStyle(3)
        customPopup.show(view)
    }

    private fun onDismiss() {
    }

}
