package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.k.e_2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.model.Fishpond
import common.ui.kit.builder.ValueBuilder
import common.ui.kit.ext.clickWithTrigger
import common.ui.kit.util.DisplayUtils

object SitePopup {

    /**
     * Fills item_site from fishpond and anchors it to view. A null fishpond still builds and shows
     * the popup.
     */
    fun show(context: Context, fishpond:Fishpond?, view: View) {
        val bottomListPopup = e_2.a(context)
        val builder = ValueBuilder.acquire()
        val layout = d_2(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_site, null)
        val tv_one = itemView.findViewById<TextView>(R.id.tv_one)
        val tv_two = itemView.findViewById<TextView>(R.id.tv_two)
        val tv_three = itemView.findViewById<TextView>(R.id.tv_three)
        val but_know = itemView.findViewById<QMUIRoundButton>(R.id.but_know)

        // The price gets the unit suffix appended. If fishpond or its price is null, this shows
        // the literal text "null" followed by the suffix.
        tv_one.setText(fishpond?.price.toString() + "元")
        tv_two.setText(Html.fromHtml(fishpond?.desc))
        tv_three.setText(fishpond?.server)

        but_know.clickWithTrigger {
            bottomListPopup.c()
        }
        builder.release()

        // Width is the screen width in pixels, so the item spans the full screen. Height follows
        // the content.
        layout.addView(itemView, FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.p(layout)
        bottomListPopup.h { onDismiss() }
        bottomListPopup.d(false)
        bottomListPopup.s(3)
        bottomListPopup.w(view)
    }

    private fun onDismiss() {
    }
}
