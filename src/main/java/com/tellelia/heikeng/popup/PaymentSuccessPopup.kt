package com.tellelia.heikeng.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.k.e_2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import f.m.a.m.b
import f.m.a.o.g_2

object PaymentSuccessPopup {
    /**
     * This popup has a single button, so confirm is the only path to choiceData, and it always
     * sends an empty string.
     */
    fun show(context: Context, name: String?, view: View, choiceData: StringCallback) {
        val qmuiPopup = e_2.a(context)
        val drawable = g_2.a()
        val popupView = d_2(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, width and height come from the LayoutParams passed to addView, and
        // the height wraps content.
        val rootView = inflater.inflate(R.layout.item_finish_success, null) // 加载弹窗的布局

        val tvName: TextView = rootView.findViewById(R.id.tv_name)
        val butSure: QMUIRoundButton = rootView.findViewById(R.id.but_sure)

        tvName.text = name
        butSure.b {
            choiceData.onValue("")
            qmuiPopup.c()
        }

        drawable.g()

        val popupWidth = f.m.a.p.e_2.g(context)
        popupView.addView(rootView, FrameLayout.LayoutParams(popupWidth, FrameLayout.LayoutParams.WRAP_CONTENT))
        //qmuiPopup 是加了一层布局在这里面的
        qmuiPopup.p(popupView)

        qmuiPopup.h {
            onDismiss()
        }
        qmuiPopup.d(false)
        qmuiPopup.s(3)
        qmuiPopup.w(view)

    }

    private fun onDismiss() {}
}
