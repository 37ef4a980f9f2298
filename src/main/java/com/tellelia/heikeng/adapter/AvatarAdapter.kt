/*
 * Binds a list of avatar URL strings to image cells, where the last one or two cells show a
 * summary instead of an avatar. setData stores a shallow copy of the list, a count string and a
 * showMore flag, then refreshes. On each bind, getView uses those fields and the cell's position
 * to choose one of three things: load an image with Coil, show toView, or show the count text.
 * Each inflated view keeps its AvatarViewHolder in its tag so recycled views skip the findViewById
 * lookups.
 */
package com.tellelia.heikeng.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import coil.load
import coil.request.CachePolicy
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.tellelia.heikeng.R

class AvatarAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Null until setData runs, and getCount then reports 0, so no cells are requested before data
     * arrives.
     */
    private var items: ArrayList<String>? = null
    private var showMore = false
    private var baomingNum: String? = null

    override fun getCount() = items?.size ?: 0

    /**
     * Throws if called before setData, because items is still null.
     */
    override fun getItem(position: Int) = items!![position]

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val avatarViewHolder: AvatarViewHolder
        // A new view gets its holder stored in the tag; a recycled view must already carry one or
        // the cast below fails.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false)
            avatarViewHolder = AvatarViewHolder(view)
            view.tag = avatarViewHolder
        } else {
            view = convertView
            avatarViewHolder = view.tag as AvatarViewHolder
        }
        items?.let {
            if (it[position] != null) {
                val avatarUrl = it[position]
                //显示更多
                if (showMore) {
                    if (position == it.size - 2) {
                        avatarViewHolder.toView.visibility = View.VISIBLE
                        avatarViewHolder.numberView.visibility = View.GONE
                    } else {
                        if (position == it.size - 1) {
                            // The count string is shown with a unit suffix appended.
                            avatarViewHolder.numberView.text = baomingNum + "人"
                            avatarViewHolder.toView.visibility = View.GONE
                            avatarViewHolder.numberView.visibility = View.VISIBLE
                        } else {
                            // Placeholder and error use the same drawable; memory and disk caching
                            // stay on so rebinding a recycled cell can be served from cache.
                            avatarViewHolder.avatarView.load(avatarUrl) {
                                placeholder(R.drawable.bg_need_error)
                                error(R.drawable.bg_need_error)
                                crossfade(false)
                                memoryCachePolicy(CachePolicy.ENABLED)
                                diskCachePolicy(CachePolicy.ENABLED)
                            }
                            avatarViewHolder.toView.visibility = View.GONE
                            avatarViewHolder.numberView.visibility = View.GONE
                        }
                    }
                } else {
                    // Without showMore only the last position is reserved: for 5 items, 0 to 3
                    // load avatars and 4 shows the count.
                    if (position == it.size - 1) {
                        avatarViewHolder.numberView.text = baomingNum + "人"
                        avatarViewHolder.toView.visibility = View.GONE
                        avatarViewHolder.numberView.visibility = View.VISIBLE
                    } else {
                        avatarViewHolder.avatarView.load(avatarUrl) {
                            placeholder(R.drawable.bg_need_error)
                            error(R.drawable.bg_need_error)
                            crossfade(false)
                            memoryCachePolicy(CachePolicy.ENABLED)
                            diskCachePolicy(CachePolicy.ENABLED)
                        }
                        avatarViewHolder.toView.visibility = View.GONE
                        avatarViewHolder.numberView.visibility = View.GONE
                    }
                }
            }
        }

        return view
    }

    /**
     * 设置数据
     *
     * @param list
     */
    fun setData(list: ArrayList<String>, baoming_num: String, showMore: Boolean) {
        this.baomingNum = baoming_num
        this.showMore = showMore
        // clone makes a shallow copy, so later edits to the caller's list are not seen until
        // setData is called again.
        this.items = list.clone() as ArrayList<String>
        notifyDataSetChanged()
    }

    /**
     * Resolves the three child views once per inflated view.
     */
    class AvatarViewHolder(view: View) {

        val avatarView: QMUIRadiusImageView = view.findViewById(R.id.img_avatar)
        val toView: ImageView = view.findViewById(R.id.img_to)
        val numberView: TextView = view.findViewById(R.id.tv_number)

    }

}
