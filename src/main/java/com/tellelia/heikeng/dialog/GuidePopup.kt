/*
 * Shows a full-screen chooser that passes a destination to one of two map apps for driving
 * directions. showNavigationGuide sets the address text and hides each app option, along with one
 * divider, when AppInstallChecker reports that app's package missing. Each option is wired to a
 * listener that builds a route URI from the address and coordinates and starts an activity for it.
 * Every listener closes the shared QMUIFullScreenPopup, while cancel and the ll layout only close
 * it.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object GuidePopup {

    /**
     * 显示导航App选择弹窗
     */
    fun showNavigationGuide(context: Context, address: String?, lat: String?, lng: String?, view: View) {
        val builder = QMUIPopups.fullScreenPopup(context)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val container = QMUIFrameLayout(context)
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.item_guide, null)

        val tvBaidu = contentView.findViewById<TextView>(R.id.tv1)
        val tvGaode = contentView.findViewById<TextView>(R.id.tv2)
        val lineTop = contentView.findViewById<View>(R.id.line1)
        val lineBottom = contentView.findViewById<View>(R.id.line2)
        val tvAddress = contentView.findViewById<TextView>(R.id.tv_address)
        val llRoot = contentView.findViewById<LinearLayout>(R.id.ll)
        val buttonCancel = contentView.findViewById<QMUIRoundButton>(R.id.but_cancel)

        // 配置视图内容
        tvAddress.setText(address)

        // 检查并处理App安装状态（隐藏未安装App）
        if (!AppInstallChecker.isAppInstalled(context, "com.baidu.BaiduMap")) {
            tvBaidu.visibility = View.GONE
            lineBottom.visibility = View.GONE
        }
        if (!AppInstallChecker.isAppInstalled(context, "com.autonavi.minimap")) {
            tvGaode.visibility = View.GONE
            lineTop.visibility = View.GONE
        }

        // 注册点击事件
        tvBaidu.onClick { BaiduMapNavListener(address, lat, lng, context, builder).invoke(it) }
        tvGaode.onClick { AmapNavListener(lat, lng, address, context, builder).invoke(it) }
        buttonCancel.onClick { CancelDismissListener(builder).invoke(it) }
        llRoot.onClick { LayoutDismissListener(builder).invoke(it) }

        // 释放 QMUISkinValueBuilder.acquire() 取得的对象
        skinValueBuilder.release()
        // 配置弹窗布局
        val containerParams = FrameLayout.LayoutParams(
            QMUIDisplayHelper.getScreenWidth(context),
            QMUIDisplayHelper.getScreenHeight(context)
        )
        container.addView(contentView, containerParams)

        builder.addView(container)
        builder.onDismiss { onGuideDismissed() }
        builder.closeBtn(false)
        builder.animStyle(3)
        builder.show(view)
    }

    /**
     * 百度地图导航点击事件监听器
     */
    private class BaiduMapNavListener(
        private val address: String?,
        private val lat: String?,
        private val lng: String?,
        private val context: Context,
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        /**
         * This intent carries only a data URI, with no action or package, so the system resolves
         * it by the URI's scheme; address and coordinates go in without URL encoding.
         */
        override fun invoke(it: View) {
            val intent = Intent()
            val dAddressStyle = "baidumap://map/direction?origin=我的位置&destination=" +
                    "${address}&latlng:$lat,$lng&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo"
            intent.data = Uri.parse(dAddressStyle)
            // startActivity throws if no activity matches, and then the dismiss below is not
            // reached.
            context.startActivity(intent)

            popup.dismiss()
        }
    }

    /**
     * 高德地图导航点击事件监听器
     */
    private class AmapNavListener(
        private val lat: String?,
        private val lng: String?,
        private val address: String?,
        private val context: Context,
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            val routeUri = "amapuri://route/plan?sourceApplication=maxuslife&sname=我的位置&dlat=$lat&dlon=${lng}&dname=${address}&dev=0&t=0"
            // This intent uses the VIEW action and is pinned to the second checked package, so
            // only that app can receive it.
            val intent = Intent("android.intent.action.VIEW")
            intent.setPackage("com.autonavi.minimap")
            intent.data = Uri.parse(routeUri)
            // As with the first option, a failed start throws before the popup is dismissed.
            context.startActivity(intent)

            popup.dismiss()
        }
    }

    /**
     * 取消按钮点击事件监听器
     */
    private class CancelDismissListener(
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        /**
         * Cancel only closes the popup and starts no navigation.
         */
        override fun invoke(it: View) {
            popup.dismiss()
        }
    }

    /**
     * 根布局点击事件监听器（关闭弹窗）
     */
    private class LayoutDismissListener(
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            popup.dismiss()
        }
    }

    /**
     * 弹窗关闭回调
     */
    private fun onGuideDismissed() {
    }
}
