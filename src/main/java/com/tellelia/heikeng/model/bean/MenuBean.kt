/*
 * Pairs a name with a mutable chose flag.
 */
package com.tellelia.heikeng.model.bean

data class MenuBean(var name:String,var chose:Boolean)
{
    /**
     * Yields the same text as the generated data-class toString.
     */
    override fun toString(): String {
        return "MenuBean(name=$name, chose=$chose)"
    }
}
