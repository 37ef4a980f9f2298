/*
 * Holds two money strings and a chose flag, and toString spells out all three fields in data-class
 * form.
 */
package com.tellelia.heikeng.model.bean

data class MoneyItems(

        var money:String,
        var money_data:String,
        var chose:Boolean ) {


    override fun toString(): String {
        return "MoneyItems(money=$money, money_data=$money_data, chose=$chose)"
    }
}
