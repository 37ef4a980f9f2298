/*
 * Bundles eleven non-null fields, with coordinates kept as strings and a chose flag as the only
 * non-string value.
 */
package com.tellelia.heikeng.model.bean

data class ChoseMapAddress(
        var position :String,
        var address : String,
        var latitude:String,
        var longitude:String,
        var provincename:String,
        var cityname:String,
        var areaname:String,
        var chose:Boolean,
        var cityCode :String,
        var adCode:String,
        var snippet:String
)
