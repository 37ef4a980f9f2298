/*
 * Shows a full-screen popup with a square image, loaded through Coil from a bundled drawable,
 * whose side is derived from the display width. Tapping the ll container dismisses the popup, and
 * the popup's own close button is also enabled. The content fills the screen width and height. The
 * context must be an Activity, because it is cast to one to read the display width.
 */
package com.tellelia.heikeng.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.torverio.base.util.ScreenUtils


import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import coil.Coil
import coil.request.ImageRequest

object ServiceQrDialog {

    fun show(context: Context, view: View) {
        val customPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        customPopup.addView(
            QMUIFrameLayout(
                context
            ).apply {
                val content = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.item_code,
                    null
                )
                val img: QMUIRadiusImageView = content.findViewById(R.id.img)
                val ll: View = content.findViewById(R.id.ll)


                val params: ViewGroup.LayoutParams = img.layoutParams
                // The display width is in pixels. The side is that width minus 60dp converted by
                // dp2px; e.g. a width of 1080 with dp2px giving 180 yields a 900×900 image.
                val w: Int = (context as Activity).windowManager.defaultDisplay.width
                params.width = w - ScreenUtils.dp2px(context, 60f)
                params.height = w - ScreenUtils.dp2px(context, 60f)
                // The size is set before the load is enqueued, so the view already carries its
                // final dimensions when Coil targets it.
                img.setLayoutParams(params)
                // load the QR code drawable into the image view
                Coil.imageLoader(img.context).enqueue(
                    ImageRequest.Builder(img.context)
                        .data(R.drawable.ic_kefu)
                        .target(img)
                        .build()
                )
                ll.onClick {

                    customPopup.dismiss()
                }

                builder.release()

                addView(content,FrameLayout.LayoutParams(
                    QMUIDisplayHelper.getScreenWidth(context),
                    FrameLayout.LayoutParams.MATCH_PARENT
                ))
            }
        )
        // nothing to do on dismiss
        customPopup.onDismiss { }

        // Unlike the other dialogs in this package, this one keeps the close button.
        customPopup.closeBtn(true)
        customPopup.animStyle(3)
        customPopup.show(view)
    }


}
