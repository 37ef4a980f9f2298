/*
 * Data class wrapping one nullable key; two instances are equal when their keys match.
 */
package com.tellelia.heikeng.model

data class KeyType(var key: String?)
