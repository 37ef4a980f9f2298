/*
 * Declares an empty class that holds no fields or methods.
 */
package com.tellelia.heikeng.model

class InfoListBean
