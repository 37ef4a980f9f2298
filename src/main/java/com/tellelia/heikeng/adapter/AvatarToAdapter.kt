/*
 * Works like the plain avatar adapter: it binds avatar URL strings to cells from item_avatar_to,
 * and the trailing cells become a toView marker and a count label. setData stores a shallow copy
 * of the URLs, the count string and the showMore flag, then triggers a rebind. For each position,
 * getView chooses between a Coil image load, the toView marker and the count text. This adapter
 * also sets the count text to white on every bind. Recycling relies on the AvatarToViewHolder
 * stored in each view's tag.
 */
package com.tellelia.heikeng.adapter

import android.content.Context
import android.graphics.Color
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

class AvatarToAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Stays null until setData; getCount returns 0 meanwhile, so getView is not asked for rows.
     */
    private var items: ArrayList<String>? = null
    private var showMore: Boolean = false
    private var baomingNum: String? = null

    override fun getCount() = items?.size ?: 0

    /**
     * Throws before setData, since items is null.
     */
    override fun getItem(position: Int): String {
        return items!![position]
    }

    /**
     * All rows share id 0.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val avatarViewHolder: AvatarToViewHolder
        // Only a fresh view gets a new holder; a recycled view is assumed to carry an
        // AvatarToViewHolder in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_avatar_to, parent, false)
            avatarViewHolder = AvatarToViewHolder(view)
            view.tag = avatarViewHolder
        } else {
            view = convertView
            avatarViewHolder = view.tag as AvatarToViewHolder
        }
        // items is non-null here because getView only runs for positions below getCount, which is
        // 0 while items is null.
        items!!.let {
            val avatarUrl = it[position]
            // Set on every bind, so the count label is white whichever cell it is recycled into.
            avatarViewHolder.numberView.setTextColor(Color.parseColor("#ffffff"))
            //显示更多
            if (showMore) {
                if (position == it.size - 2) {
                    avatarViewHolder.toView.visibility = View.VISIBLE
                    avatarViewHolder.numberView.visibility = View.GONE
                } else {
                    if (position == it.size - 1) {
                        // Shows the count string followed by a unit suffix; this position's URL is
                        // not used.
                        avatarViewHolder.numberView.text = baomingNum + "人"
                        avatarViewHolder.toView.visibility = View.GONE
                        avatarViewHolder.numberView.visibility = View.VISIBLE
                    } else {
                        // The same drawable serves as placeholder and error image, with crossfade
                        // off and both cache layers on.
                        avatarViewHolder.avatarView.load(avatarUrl){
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
                // Without showMore and 4 items, positions 0 to 2 load images and 3 shows the
                // count.
                if (position == it.size - 1) {
                    avatarViewHolder.numberView.text = baomingNum + "人"
                    avatarViewHolder.toView.visibility = View.GONE
                    avatarViewHolder.numberView.visibility = View.VISIBLE
                } else {
                    avatarViewHolder.avatarView.load(avatarUrl){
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
        // A shallow clone, so the adapter keeps its own list even if the caller mutates theirs.
        this.items = list.clone() as ArrayList<String>
        notifyDataSetChanged()
    }

    /**
     * Caches the avatar image, the toView marker and the count label found in one inflated view.
     */
    class AvatarToViewHolder(view: View) {

        val avatarView: QMUIRadiusImageView = view.findViewById(R.id.img_avatar)
        val toView: ImageView = view.findViewById(R.id.img_to)
        val numberView: TextView = view.findViewById(R.id.tv_number)

    }

}
