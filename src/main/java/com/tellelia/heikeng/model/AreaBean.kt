/*
 * Data class pairing a region code with its name; equality compares both.
 */
package com.tellelia.heikeng.model

data class AreaBean(var code: String, var name: String)
