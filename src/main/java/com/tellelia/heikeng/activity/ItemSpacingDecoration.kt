/*
 * Spaces grid items: each item gets `spacing` pixels above it, and each whose adapter position is
 * not a multiple of four also gets them on the left. For example, positions 1, 2 and 3 get left
 * spacing, but 0 and 4 do not.
 */
package com.tellelia.heikeng.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // 获取每个 item 的位置
        if (position % 4 != 0) {
            outRect.left = spacing
        }
        outRect.top = spacing
    }
}
