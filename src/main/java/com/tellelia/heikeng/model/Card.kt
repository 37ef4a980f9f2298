/*
 * Pairs a card string with a bank string; both are mutable and non-null.
 */
package com.tellelia.heikeng.model

data class Card(
    var card: String,
    var bank: String
)
