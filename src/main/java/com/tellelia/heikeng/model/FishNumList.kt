/*
 * Holds one record of string fields such as order_sn, state and fish_num, plus an optional
 * ActiveBean with a name, image list and start and end times.
 */
package com.tellelia.heikeng.model

import java.util.ArrayList

data class FishNumList(
        var k_id:String,
        var fid:String,
        var act_id:String,
        var order_sn:String,
        var state:String,
        var fish_num:String,
        var create_time:String,
        var state_msg:String,
        var activity:ActiveBean?
){

    /**
     * Nested, so it is referenced as FishNumList.ActiveBean; activity may be null.
     */
    data class ActiveBean(
            var k_id:String,
            var name:String,
            var images:ArrayList<String>,
            var star_time:String,
            var end_time:String
    )
}
