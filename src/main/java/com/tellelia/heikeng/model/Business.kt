/*
 * Groups enterprise_name, reg_num and address as three mutable, non-null string fields.
 */
package com.tellelia.heikeng.model

data class Business(
    var enterprise_name: String,
    var reg_num: String,
    var address: String
)
