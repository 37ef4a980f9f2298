/*
 * Shows a full-screen popup that tells a named user their seat for each round, with a single
 * confirm button. Confirm calls choiceData.onValue("") and dismisses. The seat names from seats
 * are joined into one comma-separated line before the views go into a screen-wide frame and the
 * popup is shown.
 */
package com.tellelia.heikeng.popup

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.model.OrderconSeat
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object MatchSuccessPopup {
    fun show(
        context: Context,
        seats: List<OrderconSeat>,
        name: String?,
        view: View,
        choiceData: StringCallback
    ) {
        val qmuiPopup = QMUIPopups.fullScreenPopup(context)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val popupView = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView =
            inflater.inflate(R.layout.item_match_success, null) // 加载弹窗的布局

        val tvName: TextView = rootView.findViewById(R.id.tv_name)
        val butSure: QMUIRoundButton = rootView.findViewById(R.id.but_sure)
        val tvTips: TextView = rootView.findViewById(R.id.tv_tips)
        val tvTipsTo: TextView = rootView.findViewById(R.id.tv_tips_to)
        var seat ="";
        // The round count is the list size, so an empty list shows 0 and a blank seat line.
        tvTips.text = "${seats.size}轮的钓位分别为："
        // Builds the seat line so that the first name stands alone and each later one follows a
        // comma. For example, names "A3" and "B7" give "A3,B7".
        for (data in seats) {
            seat =if (TextUtils.isEmpty(seat)){
                data.seat_name
            }else{
                "$seat,"+data.seat_name
            }
        }
        tvTipsTo.text = seat

        tvName.text = name
        // There is no cancel button in this layout, so confirming is the only action here that
        // reports back.
        butSure.onClick {
            choiceData.onValue("")
            qmuiPopup.dismiss()
        }

        skinValueBuilder.release()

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
