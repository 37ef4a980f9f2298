/*
 * Holds a record's id, creation time, amount and pond name, plus a nullable nested pond and
 * activity.
 */
package com.tellelia.heikeng.model

data class ActList(
    var k_id: String,
    var create_time: String,
    var money: String,
    var fishpond_name: String,
    var fishpond: Fishpond?,
    var activity: ActivityBean?
) {
    data class Fishpond(var name: String)
    /**
     * Its image list may be null.
     */
    data class ActivityBean(
        var k_id: String,
        var name: String,
        var images: ArrayList<String>?,
        var star_time: String,
        var end_time: String
    )
}
