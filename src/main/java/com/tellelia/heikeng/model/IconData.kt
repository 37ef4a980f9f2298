/*
 * Holds two mutable string lists, named x and y.
 */
package com.tellelia.heikeng.model

data class IconData(
    var x: ArrayList<String>,
    var y: ArrayList<String>,
)
