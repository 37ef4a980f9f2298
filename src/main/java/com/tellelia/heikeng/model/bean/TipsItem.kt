/*
 * Data class of a name string, la and log doubles, and a district string.
 */
package com.tellelia.heikeng.model.bean

data class TipsItem(var name: String, var la: Double, var log: Double, var district: String)
