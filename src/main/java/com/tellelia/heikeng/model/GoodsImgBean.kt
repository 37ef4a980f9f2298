/*
 * Image entry whose itemType, through MultiItemEntity, picks its adapter layout; url may be null.
 */
package com.tellelia.heikeng.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GoodsImgBean(
    var type: Int,
    var url: String?,
    override val itemType: Int,
    var chose: Boolean

) : MultiItemEntity
