/*
 * An empty class that has no members and carries no data.
 */
package com.tellelia.heikeng.model

class AddressDetailsBean
