/*
 * Shows a full-screen refund confirmation popup with cancel and confirm buttons, where the prompt
 * and the money row depend on type and isPay. When isPay contains "1", the money row shows money,
 * and confirm sends that amount trimmed. Otherwise confirm sends an empty string. Each successful
 * confirm dismisses the popup, and so does cancel, which sends nothing.
 */
package com.tellelia.heikeng.popup

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object RefundPopup {
    fun show(
        context: Context,
        type:Int,
        money:String?,
        isPay:String?,
        view: View,
        choiceData: StringCallback
    ) {
        val qmuiPopup = QMUIPopups.fullScreenPopup(context)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val popupView = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView =
            inflater.inflate(R.layout.item_finish, null) // 加载弹窗的布局

        val tvTips: TextView = rootView.findViewById(R.id.tv_tips)
        val tvMoney: TextView = rootView.findViewById(R.id.tv_money)
        val butCancel: QMUIRoundButton = rootView.findViewById(R.id.but_cancel)
        val butSure: QMUIRoundButton = rootView.findViewById(R.id.but_sure)
        val llMoney: LinearLayout = rootView.findViewById(R.id.ll_money)
        // Only type 2 changes the prompt, and any other type keeps the layout's default text.
        if (type==2){
            tvTips.text="请输入退款定金金额"
        }

        Log.e("-shy-", "is_pay=: $isPay")
        // isPay is checked by substring, so "1", "10" and "0,1" all show the money row. A null or
        // empty isPay leaves the row as the layout defines it.
        if (!TextUtils.isEmpty(isPay) && isPay?.contains("1") == true){
            llMoney.visibility=View.VISIBLE
            // Confirm later reads back the amount set here, so a null or blank money leads to the
            // toast instead of the callback.
            tvMoney.text=money
        }


        butCancel.onClick {
            qmuiPopup.dismiss()
        }
        butSure.onClick {
            // This repeats the test above, so confirm follows what the money row shows. The
            // trimmed amount is sent, e.g. " 80 " becomes "80". A blank amount shows a toast, and
            // return@onClick skips the callback.
            if (!TextUtils.isEmpty(isPay) && isPay?.contains("1") == true) {
                val trim_money = tvMoney.text.toString().trim()
                if (TextUtils.isEmpty(trim_money)) {
                    ToastUtils.showToast(context, "请输入退款金额")
                    return@onClick
                } else {
                    choiceData.onValue(trim_money)
                    qmuiPopup.dismiss()
                }
            }else{
                // Without a paid flag, confirm carries no amount and only reports that the user
                // confirmed.
                choiceData.onValue("")
                qmuiPopup.dismiss()
            }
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
