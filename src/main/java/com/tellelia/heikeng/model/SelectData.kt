/*
 * Non-null code and name pair; generated equality compares both fields.
 */
package com.tellelia.heikeng.model

data class SelectData(
    var code: String,
    var name: String
)
