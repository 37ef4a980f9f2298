/*
 * Empty class, so its instances hold no fields and no behaviour.
 */
package com.tellelia.heikeng.model

class InvoiceTotal
