package com.tellelia.heikeng.model

/**
 * money  钱包余额
 * money_in  收入总计
 * money_out 支出总计
 * avg 收入均值
 * total 总消费
 */
data class AmountCount(
    var money: String,
    var frozen: String,
    var can_use: String,
    var money_in: String,
    var money_out: String,
    var avg: String,
    var total: String
)
