/*
 * Holds is_show and info_id as read-only strings, either of which may be null.
 */
package com.tellelia.heikeng.model

data class Checkdrive(
    val is_show: String?,
    val info_id: String?
)
