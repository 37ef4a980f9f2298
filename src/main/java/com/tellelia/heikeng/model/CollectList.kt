/*
 * Holds k_id, name, reads and an image list; every field is nullable and mutable.
 */
package com.tellelia.heikeng.model

data class CollectList(
    var k_id: String?,
    var name: String?,
    var images: List<String>?,
    var reads: String?

)
