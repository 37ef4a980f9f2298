/*
 * Lets the user pick a place on an embedded map page and returns it to the calling screen. init
 * asks for location permission and configures and loads the WebView in initWeb only when it is
 * granted. The page then navigates to a callback URL, and the WebViewClient turns that URL's query
 * into choseItem. The title bar's right button serializes choseItem with Gson into the "item"
 * extra and finishes with RESULT_OK, or shows a toast if nothing has been picked yet. getLocation
 * starts a current-location request whose result the callback discards.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ChoseAddressBinding
import com.tellelia.heikeng.dialog.CurrentLocationUtils
import com.tellelia.heikeng.model.bean.ChoseMapAddress
import com.tellelia.heikeng.viewmodel.HomeViewModel
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 描述: 地址选择
 */
class ChoseAddressActivity:BaseActivity<HomeViewModel,ChoseAddressBinding>() {
    override fun vmClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun binding(): ChoseAddressBinding {
       return ChoseAddressBinding.inflate(layoutInflater)
    }

    /**
     * Set by the callback-URL handler and reset to null when reading the address fields fails; the
     * confirm button in listeners reads it.
     */
    var choseItem: ChoseMapAddress? = null
    override fun title(): String {
        return "选择地点"
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
       // The right title-bar text serves as the confirm button that listeners wires up.
       titleBar()?.tvRight?.text = "确定"
        // Both permission requests suspend and run in order with request code 1; the storage
        // request starts only after the location result has been handled, and its result is not
        // checked.
        lifecycleScope.launchWhenCreated {
            val result = PermissionManager.requestPermissions(
                this@ChoseAddressActivity, 1, *arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            // Without location permission the WebView is never set up or loaded, so no place can
            // be chosen and confirm only shows the toast.
            if (result is PermissionResult.PermissionGranted) {
                initWeb()
            } else {
                toast( "没有权限,请手动开启定位权限")
            }
            PermissionManager.requestPermissions(
                this@ChoseAddressActivity, 1, *arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        }

    }


    fun initWeb() {
        val webSettings = binding.webView.settings
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //设置是否允许弹出多窗口
        webSettings.setSupportMultipleWindows(true)
        //设置是否支持Javascript
        webSettings.javaScriptEnabled = true
        webSettings.savePassword = false
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(applicationContext.getDir("database", Context.MODE_PRIVATE).path)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Raises the minimum font size to 8 above the WebView's current value.
        webSettings.minimumFontSize = webSettings.minimumFontSize + 8
        //设置应用程序是否访问文件
        webSettings.allowFileAccess = false
        // Together with ChoseAddressChromeClient, which grants every geolocation prompt, this lets
        // the map page read the device position.
        webSettings.setGeolocationEnabled(true)
        //设置是否能够加载图片
        webSettings.loadsImagesAutomatically = true
        webSettings.blockNetworkImage = false

        webSettings.domStorageEnabled = true
        webSettings.textSize = WebSettings.TextSize.NORMAL

        binding.webView.setVerticalScrollbarOverlay(true)
        binding.webView.webChromeClient = ChoseAddressChromeClient()
        binding.webView.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url.startsWith("http://callback")) {
                    var lat: String? = null
                    var lng: String? = null
                    try {
                        Log.e("-shy-", "url=: " + url)
                        // The URL is parsed as received; getQueryParameter decodes the latng,
                        // addr, name and city values to plain text.
                        val decode = URLDecoder.decode(url, "UTF-8")
                        Log.e("-shy-", "decode=: " + decode)
                        val parse = Uri.parse(url)
                        val latng = parse.getQueryParameter("latng")
                        // latng holds "lat,lng"; for example "39.9,116.4" splits into lat "39.9"
                        // and lng "116.4". If latng is absent, the handler returns and choseItem
                        // keeps its previous value.
                        val strings: Array<String>? = latng?.split(",")?.toTypedArray()
                        if (strings == null) return true
                        lat = strings[0]
                        lng = strings[1]
                        Log.e("-shy-", "lat=: " + lat)
                        Log.e("-shy-", "lng=: " + lng)
                        val address = parse.getQueryParameter("addr")
                        val name = parse.getQueryParameter("name")
                        val city = parse.getQueryParameter("city")
                        // If addr, name or city is missing, the !! throws here. choseItem is then
                        // cleared.
                        try {
                            // The province is whatever comes before the first occurrence of city
                            // in addr: addr "广东省深圳市南山区" with city "深圳市" gives "广东省". If addr
                            // starts with the city, as with "北京市海淀区" and city "北京市", the prefix is
                            // empty and city is used instead.
                            var provincename = address!!.split(city!!)[0]
                            if(TextUtils.isEmpty(provincename))
                            {
                                provincename= city
                            }
                            // name becomes the title, and the second field is addr with name
                            // appended, e.g. "北京市海淀区" plus "某公园".
                            choseItem = ChoseMapAddress(
                                name!!,
                                "$address$name",
                                lat,
                                lng,
                                provincename,
                                city,
                                "",
                                false,
                                "",
                                "",
                                ""
                            )
                            Log.e("-shy-", "address=: " + address)
                            Log.e("-shy-", "name=: " + name)
                            Log.e("-shy-", "provincename=: " + provincename)
                        } catch (e: Exception) {
                            choseItem = null
                            Log.e("-shy-", "parse address failed", e)
                        }


                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                    // The callback URL is consumed whether or not parsing succeeded.
                    true
                } else {
                    // Every other URL is loaded in this same WebView instead of being handed to an
                    // outside app.
                    view.loadUrl(url)
                    true
                }
            }
        }
        // The backurl parameter must match the prefix checked in shouldOverrideUrlLoading, or the
        // pick is never caught.
        binding.webView.loadUrl("https://apis.map.qq.com/tools/locpicker?policy=0&search=1&type=0&backurl=http://callback&key=YOUR_TENCENT_MAP_KEY&referer=myapp")
    }



    fun getLocation(savedInstanceState: Bundle?): Job = lifecycleScope.launch {

            // AddressPickCallback ignores the values, so this only triggers a location request;
            // savedInstanceState is not read.
            CurrentLocationUtils().requestLocation(this@ChoseAddressActivity, object : AddressPickCallback() {

            })

    }

    override fun listeners() {
        super.listeners()
       titleBar()?.tvRight?.onClick{
           if (choseItem == null) {
               toast("请选择地点")
           } else {
               val intent = Intent()
               val bundle = Bundle()
               // The caller gets the choice as JSON in the "item" extra and must parse it back as
               // ChoseMapAddress.
               bundle.putString("item", Gson().toJson(choseItem))
               intent.putExtras(bundle)
               setResult(Activity.RESULT_OK, intent)
               finish()
           }
       }
    }
}
