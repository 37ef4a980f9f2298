package com.torverio.base.model

/**
 * PositionBean  <br/>
 * 位置（区域名），经 CC 参数和 RxBus "ADD_POSITION" 传递
 */
data class PositionBean(
    @JvmField var areaname: String? = null
)
