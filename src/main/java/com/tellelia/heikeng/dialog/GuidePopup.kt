package com.tellelia.heikeng.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.d_2
import com.qmuiteam.qmui.widget.k.b_2
import com.qmuiteam.qmui.widget.k.e_2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import f.m.a.m.b
import f.m.a.o.g_2

object GuidePopup {

    /**
     * 显示导航App选择弹窗
     */
    fun showNavigationGuide(context: Context, address: String?, lat: String?, lng: String?, view: View) {
        val builder = e_2.a(context)
        val screen = g_2.a()
        val container = d_2(context)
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
        tvBaidu.b { BaiduMapNavListener(address, lat, lng, context, builder).invoke(it) }
        tvGaode.b { AmapNavListener(lat, lng, address, context, builder).invoke(it) }
        buttonCancel.b { CancelDismissListener(builder).invoke(it) }
        llRoot.b { LayoutDismissListener(builder).invoke(it) }

        // 释放 g_2.a() 取得的对象
        screen.g()
        // 配置弹窗布局
        val containerParams = FrameLayout.LayoutParams(
            f.m.a.p.e_2.g(context),
            f.m.a.p.e_2.f(context)
        )
        container.addView(contentView, containerParams)

        builder.p(container)
        builder.h { onGuideDismissed() }
        builder.d(false)
        builder.s(3)
        builder.w(view)
    }

    /**
     * 百度地图导航点击事件监听器
     */
    private class BaiduMapNavListener(
        private val address: String?,
        private val lat: String?,
        private val lng: String?,
        private val context: Context,
        private val popup: b_2
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            // The intent has no action or package, so the target is chosen from the baidumap
            // scheme alone.
            val intent = Intent()
            // Address, lat and lng are inserted as given, without URL encoding; a null value
            // appears as the text "null".
            val dAddressStyle = "baidumap://map/direction?origin=我的位置&destination=" +
                    "${address}&latlng:$lat,$lng&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo"
            intent.data = Uri.parse(dAddressStyle)
            // If no activity handles the URI, startActivity throws and the popup is not closed.
            context.startActivity(intent)

            popup.c()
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
        private val popup: b_2
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            // As with Baidu, the values go into the query unencoded, and a null shows as "null".
            val routeUri = "amapuri://route/plan?sourceApplication=maxuslife&sname=我的位置&dlat=$lat&dlon=${lng}&dname=${address}&dev=0&t=0"
            val intent = Intent("android.intent.action.VIEW")
            // Restricts the intent to the same package the install check tests, so no other app
            // can take it.
            intent.setPackage("com.autonavi.minimap")
            intent.data = Uri.parse(routeUri)
            context.startActivity(intent)

            // Reached only when startActivity returned without throwing.
            popup.c()
        }
    }

    /**
     * 取消按钮点击事件监听器
     */
    private class CancelDismissListener(
        private val popup: b_2
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            popup.c()
        }
    }

    /**
     * 根布局点击事件监听器（关闭弹窗）
     */
    private class LayoutDismissListener(
        private val popup: b_2
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            popup.c()
        }
    }

    /**
     * 弹窗关闭回调
     */
    private fun onGuideDismissed() {
    }
}
