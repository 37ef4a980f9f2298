package com.tellelia.heikeng.model

/**
 * Numbers such as temperatures are kept as strings. tem1, humidity, pressure and air_level may be
 * null. humidity defaults to "", but later fields lack defaults, so skipping it needs named
 * arguments.
 */
data class Weather(
    var cityid: String,// 城市id
    var date: String,  // 日期
    var week: String, // 星期
    var update_time: String, // 更新时间
    var city: String, // 城市
    var cityEn: String, // 城市英文名
    var country: String, // 国家
    var countryEn: String, // 国家英文名
    var wea: String, // 天气情况
    var wea_img: String, // 天气情况对应的图片
    var tem: String, // 温度
    var tem1: String?, // 最高温度
    var tem2: String, // 最低温度
    var win: String, // 风向
    var win_speed: String, // 风力
    var win_meter: String, // 风速
    var humidity: String? = "", // 湿度
    var visibility: String, // 能见度
    var pressure: String?, // 气压
    var air: String, // 空气质量
    var air_pm25: String, // PM2.5
    var air_level: String?, // 空气质量等级
    var air_tips: String, // 空气质量建议
    var alarm: Weather.Alarm // 预警
){
    /**
     * No field has a default, so every alarm needs all three values.
     */
    data class Alarm(
        var alarm_type: String, // 预警类型
        var alarm_level: String, // 预警等级
        var alarm_content: String // 预警信息
    ) {

    }

}
