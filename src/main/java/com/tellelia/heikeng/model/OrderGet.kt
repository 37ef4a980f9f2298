/*
 * Declares a memberless class whose instances carry no data.
 */
package com.tellelia.heikeng.model

class OrderGet
