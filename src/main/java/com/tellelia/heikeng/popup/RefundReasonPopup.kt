/*
 * Shows a full-screen popup that lists seven fixed refund reasons, lets the user pick exactly one,
 * and passes the chosen label to a StringCallback on confirm. show() inflates the layout, fills a
 * RefundAdapter in list order, and wires the click handlers. Item taps go through selectReason,
 * which moves the `chose` flag and writes the tapped label into the local mName that the confirm
 * handler reads. Confirming with nothing picked only shows a toast, while the close icon and the
 * ll container dismiss without calling back.
 */
package com.tellelia.heikeng.popup

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.RefundAdapter
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.model.bean.RefundBean
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object RefundReasonPopup {
    private fun onPopupDismiss() {
    }

    // Marks the clicked reason as chosen and clears the previous choice
    private fun selectReason(onSelected: (String) -> Unit, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // A for-in over adapter.data gives no position, so index counts it by hand; it matches
        // adapter positions because data is walked in adapter order.
        var index = 0
        for (item in adapter.data) {
            // Every item is assumed to be a RefundBean; any other item type throws
            // ClassCastException here.
            val bean = item as RefundBean
            when (index) {
                // Tapping the already chosen row keeps it chosen, refreshes it again and reports
                // its name once more.
                i -> {
                    onSelected(bean.name)
                    bean.chose = true
                    adapter.notifyItemChanged(index)
                }
                else -> {
                    // Only the previously chosen row is refreshed, so a change costs two row
                    // updates: with row 2 chosen, tapping row 5 clears and refreshes 2, then sets
                    // and refreshes 5.
                    if (bean.chose) {
                        bean.chose = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            index++
        }
    }

    fun show(context: Context, view: View, choiceData: StringCallback) {
        // Shared by the closures below; it stays empty until a reason is tapped, which is what the
        // confirm check relies on.
        var mName = ""
        val helper = QMUIPopups.fullScreenPopup(context)
        val builder = QMUISkinValueBuilder.acquire()

        val layout = QMUIFrameLayout(context)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view2 = inflater.inflate(R.layout.item_refund, null)
        val ll: LinearLayout = view2.findViewById(R.id.ll)
        val recyclerView: RecyclerView = view2.findViewById(R.id.recycler_view)
        val but_sure: QMUIRoundButton = view2.findViewById(R.id.but_sure)
        val img_close: ImageView = view2.findViewById(R.id.img_close)
        val list = ArrayList<RefundBean>()
        val one = RefundBean("没有合适的钓位", false)
        val two = RefundBean("操作有误", false)
        val three = RefundBean("重复下单/误下单", false)
        val four = RefundBean("其他渠道更方便", false)
        val five = RefundBean("渔场没营业", false)
        val six = RefundBean("不想去了", false)
        val seven = RefundBean("其他原因", false)
        list.add(one)
        list.add(two)
        list.add(three)
        list.add(four)
        list.add(five)
        list.add(six)
        list.add(seven)
        val mRefundAdapter = RefundAdapter()
        recyclerView.adapter = mRefundAdapter
        // The order of these adds fixes the positions selectReason compares against, so "其他原因" is
        // position 6.
        mRefundAdapter.addData(list)
        mRefundAdapter.setOnItemClickListener { adapter, view3, i2 ->
            selectReason({ name ->
                mName = name
            }, adapter, view3, i2)
        }
        ll.onClick {
            helper.dismiss()
        }
        img_close.onClick {
            helper.dismiss()
        }
        but_sure.onClick {
            if (TextUtils.isEmpty(mName)) {
                Toast.makeText(context, "请选择退款原因", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // The callback fires before dismiss, so a reason is reported only through the confirm
            // button.
            choiceData?.onValue(mName)
            helper.dismiss()
        }
        builder.release()

        val width = QMUIDisplayHelper.getScreenWidth(context)
        val height = QMUIDisplayHelper.getScreenHeight(context)
        // The content is sized to the full screen width and height in pixels, so taps anywhere
        // land inside view2.
        layout.addView(view2, FrameLayout.LayoutParams(width, height))
        helper.addView(layout)
        helper.onDismiss {
            onPopupDismiss()
        }

        helper.closeBtn(false)
        helper.animStyle(0)
        // No close button and no animation style are applied; the popup is attached using view as
        // its anchor.
        helper.show(view)
    }


}
