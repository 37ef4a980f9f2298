package com.tellelia.heikeng.model

//缴纳费用单个信息model
data class Bill(
    val title: String?,
    val content: String?,
    val create_time: String?,
    val checked: Int?
)
