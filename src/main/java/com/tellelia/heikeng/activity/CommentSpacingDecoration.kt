/*
 * Spaces grid cells: every item gets a top gap, and every item whose adapter position is not a
 * multiple of three also gets a left gap.
 */
package com.tellelia.heikeng.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommentSpacingDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition: Int = parent.getChildAdapterPosition(view) //获取position
        // 设置间距
        val consumeImage = itemPosition % 3
        // Positions 0, 3 and 6 get no left gap, while 1, 2, 4 and 5 do.
        if (consumeImage != 0) {
            outRect.left = spacing
        }
        outRect.top = spacing
    }
}
