/*
 * Holds one nullable string, huiyu, with generated equality and copy.
 */
package com.tellelia.heikeng.model

data class FishNum(
        var huiyu:String?
)
