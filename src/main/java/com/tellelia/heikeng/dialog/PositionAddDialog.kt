/*
 * Shows a full-screen popup where the user types a position number into an EditText that starts as
 * "1" and is given focus with the keyboard forced open. Cancel only dismisses the popup. Confirm
 * trims the text; if the result is empty it shows a toast and leaves the popup open, otherwise it
 * passes the text to choiceData and dismisses. The context must be an Activity, because it is cast
 * to one to get the input method service.
 */
package com.tellelia.heikeng.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.util.ToastUtils

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object PositionAddDialog {

    fun show(context: Context, view: View, choiceData: StringCallback) {
        val customPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        customPopup.addView(
            QMUIFrameLayout(
                context
            ).apply {
                val content = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.item_position_add,
                    null
                )
                // Despite its name, this is the EditText at tv_title, and it is the only input
                // read on confirm.
                val tvRediscover: EditText = content.findViewById(R.id.tv_title)
                val tvCancel: QMUIRoundButton = content.findViewById(R.id.tv_cancel)
                val tvSure: QMUIRoundButton = content.findViewById(R.id.tv_sure)
                /**editText自动获取焦点*/
                tvRediscover.setText("1")
                tvRediscover.setEnabled(true)
                tvRediscover.setFocusable(true)
                tvRediscover.setFocusableInTouchMode(true)
                tvRediscover.requestFocus()
                //显示软键盘
                val inputManager =
                    (context as Activity)
                        .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // toggleSoftInput flips the keyboard's current state, so the keyboard opens only
                // if it is hidden at this moment.
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)

                tvCancel.onClick {
                    customPopup.dismiss()
                }
                tvSure.onClick {
                    // The predicate strips every space and control character at both ends, e.g. "
                    // 12\n" becomes "12", so whitespace-only input becomes empty.
                    val title = tvRediscover.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showToast(context, "请填写钓位号")
                        // Returns from this click handler only, skipping customPopup.dismiss() below.
                        return@onClick
                    }

                    // The trimmed text is passed on without any numeric check, so "A3" is accepted
                    // as well.
                    choiceData?.onValue(title)
                    customPopup.dismiss()
                }

                builder.release()

                addView(content,FrameLayout.LayoutParams(
                    QMUIDisplayHelper.getScreenWidth(context),
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ))
            }
        )
        // nothing to do on dismiss
        customPopup.onDismiss { }

        customPopup.closeBtn(false)
        customPopup.animStyle(3)
        customPopup.show(view)
    }


}
