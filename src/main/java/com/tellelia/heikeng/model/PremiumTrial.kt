/*
 * Mutable record whose fields, money amounts included, are all held as strings.
 */
package com.tellelia.heikeng.model

data class PremiumTrial(
    var channelId: String,
    var productCode: String,
    var amount: String,
    var schemeCode: String,//方案id
    var payMoney: String,
    var priceFormat: String,
    var payMoneyActual: String//实际付款
)
