/*
 * Renders a row of date tabs from DateBean entries. For each bean, getView reads week, day, is_on
 * and chose to set label texts, text colors, and which of four labels and a tip image are visible.
 * The row whose week is "今天" uses a single label pair, and every other row uses two. Tapping a tab
 * posts its position as a string on the RxBus "CHOSE_TAB" event, and selection is handled by
 * subscribers of that event. setDates swaps in a shallow copy of the list and refreshes the views.
 */
package com.tellelia.heikeng.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tellelia.heikeng.R
import com.tellelia.heikeng.model.bean.DateBean

import com.hwangjr.rxbus.RxBus
import com.qmuiteam.qmui.kotlin.onClick

class DateTabsAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Null until setDates is called; getCount reports 0 until then.
     */
    private var dates: ArrayList<DateBean>? = null

    /**
     * Returns the adapter's own copy rather than a new one, and throws if setDates has not run
     * yet.
     */
    val getDates: ArrayList<DateBean>
        get() = dates!!

    override fun getCount() = dates?.size ?: 0

    override fun getItem(position: Int): DateBean {
        return dates!![position]
    }

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val dateViewHolder: DateViewHolder
        // New views store a DateViewHolder in their tag; recycled views are cast back to it.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tabs_img, parent, false)
            dateViewHolder = DateViewHolder(view)
            view.tag = dateViewHolder
        } else {
            view = convertView
            dateViewHolder = view.tag as DateViewHolder
        }
        val dateBean = dates!![position]
        // The row whose week is "今天" hides tvTwo and tvFour and shows only tvOne or tvThree.
        if (dateBean.week == "今天") {
            // imgTips is reset to hidden first, so a recycled view does not keep a stale tip
            // before the is_on check decides.
            dateViewHolder.tvTwo.visibility = View.GONE
            dateViewHolder.imgTips.visibility = View.GONE
            dateViewHolder.tvFour.visibility = View.GONE
            // An is_on value of 1 gives dark text plus the tip image; any other value gives grey
            // text and no tip.
            if (dateBean.is_on == 1) {
                dateViewHolder.tvOne.setTextColor(Color.parseColor("#333333"))
                dateViewHolder.imgTips.visibility = View.VISIBLE
            } else {
                dateViewHolder.tvOne.setTextColor(Color.parseColor("#999999"))
                dateViewHolder.imgTips.visibility = View.GONE
            }
            // This check runs after the is_on check, so a chosen tab hides the tip image whatever
            // is_on is.
            if (dateBean.chose) {
                dateViewHolder.tvOne.visibility = View.GONE
                dateViewHolder.tvThree.visibility = View.VISIBLE
                dateViewHolder.imgTips.visibility = View.GONE
            } else {
                dateViewHolder.tvOne.visibility = View.VISIBLE
                dateViewHolder.tvThree.visibility = View.GONE
            }
            // Both labels get the same text, so switching selection only needs visibility changes.
            dateViewHolder.tvOne.text = dateBean.week
            dateViewHolder.tvThree.text = dateBean.week
        } else {
            // Other rows color both tvOne and tvTwo, keyed on the same is_on value of 1.
            if (dateBean.is_on == 1) {
                dateViewHolder.tvOne.setTextColor(Color.parseColor("#333333"))
                dateViewHolder.tvTwo.setTextColor(Color.parseColor("#333333"))
                dateViewHolder.imgTips.visibility = View.VISIBLE
            } else {
                dateViewHolder.tvOne.setTextColor(Color.parseColor("#999999"))
                dateViewHolder.tvTwo.setTextColor(Color.parseColor("#999999"))
                dateViewHolder.imgTips.visibility = View.GONE
            }
            // Selection swaps the pair tvOne/tvTwo for tvThree/tvFour and hides the tip.
            if (dateBean.chose) {
                dateViewHolder.tvOne.visibility = View.GONE
                dateViewHolder.tvTwo.visibility = View.GONE
                dateViewHolder.tvThree.visibility = View.VISIBLE
                dateViewHolder.tvFour.visibility = View.VISIBLE
                dateViewHolder.imgTips.visibility = View.GONE
            } else {
                dateViewHolder.tvOne.visibility = View.VISIBLE
                dateViewHolder.tvTwo.visibility = View.VISIBLE
                dateViewHolder.tvFour.visibility = View.GONE
                dateViewHolder.tvThree.visibility = View.GONE
            }
            // tvOne and tvThree show the day, while tvTwo and tvFour show the week.
            dateViewHolder.tvOne.text = dateBean.day
            dateViewHolder.tvTwo.text = dateBean.week
            dateViewHolder.tvThree.text = dateBean.day
            dateViewHolder.tvFour.text = dateBean.week
        }
        // 点击时发送选中的标签位置
        dateViewHolder.layout.onClick {
            RxBus.get().post("CHOSE_TAB", position.toString())
        }

        return view
    }

    /**
     * 设置数据
     *
     */
    fun setDates(list: ArrayList<DateBean>) {
        // The list is copied but the DateBean objects are shared with the caller, so a change to a
        // bean's chose shows after the next notify.
        this.dates = list.clone() as ArrayList<DateBean>
        notifyDataSetChanged()
    }

    /**
     * Holds the four labels, the tip image and the clickable container of one tab.
     */
    class DateViewHolder(view: View) {

        val tvOne: TextView = view.findViewById(R.id.tv_one)
        val tvTwo: TextView = view.findViewById(R.id.tv_two)
        val tvThree: TextView = view.findViewById(R.id.tv_three)
        val tvFour: TextView = view.findViewById(R.id.tv_four)
        val imgTips: QMUIRadiusImageView = view.findViewById(R.id.img_tips)
        val layout: LinearLayout = view.findViewById(R.id.ll)

    }
}
