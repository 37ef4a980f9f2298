/*
 * Builds a full-screen QMUI popup that holds an inflated grid of colour swatches and anchors it to
 * the given view. The popup is created first and the content is filled in afterwards, because
 * every swatch click handler captures customPopup in order to close it. The content is wrapped in
 * a QMUIFrameLayout sized to the screen width, and the popup is shown last. Nothing is kept
 * between calls: each call to show inflates fresh views and creates a new popup.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object ColorPickerDialog {

    /**
     * Offers eight fixed swatches. Each one reports a "#RRGGBB" string, a form
     * android.graphics.Color.parseColor accepts, to choiceData and then calls customPopup.dismiss().
     */
    fun show(context: Context, view: View, choiceData: StringCallback) {
        val customPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        customPopup.addView(
            QMUIFrameLayout(
                context
            ).apply {
                // Inflating with a null root ignores the layout root's own LayoutParams, so the
                // size comes only from the params passed to addView below.
                val content = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.item_color,
                    null
                )
                // All eight ids must exist in item_color: a null from findViewById assigned to
                // these non-null declared types throws at this assignment.
                val choseIv1 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv1)
                val choseIv2 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv2)
                val choseIv3 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv3)
                val choseIv4 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv4)
                val choseToIv1 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv1)
                val choseToIv2 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv2)
                val choseToIv3 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv3)
                val choseToIv4 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv4)

                // The callback runs before customPopup.dismiss() in every handler. Keep that order when
                // adding swatches.
                choseIv1.onClick {
                    choiceData?.onValue("#6686A7")
                    customPopup.dismiss()
                }
                choseIv2.onClick {
                    choiceData?.onValue("#E48392")
                    customPopup.dismiss()
                }
                choseIv3.onClick {
                    choiceData?.onValue("#D0384F")
                    customPopup.dismiss()
                }
                choseIv4.onClick {
                    choiceData?.onValue("#000000")
                    customPopup.dismiss()
                }
                choseToIv1.onClick {
                    choiceData?.onValue("#F8E71C")
                    customPopup.dismiss()
                }
                choseToIv2.onClick {
                    choiceData?.onValue("#417505")
                    customPopup.dismiss()
                }
                choseToIv3.onClick {
                    choiceData?.onValue("#9013FE")
                    customPopup.dismiss()
                }
                choseToIv4.onClick {
                    choiceData?.onValue("#50E3C2")
                    customPopup.dismiss()
                }

                builder.release()

                // The width is the full screen width in pixels and the height wraps the swatch
                // layout.
                addView(content,FrameLayout.LayoutParams(
                    QMUIDisplayHelper.getScreenWidth(context),
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ))
            }
        )
        // nothing to do on dismiss
        customPopup.onDismiss { }

        // No close button is shown, so in this code the popup is dismissed from a swatch handler.
        customPopup.closeBtn(false)
        customPopup.animStyle(3)
        // show must come after addView and the popup settings so that the popup opens with its
        // content and configuration in place.
        customPopup.show(view)
    }


}
