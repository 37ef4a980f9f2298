/*
 * Mutable user record with company fields; checked starts at 0 unless given.
 */
package com.tellelia.heikeng.model

data class Own (
    var uid: String,
    var avatar:String,
    var name:String,
    var mobile:String,
    var company_id:String,
    var company_name:String,
    var checked:Int=0

)
