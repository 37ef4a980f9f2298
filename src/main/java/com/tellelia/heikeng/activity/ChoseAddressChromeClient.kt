/*
 * Chrome client for the address-picker WebView that grants each geolocation prompt at once for the
 * requesting origin, with retain false so the grant is not stored.
 */
package com.tellelia.heikeng.activity

import android.graphics.Bitmap
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView

class ChoseAddressChromeClient :WebChromeClient(){
    override fun onGeolocationPermissionsShowPrompt(
        s: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        callback?.invoke(s, true, false)
        super.onGeolocationPermissionsShowPrompt(s, callback)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        super.onReceivedIcon(view, icon)
    }
}
