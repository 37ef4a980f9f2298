package com.tellelia.heikeng.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.k.e_2
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import common.ui.kit.builder.ValueBuilder
import common.ui.kit.ext.clickWithTrigger
import common.ui.kit.util.DisplayUtils

object TipsPopup {

    /**
     * This is the fixed-message version of showText. The title is hidden and the content text is
     * set here rather than by the caller.
     */
    fun showChoice(context: Context, view: View, choiceData: StringCallback) {
        val bottomListPopup = e_2.a(context)
        val builder = ValueBuilder.acquire()
        val layout = d_2(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_tips, null)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)
        tvTitle.visibility = View.GONE
        tvContent.text = "全额支付可使用满减优惠"
        tvCancel.clickWithTrigger {
            bottomListPopup.c()
        }
        // Only this button reaches choiceData, and the callback runs before c(). Cancel never
        // notifies.
        tvSure.clickWithTrigger {
            choiceData?.onValue("")
            bottomListPopup.c()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.p(layout)
        bottomListPopup.h { onChoiceDismiss() }
        bottomListPopup.d(false)
        bottomListPopup.s(3)
        bottomListPopup.w(view)
    }

    /**
     * Unlike showChoice, this never touches the title, so it keeps whatever visibility and text
     * item_tips declares.
     */
    fun showText(context: Context, text: String, view: View, choiceData: StringCallback) {
        val bottomListPopup = e_2.a(context)
        val builder = ValueBuilder.acquire()
        val layout = d_2(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_tips, null)
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)
        tvContent.text = text
        tvCancel.clickWithTrigger {
            bottomListPopup.c()
        }
        tvSure.clickWithTrigger {
            // The empty string is only a confirm signal. Nothing is read from the view.
            choiceData?.onValue("")
            bottomListPopup.c()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.p(layout)
        bottomListPopup.h { onTextDismiss() }
        bottomListPopup.d(false)
        bottomListPopup.s(3)
        bottomListPopup.w(view)
    }

    private fun onTextDismiss() {
    }

    private fun onChoiceDismiss() {
    }
}
