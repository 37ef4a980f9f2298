/*
 * Smaller record holding k_id, name, reads and a non-null images list.
 */
package com.tellelia.heikeng.model

data class FishpondBean(
        var k_id: String,
        var name: String,
        var images:ArrayList<String>,
        var reads: String
)
