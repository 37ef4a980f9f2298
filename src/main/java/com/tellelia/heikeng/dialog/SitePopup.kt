/*
 * Shows a full-screen QMUI popup with a Fishpond's price, HTML description and server text in
 * three labels, and one button that closes it. Each call builds its own view tree and popup, and
 * the button's lambda captures that call's popup to dismiss it.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.model.Fishpond
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object SitePopup {

    fun show(context: Context, fishpond:Fishpond?, view: View) {
        val bottomListPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with no parent, so the root's XML layout params are dropped, and
        // the width is set in addView below instead.
        val itemView = inflater.inflate(R.layout.item_site, null)
        val tv_one = itemView.findViewById<TextView>(R.id.tv_one)
        val tv_two = itemView.findViewById<TextView>(R.id.tv_two)
        val tv_three = itemView.findViewById<TextView>(R.id.tv_three)
        val but_know = itemView.findViewById<QMUIRoundButton>(R.id.but_know)

        tv_one.setText(fishpond?.price.toString() + "元")
        // desc is parsed as HTML, so its markup shows as styled text rather than as literal tags.
        tv_two.setText(Html.fromHtml(fishpond?.desc ?: ""))
        tv_three.setText(fishpond?.server)

        but_know.onClick {
            bottomListPopup.dismiss()
        }
        builder.release()

        // The width is the full screen width in pixels, and the height wraps the inflated content.
        layout.addView(itemView, FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.addView(layout)
        bottomListPopup.onDismiss { onDismiss() }
        bottomListPopup.closeBtn(false)
        bottomListPopup.animStyle(3)
        bottomListPopup.show(view)
    }

    private fun onDismiss() {
    }
}
