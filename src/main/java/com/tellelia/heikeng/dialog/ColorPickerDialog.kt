package com.tellelia.heikeng.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.k.e_2
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback

import f.m.a.m.b
import f.m.a.o.g_2

object ColorPickerDialog {

    /**
     * Offers eight fixed swatches. Each one reports a "#RRGGBB" string, a form
     * android.graphics.Color.parseColor accepts, to choiceData and then calls customPopup.c().
     */
    fun show(context: Context, view: View, choiceData: StringCallback) {
        val customPopup = e_2.a(context)
        val builder = g_2.a()
        customPopup.p(
            d_2(
                context
            ).apply {
                val content = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.item_color,
                    null
                )
                // Every id here must exist in item_color. A missing one makes findViewById return
                // null, which fails at once on these non-null declarations.
                val choseIv1 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv1)
                val choseIv2 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv2)
                val choseIv3 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv3)
                val choseIv4 : QMUIRadiusImageView = content.findViewById(R.id.chose_iv4)
                val choseToIv1 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv1)
                val choseToIv2 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv2)
                val choseToIv3 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv3)
                val choseToIv4 : QMUIRadiusImageView = content.findViewById(R.id.choseto_iv4)

                // The callback runs before customPopup.c() in every handler. Keep that order when
                // adding swatches.
                choseIv1.b {
                    choiceData?.onValue("#6686A7")
                    customPopup.c()
                }
                choseIv2.b {
                    choiceData?.onValue("#E48392")
                    customPopup.c()
                }
                choseIv3.b {
                    choiceData?.onValue("#D0384F")
                    customPopup.c()
                }
                choseIv4.b {
                    choiceData?.onValue("#000000")
                    customPopup.c()
                }
                // The choseto_ views report their own four strings. The ids decide which value
                // each view sends, not the order the views appear on screen.
                choseToIv1.b {
                    choiceData?.onValue("#F8E71C")
                    customPopup.c()
                }
                choseToIv2.b {
                    choiceData?.onValue("#417505")
                    customPopup.c()
                }
                choseToIv3.b {
                    choiceData?.onValue("#9013FE")
                    customPopup.c()
                }
                choseToIv4.b {
                    choiceData?.onValue("#50E3C2")
                    customPopup.c()
                }

                builder.g()

                addView(content,FrameLayout.LayoutParams(
                    f.m.a.p.e_2.g(context),
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ))
            }
        )
        // nothing to do on dismiss
        customPopup.h { }

        customPopup.d(false)
        customPopup.s(3)
        customPopup.w(view)
    }


}
