package com.tellelia.heikeng.model

/**
 * The card number num is a String, so compare it as text.
 */
data class MyFishNumList
(
        var k_id:String,// 主键
        var num:String,// 钓卡号
        var create_time:String,// 创建时间
)
