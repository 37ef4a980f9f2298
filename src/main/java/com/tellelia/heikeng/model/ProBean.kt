/*
 * Mutable holder pairing a type and name with province, city and area codes and their names.
 */
package com.tellelia.heikeng.model

data class ProBean(
    var type:String,
    var name :String,
    var province_code :String,
    var city_code :String,
    var area_code :String,
    var province_name :String,
    var city_name :String,
    var area_name :String)
