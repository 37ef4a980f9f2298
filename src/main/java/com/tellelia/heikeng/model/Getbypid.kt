package com.tellelia.heikeng.model

//根据大分类，获取子分类
data class Getbypid(
    var cat_id: String,
    var title: String,
    var chose: Boolean
)
