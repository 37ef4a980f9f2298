/*
 * Declares a class without members, so its instances hold nothing.
 */
package com.tellelia.heikeng.model

class DriverBean
