/*
 * Requests coarse and fine location permission through a suspending permission call and, on a
 * grant, runs one high-accuracy AMap location fix whose latitude, longitude and address go to a
 * ThreeStringCallback. requestLocation stores the callback in a field that the listener reads
 * later, so only the callback from the most recent call receives a result. startOnceLocation
 * destroys any earlier client before building a new one, and the listener destroys and clears the
 * client after each result, so at most one client is held at a time.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.tellelia.heikeng.callback.ThreeStringCallback
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager

class CurrentLocationUtils {
    /**
     * Set by requestLocation and read only by locationListener, which may run well after
     * requestLocation has returned.
     */
    private var callback: ThreeStringCallback? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    /**
     * 执行单次定位
     */
    private fun startOnceLocation(context: Context) {
        locationClient?.onDestroy()
        // A new client is built on every call, and it is handed the listener and a one-shot option
        // before startLocation runs.
        locationClient = AMapLocationClient(context)
        locationClient!!.setLocationListener(locationListener)
        locationOption = AMapLocationClientOption()
        locationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        locationOption!!.setOnceLocation(true)
        locationClient!!.setLocationOption(locationOption)
        locationClient!!.stopLocation()
        locationClient!!.startLocation()
    }

    /**
     * 异步获取定位结果
     */
    private var locationListener =
        AMapLocationListener { location ->
            if (location != null) {
                // Only errorCode 0 delivers values; a null location or any other code ends without
                // a callback, but the client is still destroyed below.
                if (location.errorCode == 0) {
                    //获取位置信息
                    if (callback != null) {
                        // Double.toString gives the plain decimal form, so 30.5 becomes "30.5".
                        val latitude = location.latitude.toString()
                        val longitude = location.longitude.toString()
                        val address: String = location.address
                        callback!!.onThreeValues(latitude, longitude, address)
                    }
                }
            }
            // This runs after every result, so the one-shot client is released once it reports,
            // and the next request builds a fresh client.
            locationClient?.onDestroy()
            locationClient = null
        }

    /**
     * 请求定位权限，获得授权后开始定位
     */
    suspend fun requestLocation(
        activity: AppCompatActivity,
        callback: ThreeStringCallback
    ) {
        // The callback is stored before the permission prompt, so it is already in place when the
        // listener fires.
        this.callback = callback
        // Only a PermissionGranted result starts location. Any other result returns without ever calling the
        // callback.
        when (PermissionManager.requestPermissions(
            activity,
            1,
            *arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )) {
            is PermissionResult.PermissionGranted -> {
                //获取到权限
                startOnceLocation(activity.applicationContext)
            }
            else -> {}
        }
    }
}
