package com.tellelia.heikeng.model

/**
 *
 *  车辆识别数据
 *
 */
data class CvVehicle(
        // 证件号码
        var id_num: String,
        // 姓名
        var name: String,
        // 性别
        var sex: String,
        // 国籍
        var nationality: String,
        // 地址
        var address: String,
        // 出生日期
        var birth_date: String,
        // 发证日期
        var issue_date: String,
        // 准驾车型
        var car_class: String,
        // 有效期截止日期
        var valid_to: String,
        // 印章
        var official_seal: String,
        // 有效期开始时间
        var valid_from: String
)
