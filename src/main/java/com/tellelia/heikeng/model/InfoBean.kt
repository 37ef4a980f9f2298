/*
 * Holds one record of account, identity, bank, company and vehicle details as mutable properties,
 * plus nested data classes for the code-and-name pairs and vehicle type entries it refers to.
 * Every property is non-nullable and has no default, so each constructor call must supply all
 * values.
 */
package com.tellelia.heikeng.model

/**
 * A plain class rather than a data class, so instances compare by reference and get no generated
 * copy or field-listing toString.
 */
class InfoBean(var info_id:String,
               var uid:String,
               var lianxiwomen: String,
               var name: String,
               var idcard: String,
               var status: String,
               var create_time: String,
               var update_time: String,
               var delete_time: String,
               var license_img: String,
               var company_name: String,
               var bank: String,
               var kbank: String,
               var number: String,
               var type:List<SelectData>,
               var car_types:List<CarTypeBeanS>,
               var goods_type:List<SelectData>,
               var driver_img: String,
               var tonnage: Int,
               var license_cy: String,
               var car_type:CarTypeBean,
               var car_load: String,
               var car_brand: String,
               var car_weight: String,
               var car_own: String,
               var car_use: String,
               var car_sn: String,
               var reg_date: String,
               var cert_date: String,
               var driver_org: String,
               var car_class: String,
               var start_date: String,
               var end_date: String,
               var reason: String,
               var color: ColorBean,
               var car_cate: CarCateBean,
               var tips: String


){


    data class carEnergyBean(var code:String,var name:String)
    /**
     * Nested, not inner, so instances carry no reference to an InfoBean, and equality compares
     * both code and name.
     */
    data class CarCateBean(var code:String,var name:String)
    data class ColorBean(var code:String,var name:String)
    data class CarTypeBean(var code:String,var name:String)
    /**
     * Dimensions, weight, volume and sort are all strings, so they must be parsed before any
     * numeric comparison; sorting on sort as text puts "10" before "9".
     */
    data class CarTypeBeanS(
        var type_id:String,
        var type_name:String,
        var type_img:String,
        var type_icon:String,
        var length:String,
        var width:String,
        var height:String,
        var weight:String,
        var volume:String,
        var sort:String
    )

}
