/*
 * Mutable picture record in which both path and url may be null.
 */
package com.tellelia.heikeng.model

data class PictureDatas(
    var path: String?,
    var url:String?,
    var upload:Int,
    var position:Int
)
