/*
 * Carries twelve mutable, non-null string fields, so data-class equality and copy() cover all
 * twelve, none optional.
 */
package com.tellelia.heikeng.model

data class CompreBean(
    var id: String,
    var cat_id: String,
    var class_name: String,
    var title: String,
    var name: String,
    var mobile: String,
    var img: String,
    var desc: String,
    var state: String,
    var create_time: String,
    var update_time: String,
    var delete_time: String
)
