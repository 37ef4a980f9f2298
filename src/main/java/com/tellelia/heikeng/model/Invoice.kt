/*
 * An empty class declaration without properties, methods or constructor parameters.
 */
package com.tellelia.heikeng.model

class Invoice
