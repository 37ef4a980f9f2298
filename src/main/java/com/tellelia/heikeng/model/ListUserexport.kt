/*
 * Holds one mutable url string, with data-class equality and copy.
 */
package com.tellelia.heikeng.model

data class ListUserexport(
    var url: String
)
