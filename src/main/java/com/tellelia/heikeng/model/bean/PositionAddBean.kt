package com.tellelia.heikeng.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A seat tile: itemType -1 is the add tile, 0 a seat. New seats count as chosen.
 */
data class PositionAddBean(
    var type: Int,
    var k_id: String?,
    var name: String,
    override val itemType: Int,
    var chose: Boolean = true
) : MultiItemEntity
