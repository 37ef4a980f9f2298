package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.k.e_2
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.util.ToastUtils

import f.m.a.m.b
import f.m.a.o.g_2

/**
 * 备注
 */
object RemarkDialog {

    fun show(context: Context, content: String?, view: View, choiceData: StringCallback) {
        val customPopup = e_2.a(context)
        val pool = g_2.a()
        val layout = d_2(context)
        // Inflated without a parent, so the root's layout_* attributes are dropped. Width and
        // height come from the LayoutParams passed to addView below.
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_remark, null)
        val etContent = contentView.findViewById<EditText>(R.id.et_content)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = contentView.findViewById<TextView>(R.id.tv_sure)
        // A null content leaves the field empty.
        etContent.setText(content)

        tvCancel.b {
            customPopup.c()
        }
        tvSure.b {
            // Whitespace-only input counts as empty, so the callback is skipped and a toast is
            // shown.
            if (TextUtils.isEmpty(etContent.text.toString().trim())) {
                ToastUtils.instance.showToast(context, "请输入您的备注")
                return@b
            }
            // The callback gets the trimmed text, e.g. "  abc  " becomes "abc".
            choiceData.onValue(etContent.text.toString().trim())
            customPopup.c()
        }

        pool.g()
        val wd = f.m.a.p.e_2.g(context)
        layout.addView(contentView, FrameLayout.LayoutParams(wd, ViewGroup.LayoutParams.WRAP_CONTENT))
        customPopup.p(layout)
        customPopup.h {
            onDismiss()
        }
        customPopup.d(false)
        customPopup.s(3)
        customPopup.w(view)
    }

    private fun onDismiss() {
    }

}
