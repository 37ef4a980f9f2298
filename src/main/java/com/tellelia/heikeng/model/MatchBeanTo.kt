/*
 * Six nullable, mutable string fields; any may stay null.
 */
package com.tellelia.heikeng.model

data class MatchBeanTo(
    var act_id: String?,
    var con_id: String?,
    var pages: String?,
    var k: String?,
    var order: String?,
    var desc: String?
)
