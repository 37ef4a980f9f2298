/*
 * Log entry with a title, a creation time and optional nested user, share-user and activity
 * records, any of which may be null.
 */
package com.tellelia.heikeng.model

//获取日志
data class Getlogs(
    var title: String,
    var create_time: String,
    var lll: String,
    var userinfo: userInfo?,
    var shareuser: shareUser?,
    var activity: ActiveBean?
) {
    data class userInfo(
        var uid: String,
        var name: String,
        var mobile: String,
        var avatar: String
    )

    /**
     * Has the same fields as userInfo but is a separate type.
     */
    data class shareUser(
        var uid: String,
        var name: String,
        var mobile: String,
        var avatar: String
    )

    data class ActiveBean(
        var k_id: String,
        var name: String
    )
}
