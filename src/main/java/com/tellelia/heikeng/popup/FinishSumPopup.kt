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

object FinishSumPopup {
    /**
     * Only confirm reaches choiceData, and it always sends an empty string, so the callback marks
     * the choice and carries no data. Cancel skips the callback.
     */
    fun show(
        context: Context,
        name: String?,
        view: View,
        choiceData: StringCallback
    ) {
        val qmuiPopup = e_2.a(context)
        val drawable = g_2.a()
        val popupView = d_2(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the layout root's own layout_ attributes are ignored, so its size
        // comes from the params given to addView below.
        val rootView =
            inflater.inflate(R.layout.item_finish_sum, null) // 加载弹窗的布局

        val butCancel: QMUIRoundButton = rootView.findViewById(R.id.but_cancel)
        val butSure: QMUIRoundButton = rootView.findViewById(R.id.but_sure)
        val tvName: TextView = rootView.findViewById(R.id.tv_name)

        tvName.text = name

        butCancel.b {
            qmuiPopup.c()
        }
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

    private fun onDismiss() {
    }
}
