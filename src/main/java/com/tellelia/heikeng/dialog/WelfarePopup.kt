package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.k.e_2
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.util.ToastUtils
import common.ui.kit.builder.ValueBuilder
import common.ui.kit.ext.clickWithTrigger
import common.ui.kit.util.DisplayUtils

object WelfarePopup {

    /**
     * Asks for a keyword and hands the trimmed text to choiceData. This happens only when the sure
     * button is pressed with non-blank input.
     */
    fun showWelfare(context: Context, view: View, choiceData: StringCallback) {
        val bottomListPopup = e_2.a(context)
        val builder = ValueBuilder.acquire()
        val layout = d_2(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_welfare, null)
        val etContent = itemView.findViewById<EditText>(R.id.et_content)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)
        tvCancel.clickWithTrigger {
            bottomListPopup.c()
        }
        tvSure.clickWithTrigger {
            // The text is trimmed first, so "  carp " is delivered as "carp", and input of only
            // spaces counts as empty.
            val content = etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(context, "请输入关键词")
                // Returns before choiceData and c() run, so empty input triggers neither.
                return@clickWithTrigger
            }
            choiceData?.onValue(content)
            bottomListPopup.c()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.p(layout)
        bottomListPopup.h { onDismiss() }
        bottomListPopup.d(false)
        bottomListPopup.s(3)
        bottomListPopup.w(view)
    }

    private fun onDismiss() {
    }
}
