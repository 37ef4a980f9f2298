/*
 * Groups a nullable name with a nullable list of FishpondSeat entries.
 */
package com.tellelia.heikeng.model.bean

import com.tellelia.heikeng.model.FishpondSeat

data class MatchSeats(
        var name :String ?,
        var seats : ArrayList<FishpondSeat> ?
)
