package com.tellelia.heikeng.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.TypeFishAdapter
import com.tellelia.heikeng.callback.TagListCallback
import com.tellelia.heikeng.model.Getbypid
import com.tellelia.heikeng.model.bean.TagesBean
import com.torverio.base.util.ScreenUtils
import com.torverio.base.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Items flip their chose flag in place when tapped, and the confirm button later reads those flags
 * from tags.
 */
object TagChoosePopup {

    fun show(mContext: Context, tags: ArrayList<Getbypid>?, mView: View, tagListCallback: TagListCallback) {
        val builder = QMUIPopups.fullScreenPopup(mContext)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val contentView = QMUIFrameLayout(mContext)
        val itemView =
            (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_impression,
                null
            )
        val recy = itemView.findViewById<RecyclerView>(R.id.recycler_set)
        val itemDecoration =
            SpaceItemDecoration(
                2,
                ScreenUtils.dp2px(mContext, 10f), ScreenUtils.dp2px(mContext, 18f)
            )
        recy.addItemDecoration(itemDecoration)
        val adapter = TypeFishAdapter()
        recy.adapter = adapter
        adapter.setNewData(tags)
        adapter.setOnItemClickListener { adapter, view, position -> onTagClick(adapter, view, position) }

        val butKnow = itemView.findViewById<QMUIRoundButton>(R.id.but_know)
        val imgClose = itemView.findViewById<ImageView>(R.id.img_close)
        imgClose.onClick {
            builder.dismiss()
        }
        butKnow.onClick {
            val list = arrayListOf<TagesBean>()
            // tags must be non-null by the time the button is tapped, since the !! throws
            // otherwise. Only items whose chose flag is set are kept, each as a TagesBean with its
            // title and a null second field.
            tags!!.forEach {
                if (it.chose) {
                    list.add(TagesBean(it.title, null))
                }
            }
            // With nothing chosen the toast is shown and the block returns before the callback and
            // before builder.dismiss(), so an empty list is never reported.
            if (list.size == 0) {
                ToastUtils.showToast(mContext, "请选择标签")
                return@onClick
            }
            if (tagListCallback != null) {
                tagListCallback.onTagsLoaded(list)
            }
            builder.dismiss()
        }
        skinValueBuilder.release()
        val width = QMUIDisplayHelper.getScreenWidth(mContext)
        contentView.addView(
            itemView,
            FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        )
        // 弹出弹窗
        builder
            .addView(contentView)
            .onDismiss {
            }
            .closeBtn(false)
            .animStyle(3)
            .show(mView)
    }

    /**
     * Redraws only the tapped row. The flag stays on the item object, which is what the confirm
     * button reads.
     */
    private fun onTagClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as Getbypid
        data.chose = !data.chose
        adapter.notifyItemChanged(position)
    }
}
