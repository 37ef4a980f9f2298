package com.tellelia.heikeng.model

/**
 * is_read uses 1 for unread and 2 for read, not 0 and 1.
 */
data class MsgList
(
        var data_id: String,
        var uid: String,//"用户ID": "",
        var msg_id: String, //"消息类型": 1,
        var is_read: Int,//1未读 2已读
        var create_time: String,//": "消息时间",
        var update_time: String,//": "消息更新时间",
        var title: String,//": "消息标题",
        var content: String,//"消息内容": "",
        var android_url: String//路由
)
