/*
 * Declares a class with no members and therefore no state.
 */
package com.tellelia.heikeng.model

class InvoiceList
