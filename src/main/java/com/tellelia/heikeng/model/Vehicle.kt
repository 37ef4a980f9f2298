/*
 * Immutable record of a title, content, creation time and checked value, each nullable.
 */
package com.tellelia.heikeng.model

data class Vehicle(val title: String?, val content: String?, val create_time: String?,val checked:Int?)
