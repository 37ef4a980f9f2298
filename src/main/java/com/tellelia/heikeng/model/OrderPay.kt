/*
 * Holds payment values, all as strings: channel fields plus app id, prepay id, nonce, timestamp
 * and signature.
 */
package com.tellelia.heikeng.model

data class OrderPay
(
        var dragonpay: String,
        var alipay: String,
        var appid: String,
        var partnerid: String,
        var prepayid: String,
        var noncestr: String,
        var sign: String,
        var timestamp: String,
)
