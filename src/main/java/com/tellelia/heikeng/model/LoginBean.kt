/*
 * Data class of TOKEN, mobile, openid, unionid, nickname and headimgurl; only mobile is non-null.
 */
package com.tellelia.heikeng.model

data class LoginBean(
    var TOKEN: String?,
    var mobile: String,
    var openid: String?,
    var unionid: String?,
    var nickname: String?,
    var headimgurl: String?
)
