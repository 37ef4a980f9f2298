/*
 * Declares an empty class with no fields, methods or state.
 */
package com.tellelia.heikeng.model

class AddressBean
