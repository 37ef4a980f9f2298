/*
 * Shows a full-screen QMUI popup that displays a user's avatar, nickname and optional seat and
 * asks for a count, which it passes as text to a StringCallback. Coil loads the avatar
 * asynchronously into the image view. A Handler focuses the input field and opens the soft
 * keyboard half a second later. The close icon dismisses the popup with no callback, while the
 * submit button checks the input before calling back and dismissing.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.widget.DelEditText
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import coil.Coil
import coil.request.ImageRequest

object MatchPopup {
    fun showMatchPopup(
        context: Context?,
        seat: String?,
        avatar_url: String?,
        nickname: String?,
        view: View?,
        choiceData: StringCallback
    ) {
        var popup = QMUIPopups.fullScreenPopup(context)
        val holder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        // With a null context, the safe call yields null and the cast to the non-null
        // LayoutInflater type throws, so a null context never gets past this point.
        val contentView =
            (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_match_huiyu,
                null
            )
        val iv_close: ImageView = contentView.findViewById(R.id.img_close)
        val img_avatar: QMUIRadiusImageView = contentView.findViewById(R.id.img_avatar)
        val tv_name: TextView = contentView.findViewById(R.id.tv_name)
        val tv_seat: TextView = contentView.findViewById(R.id.tv_seat)
        val et_name: DelEditText = contentView.findViewById(R.id.et_name)
        val but_submit: QMUIRoundButton = contentView.findViewById(R.id.but_submit)
        // The request is only enqueued, so the avatar shows up after loading finishes; no
        // placeholder is set here.
        Coil.imageLoader(img_avatar.context).enqueue(
            ImageRequest.Builder(img_avatar.context).data(avatar_url).target(img_avatar)
                .build()
        )
        tv_name.setText(nickname)
        // A null or empty seat clears the label, and a seat of "12" shows as "钓位：12".
        if (TextUtils.isEmpty(seat)) {
            tv_seat.setText("")
        } else {
            tv_seat.setText("钓位：$seat")
        }
        // The no-argument Handler binds to the calling thread's Looper, so showMatchPopup has to
        // be called on a thread that has one, such as the main thread.
        val handler = Handler()
        // This block runs 500 ms later, after showMatchPopup has returned, so popup.show(view) below
        // has already run by then.
        handler.postDelayed({
            // The field is made focusable before requestFocus, because requestFocus does not give
            // focus to a view that is not focusable.
            et_name.setFocusable(true)
            et_name.setFocusableInTouchMode(true)
            et_name.requestFocus()
            val imm: InputMethodManager =
                et_name.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et_name, 0)
        }, 500)
        iv_close.onClick {
            popup.dismiss()
        }
        but_submit.onClick {
            // The text is not trimmed, so " 3" reaches onValue unchanged, and input made only of
            // spaces passes the empty check.
            val count = et_name.text.toString()
            if (TextUtils.isEmpty(count)) {
                Toast.makeText(context, "请输入回鱼数量", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // The callback runs before dismiss, so it sees the popup still showing.
            choiceData.onValue(count)
            popup.dismiss()
        }
        holder.release()
        // Width is the full screen width and height wraps the inflated content, the same sizing
        // used by the other popups.
        val res = QMUIDisplayHelper.getScreenWidth(context)
        layout.addView(contentView, FrameLayout.LayoutParams(res, FrameLayout.LayoutParams.WRAP_CONTENT))
        popup.addView(layout)
        popup.onDismiss { onDismiss() }
        popup.closeBtn(false)
        popup.animStyle(3)
        popup.show(view)
    }

    private fun onDismiss() {}
}
