package com.tellelia.heikeng.model

/**
 * Status codes are not sequential: 4 is unlisted, and failures are negative.
 */
data class Order(//修改订单状态 0未支付 1支付完成 2支付确认(已付款未确认) 3交易完成 5手动取消  -1交易失败 6虚拟订单结单 -3赛事鱼钩已满
val status: Int
)
