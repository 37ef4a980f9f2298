/*
 * Holds sixteen non-null mutable strings, such as plate_num and vin, which data-class equality
 * compares together.
 */
package com.tellelia.heikeng.model

/**
 * Dates and counts stay as unparsed text.
 */
data class CvDriving(
    var plate_num: String,
    var vehicle_type: String,
    var owner: String,
    var addr: String,
    var use_character: String,
    var model: String,
    var vin: String,
    var engine_num: String,
    var register_date: String,
    var issue_date: String,
    var record: String,
    var overall_size: String,
    var prepare_quality: String,
    var total_quality: String,
    var passengers_num: String,
    var plate_num_b: String
)
{
}
