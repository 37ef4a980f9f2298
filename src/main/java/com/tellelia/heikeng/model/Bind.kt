/*
 * Holds a nickname and openid pair as two mutable, non-null strings.
 */
package com.tellelia.heikeng.model

data class Bind(
    var nickname: String,
    var openid: String
)
