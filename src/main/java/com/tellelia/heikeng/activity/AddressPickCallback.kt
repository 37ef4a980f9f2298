/*
 * Open ThreeStringCallback whose handler ignores the latitude, longitude and address it receives.
 */
package com.tellelia.heikeng.activity

import com.tellelia.heikeng.callback.ThreeStringCallback

open class AddressPickCallback : ThreeStringCallback {


    override fun onThreeValues(lat: String, lng: String, address: String) {
        // 定位结果不做处理
    }
}
