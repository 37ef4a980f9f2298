/*
 * Shows a full-screen coupon chooser filled from a list of Coupon items and reports the choice
 * through a ThreeStringCallback. The list goes into a PopuCouponAdapter. Picking a row sends that
 * coupon's id and discount money, and the no-coupon button sends "-1" with two empty strings. The
 * close icon and the ll layout only dismiss. Every handler shares the one QMUIFullScreenPopup
 * builder and dismisses it after any callback it makes.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.PopuCouponAdapter
import com.tellelia.heikeng.callback.ThreeStringCallback
import com.tellelia.heikeng.model.Coupon
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object CouponPopup {

    /**
     * 显示优惠券选择弹窗
     */
    fun showCouponPopup(
        context: Context,
        list: List<Coupon>,
        view: View,
        choiceCallData: ThreeStringCallback
    ) {
        val builder = QMUIPopups.fullScreenPopup(context)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val container = QMUIFrameLayout(context)
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_chose_coupon, null)

        val llRoot = contentView.findViewById<LinearLayout>(R.id.ll)
        val imgClose = contentView.findViewById<ImageView>(R.id.img_close)
        val buttonNoCoupon = contentView.findViewById<QMUIRoundButton>(R.id.but_no_coupon)
        val rvCoupon = contentView.findViewById<RecyclerView>(R.id.recycler_view)

        // 配置优惠券列表适配器
        val adapter = PopuCouponAdapter()
        rvCoupon.adapter = adapter
        // The adapter is new and gets the list once, so a clicked position indexes the same order
        // as the list passed in.
        adapter.addData(list)

        // The adapter's click gives the adapter, the clicked view and the row position, all
        // forwarded so the handler can read the row back.
        adapter.setOnItemClickListener { ad, view, i ->
            // 获取选中优惠券信息并回调
            onCouponItemClick(choiceCallData, builder, ad, view, i)
        }

        // 注册点击事件
        buttonNoCoupon.onClick { NoCouponClickListener(choiceCallData, builder).invoke(it) }
        // Taps on the ll layout itself close the popup without calling back, so the caller gets no
        // value in that case.
        llRoot.onClick { LayoutDismissListener(builder).invoke(it) }
        imgClose.onClick { CloseIconListener(builder).invoke(it) }

        // 释放 QMUISkinValueBuilder.acquire() 取得的对象
        skinValueBuilder.release()
        // The container spans the full screen width and height rather than wrapping the content.
        val containerParams = FrameLayout.LayoutParams(
            QMUIDisplayHelper.getScreenWidth(context),
            QMUIDisplayHelper.getScreenHeight(context)
        )
        container.addView(contentView, containerParams)

        builder.addView(container)
        builder.onDismiss { onPopupDismissed() }
        builder.closeBtn(false)
        builder.animStyle(0)
        builder.show(view)
    }

    /**
     * 优惠券条目点击事件处理
     */
    private fun onCouponItemClick(
        choiceCallData: ThreeStringCallback,
        popup: QMUIFullScreenPopup,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The row is read back from the adapter's data and cast to Coupon; a null dec_money makes
        // the !! throw before the callback. The third value is always empty here.
        val clickedCoupon = adapter.data[position] as Coupon
        val couponId = clickedCoupon.coupon_id
        val discountMoney = clickedCoupon.dec_money!!
        choiceCallData.onThreeValues(couponId, discountMoney, "")
        popup?.dismiss()
    }

    /**
     * "不使用优惠券"按钮点击监听器
     */
    private class NoCouponClickListener(
        private val choiceCallData: ThreeStringCallback?,
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            // "-1" in the first slot marks that no coupon was chosen, with the other two slots
            // empty.
            choiceCallData?.onThreeValues("-1","","")
            popup?.dismiss()
        }
    }

    /**
     * 根布局点击监听器（关闭弹窗）
     */
    private class LayoutDismissListener(
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            popup?.dismiss()
        }
    }

    /**
     * 关闭图标点击监听器
     */
    private class CloseIconListener(
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            popup?.dismiss()
        }
    }

    /**
     * 弹窗关闭回调
     */
    private fun onPopupDismissed() {
    }
}
