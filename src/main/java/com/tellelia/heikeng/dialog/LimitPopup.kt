/*
 * Shows a confirmation popup, built from the item_limit layout, in a full-screen QMUI popup
 * anchored on mView. The two text links open ArticleDetailActivity with a "type" extra. Cancel and
 * confirm both set the MMKV boolean "limits" to true, pass "0" or "1" to stringCallback, and then
 * dismiss. The onDismiss handler writes the same flag again.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.ArticleDetailActivity
import com.tellelia.heikeng.callback.StringCallback
import com.tencent.mmkv.MMKV
import com.torverio.base.util.ActivityJumper
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object LimitPopup {


    /**
     * mView is only the anchor handed to show() at the end. stringCallback receives "0" from
     * cancel or "1" from confirm, and nothing else.
     */
    fun show(mContext: Context, mView: View,stringCallback: StringCallback?) {
        val builder = QMUIPopups.fullScreenPopup(mContext)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val contentView = QMUIFrameLayout(mContext)
        // The layout is inflated with a null parent, so its width and height come from the
        // LayoutParams passed to contentView.addView below.
        val itemView =
            (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_limit,
                null
            )

        val tvOne = itemView.findViewById<TextView>(R.id.tv_one)
        val tvTwo = itemView.findViewById<TextView>(R.id.tv_two)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)

        // The two article links open ArticleDetailActivity with type "5" or "2". Neither writes
        // "limits" nor calls builder.dismiss().
        tvOne.onClick {
            //跳入文章详情
            val bundle = Bundle()
            bundle.putString("type", "5")

            ActivityJumper.startActivityWithBundle(
                mContext,
                ArticleDetailActivity::class.java,
                bundle
            )
        }
        tvTwo.onClick {
            //跳入文章详情
            val bundle = Bundle()
            bundle.putString("type", "2")

            ActivityJumper.startActivityWithBundle(
                mContext,
                ArticleDetailActivity::class.java,
                bundle
            )
        }


        tvCancel.onClick {
            // Cancel is not treated as declining here: it sets the same "limits" flag to true as
            // confirm does. Only the value passed to the callback differs.
            MMKV.defaultMMKV().putBoolean(
                "limits",
                true
            )

            // stringCallback may be null. The flag is still written and builder.dismiss() still runs.
            if (stringCallback!=null){
                stringCallback.onValue("0")
            }
            builder.dismiss()
        }

        // This is the same sequence as cancel: set the flag, report, then dismiss. The only
        // difference is the reported value, "1".
        tvSure.onClick {
            MMKV.defaultMMKV().putBoolean(
                "limits",
                true
            )

            if (stringCallback!=null){
                stringCallback.onValue("1")
            }
            builder.dismiss()
        }

        skinValueBuilder.release()
        // The item spans the full screen width and wraps its content vertically, so it takes only
        // part of the full-screen popup's height.
        val width = QMUIDisplayHelper.getScreenWidth(mContext)
        contentView.addView(
            itemView,
            FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        // 弹出弹窗
        builder
            .addView(contentView)
            .onDismiss {
                // Setting the flag here records it even when the popup closes without tvCancel or
                // tvSure being tapped.
                MMKV.defaultMMKV().putBoolean(
                    "limits",
                    true
                )
            }
            .closeBtn(false)
            .animStyle(3)
            .show(mView)
    }
}
