/*
 * Offers two confirm-or-cancel popups built on the shared tips layout. showChoice hides the title
 * and shows a fixed message about full payment. showText keeps the title as the layout defines it
 * and shows text given by the caller. In both, confirm calls the StringCallback and then closes
 * the popup, cancel only closes it, and the dismiss listeners do nothing, so the callback is the
 * only way a result leaves.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object TipsPopup {

    fun showChoice(context: Context, view: View, choiceData: StringCallback) {
        val bottomListPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_tips, null)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)
        // GONE, unlike INVISIBLE, frees the title's space so the content sits at the top of the
        // card.
        tvTitle.visibility = View.GONE
        tvContent.text = "全额支付可使用满减优惠"
        tvCancel.onClick {
            bottomListPopup.dismiss()
        }
        // Only this button reaches choiceData, and the callback runs before dismiss(). Cancel never
        // notifies.
        tvSure.onClick {
            choiceData?.onValue("")
            bottomListPopup.dismiss()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.addView(layout)
        bottomListPopup.onDismiss { onChoiceDismiss() }
        bottomListPopup.closeBtn(false)
        bottomListPopup.animStyle(3)
        bottomListPopup.show(view)
    }

    /**
     * text replaces the content label. The title is neither hidden nor set, so it shows whatever
     * item_tips defines.
     */
    fun showText(context: Context, text: String, view: View, choiceData: StringCallback) {
        val bottomListPopup = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()
        val layout = QMUIFrameLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_tips, null)
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)
        tvContent.text = text
        tvCancel.onClick {
            bottomListPopup.dismiss()
        }
        // This keeps the same order as showChoice: the callback runs first and then the popup
        // closes, so the caller acts while the popup is still showing.
        tvSure.onClick {
            choiceData?.onValue("")
            bottomListPopup.dismiss()
        }
        builder.release()

        layout.addView(itemView, FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT))
        bottomListPopup.addView(layout)
        // This has its own empty listener, so closing by cancel or confirm adds no further notice.
        bottomListPopup.onDismiss { onTextDismiss() }
        bottomListPopup.closeBtn(false)
        bottomListPopup.animStyle(3)
        bottomListPopup.show(view)
    }

    private fun onTextDismiss() {
    }

    private fun onChoiceDismiss() {
    }
}
