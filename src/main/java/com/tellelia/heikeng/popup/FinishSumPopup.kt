/*
 * Shows a full-screen confirmation popup with a name and cancel and confirm buttons. Only confirm
 * reports back, through choiceData.onValue with an empty string, and either button then dismisses.
 * Each call to show builds everything anew: it inflates the layout, wires the buttons and wraps
 * the content in a screen-wide frame. Only then does it add that frame to the popup and show it.
 */
package com.tellelia.heikeng.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object FinishSumPopup {
    fun show(
        context: Context,
        name: String?,
        view: View,
        choiceData: StringCallback
    ) {
        val qmuiPopup = QMUIPopups.fullScreenPopup(context)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val popupView = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView =
            inflater.inflate(R.layout.item_finish_sum, null) // 加载弹窗的布局

        val butCancel: QMUIRoundButton = rootView.findViewById(R.id.but_cancel)
        val butSure: QMUIRoundButton = rootView.findViewById(R.id.but_sure)
        val tvName: TextView = rootView.findViewById(R.id.tv_name)

        // A null name leaves the text view empty rather than failing.
        tvName.text = name

        // Cancel dismisses without calling choiceData, so callers get no value when the user backs
        // out.
        butCancel.onClick {
            qmuiPopup.dismiss()
        }
        butSure.onClick {
            choiceData.onValue("")
            qmuiPopup.dismiss()
        }

        skinValueBuilder.release()

        // The content spans the full screen width and wraps its height, so the layout decides how
        // tall the popup is.
        val popupWidth = QMUIDisplayHelper.getScreenWidth(context)
        popupView.addView(rootView, FrameLayout.LayoutParams(popupWidth, FrameLayout.LayoutParams.WRAP_CONTENT))
        //qmuiPopup 是加了一层布局在这里面的
        qmuiPopup.addView(popupView)

        qmuiPopup.onDismiss {
            onDismiss()
        }
        qmuiPopup.closeBtn(false)
        qmuiPopup.animStyle(3)
        qmuiPopup.show(view)

    }

    private fun onDismiss() {
    }
}
