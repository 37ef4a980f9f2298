/*
 * Builds full-screen popups from the shared success layout, each showing a caller's string with a
 * close icon that dismisses it. showSuccess and showChoice differ only in their dismiss listener:
 * the first does nothing, and the second forwards the dismissal to a StringCallback. Each call
 * creates its own popup, view and listeners, and nothing is kept between calls.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object SuccessPopup {

    fun showSuccess(context: Context, str:String?, view: View) {
        val bottomListPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_success, null)
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val img_close = itemView.findViewById<ImageView>(R.id.img_close)

        // str is nullable and goes straight to setText, so callers may pass null.
        tv_name.setText(str)

        img_close.onClick {
            bottomListPopup.dismiss()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.addView(layout)
        bottomListPopup.onDismiss { onDismiss() }
        bottomListPopup.closeBtn(false)
        bottomListPopup.animStyle(3)
        bottomListPopup.show(view)
    }

    /**
     * Unlike showSuccess, choiceData is notified from the dismiss listener. It therefore fires for
     * a close-icon tap and for any other dismissal the popup reports, not only for a button press.
     */
    fun showChoice(context: Context, str:String?, view: View, choiceData: StringCallback) {
        val bottomListPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_success, null)
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val img_close = itemView.findViewById<ImageView>(R.id.img_close)

        tv_name.setText(str)

        img_close.onClick {
            bottomListPopup.dismiss()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.addView(layout)
        // The callback is bound here, after the close-icon handler, but it runs only once the
        // popup actually dismisses.
        bottomListPopup.onDismiss { notifyChoice(choiceData) }
        bottomListPopup.closeBtn(false)
        bottomListPopup.animStyle(3)
        bottomListPopup.show(view)
    }

    private fun onDismiss() {
    }

    /**
     * Passes a fixed argument rather than any text from the popup, so the callback only signals
     * that the popup has closed.
     */
    private fun notifyChoice(choiceData: StringCallback) {
        choiceData.onValue("")
    }
}
