/*
 * Nullable title and num strings; LableThreeView binds each one to a TagWordView chip.
 */
package com.tellelia.heikeng.model.bean

data class TagesBean(var title: String?, var num: String?)
