/*
 * Pairs a k_id string with a name, both non-null and mutable.
 */
package com.tellelia.heikeng.model.bean

data class FinishPositionBean(

    var k_id:String,
    var name:String
)
