/*
 * Holds three nullable strings, k, order and desc, so any may be absent.
 */
package com.tellelia.heikeng.model.bean

data class MatchBean(

        var k: String?,
        var order: String?,
        var desc: String?
)
