package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.k.e_2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.TwoStringCallback
import com.torverio.base.util.ToastUtils
import f.m.a.m.b
import f.m.a.o.g_2

object LinkPopup {
    fun showLinkPopup(context: Context, view: View, choiceData: TwoStringCallback) {
        var popup = e_2.a(context)
        val holder = g_2.a()
        val layout = d_2(context)
        val contentView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_link,
                null
            )
        val tvTitle: EditText = contentView.findViewById(R.id.tv_title)
        val tvContent: EditText = contentView.findViewById(R.id.tv_content)
        val tvSure: QMUIRoundButton = contentView.findViewById(R.id.tv_sure)
        // Title is checked before content, so with both empty only the title toast shows.
        // onTwoValues only ever receives trimmed, non-empty values.
        tvSure.b {
            val title = tvTitle.getText().toString().trim()
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(context, "请填写链接标题")
                return@b
            }
            val content = tvContent.getText().toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(context, "请填写链接地址")
                return@b
            }
            choiceData.onTwoValues(title, content)
            // popup.c() runs only after onTwoValues returns, and never on either empty-field path.
            popup.c()
        }
        holder.g()
        val res = f.m.a.p.e_2.g(context)
        // The width comes from res; -2 is WRAP_CONTENT, so the height follows the inflated layout.
        layout.addView(contentView, FrameLayout.LayoutParams(res, -2))
        popup.p(layout)
        popup.h { onDismiss() }
        popup.d(false)
        popup.s(3)
        popup.w(view)
    }

    private fun onDismiss() {}
}
