package com.tellelia.heikeng.model

//获取大分类
data class Gettypelist(
    var type: String?,
    var title: String?
)
