/*
 * Wraps one non-null number string, and data class equality compares only it.
 */
package com.tellelia.heikeng.model

data class BankCard(
    var number:String
)
