/*
 * A memberless class, so its instances carry no state at all.
 */
package com.tellelia.heikeng.model

class InfoEditBean
