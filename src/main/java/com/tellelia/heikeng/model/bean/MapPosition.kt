/*
 * Immutable data class of a nullable title and non-null lat and lng strings.
 */
package com.tellelia.heikeng.model.bean

data class MapPosition(val title: String?, val lat: String, val lng: String)
