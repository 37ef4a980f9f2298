/*
 * Carries img, path and user_name, where only user_name is read-only.
 */
package com.tellelia.heikeng.model

data class CouponShare (
    var img:String?,
    var path:String?,
   val  user_name:String?

){
}
