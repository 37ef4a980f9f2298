/*
 * Shows a full-screen popup that asks for an amount for a named user. It passes the trimmed text
 * to choiceData only when that text is not blank. Once the views are built, and before the popup
 * is shown, show focuses the amount field and toggles the soft keyboard. The close icon dismisses
 * without a callback.
 */
package com.tellelia.heikeng.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.widget.DelEditText
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object MovePopup {
    fun show(context: Context?, name: String?, view: View?, choiceData: StringCallback) {
        val qmuiPopup = QMUIPopups.fullScreenPopup(context)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val popupView = QMUIFrameLayout(context)
        // context is nullable in the signature, but a null one fails this cast, so callers must
        // pass a real context.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView =
            inflater.inflate(R.layout.item_move, null) // 加载弹窗的布局


        val tvName: TextView = rootView.findViewById(R.id.tv_name)
        val butSure: QMUIRoundButton = rootView.findViewById(R.id.but_sure)
        val imgClose: ImageView = rootView.findViewById(R.id.img_close)
        val editMoney: DelEditText = rootView.findViewById(R.id.et_money)
        editMoney.isEnabled = true
        editMoney.isFocusable = true
        editMoney.isFocusableInTouchMode = true
        editMoney.requestFocus()

        // This cast needs context to be an Activity, and any other Context throws here.
        val inputMethodManager =
            (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggling right after requestFocus lets the keyboard open for the amount field without a
        // tap.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)

        tvName.text = name
        butSure.onClick {
            // The text is trimmed first, so input of only spaces counts as empty. " 50 " sends
            // "50", while "   " shows the toast and leaves the popup open.
            val money = editMoney.text.toString().trim()
            if (TextUtils.isEmpty(money)) {
                Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show()
            } else {
                choiceData.onValue(money)
                qmuiPopup.dismiss()
            }
        }

        imgClose.onClick {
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
