/*
 * Shows a full-screen popup asking for a start number and an optional end number, and passes both
 * as strings to a TwoStringCallback. The start field is prefilled with "1" and the end field gets
 * focus with the keyboard raised. The add button first requires a start, then either sends "-1"
 * for a missing end or checks that start does not exceed end before sending both. The close image
 * or a successful add dismisses the popup, and a null callback is simply skipped.
 */
package com.tellelia.heikeng.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.TwoStringCallback
import com.torverio.base.widget.DelEditText

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object SeatDialog {

    /**
     * context must be an Activity, because it is cast to one for the keyboard service; choseData
     * may be null.
     */
    fun show(context: Context, view: View, choseData: TwoStringCallback?) {
        val customPopup = QMUIPopups.fullScreenPopup(context)
        val pool = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_seat, null)
        val imgClose = contentView.findViewById<ImageView>(R.id.img_close)
        val etOne = contentView.findViewById<DelEditText>(R.id.et_one)
        val etTwo = contentView.findViewById<DelEditText>(R.id.et_two)
        val butAdd = contentView.findViewById<QMUIRoundButton>(R.id.but_add)
        // Prefilling the start means the user only has to type an end unless a different start is
        // wanted.
        etOne.setText("1")
        etTwo.isEnabled = true
        etTwo.isFocusable = true
        etTwo.isFocusableInTouchMode = true
        etTwo.requestFocus()
        // toggleSoftInput flips the keyboard's current state, so a hidden keyboard opens for the
        // end field focused just above.
        val inputManager = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        butAdd.onClick {
            val etTextone = etOne.text.toString()
            val etTexttwo = etTwo.text.toString()
            // The start is not trimmed, so only a truly empty field is refused here.
            if (TextUtils.isEmpty(etTextone)) {
                Toast.makeText(context, "请输入钓位的开始编号", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // With no end, the start is sent without being parsed, so no range check runs in this
            // branch.
            if (TextUtils.isEmpty(etTexttwo)) {
                // 未填写结束编号时传 "-1"
                choseData?.onTwoValues(etTextone, "-1")
                customPopup.dismiss()
                return@onClick
            } else if (Integer.parseInt(etTextone) > Integer.parseInt(etTexttwo)) {
                Toast.makeText(context, "钓位的开始编号不能大于结束编号", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // Equal numbers pass, such as 5 and 5, and the strings are sent exactly as typed.
            choseData?.onTwoValues(etTextone, etTexttwo)
            customPopup.dismiss()
        }

        imgClose.onClick {
            customPopup.dismiss()
        }

        pool.release()
        val wd = QMUIDisplayHelper.getScreenWidth(context)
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
