/*
 * Lets the user pick an address on an AMap map and returns it to the caller as JSON in the result
 * intent. The map's location source (`activate`) gets one location fix, then moves the camera.
 * Each camera stop reverse-geocodes a point, and that callback starts a POI search whose results
 * fill `resultData` and the list adapter. Input tips, the area picker and list clicks also move
 * the camera or start searches. Confirming reverse-geocodes the chosen item once more, with
 * `isSure` set, before finishing. Searches share mutable state (`searchKey`, `searchCity`,
 * `searchLatlonPoint`, `query`), so the order of callbacks decides which keyword, city and point a
 * request uses.
 */
package com.tellelia.heikeng.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.ChosePlaceAdapter
import com.tellelia.heikeng.adapter.ChosePlaceToAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ChosePlaceBinding
import com.tellelia.heikeng.model.bean.ChoseMapAddress
import com.tellelia.heikeng.model.bean.TipsItem
import com.tellelia.heikeng.viewmodel.ChooseMapAddressVModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.qmuiteam.qmui.kotlin.onClick
import java.util.ArrayList

class ChosePlaceActivity : BaseActivity<ChooseMapAddressVModel, ChosePlaceBinding>(),
    LocationSource, AMapLocationListener,
    GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener,
    Inputtips.InputtipsListener {

    var adapter: ChosePlaceAdapter? = null
    var adapterTo: ChosePlaceToAdapter? = null

    private var aMap: AMap? = null
    /**
     * Index of the selected row in `resultData`; `showPoiResults` resets it to 0, and the confirm
     * path treats 0 as "use the camera centre" rather than the item's own coordinates.
     */
    var chosenPosition = 0
    var address: String? = null
    private var geocoderSearch: GeocodeSearch? = null
    private var currentPage = 0
    private var query: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiItems: List<PoiItem>? = null
    private var locationMarker: Marker? = null
    /**
     * Camera target from the last `onCameraChangeFinish`; null until the camera first stops.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Centre for bounded POI searches and for `geoAddress`; set by location fixes, camera stops
     * and selected tips.
     */
    private var searchLatlonPoint: LatLonPoint? = null
    // POI categories used for searching
    private var searchType =
        "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施"
    // true while the camera moves because a list item was clicked
    private var isItemClickAction = false
    private var searchKey = ""
    private var searchCity = ""

    /**
     * Backing list for `adapter`; exactly one entry has `chose` true after `showPoiResults` or a
     * list click.
     */
    var resultData = ArrayList<ChoseMapAddress>()

    /**
     * City passed in the intent; while non-empty, the next reverse-geocode callback also runs a
     * keyword search in it, then clears it so this happens once.
     */
    var city = ""
    var type: Int? = 1
    /**
     * Set by the confirm button so `onRegeocodeSearched` returns a result instead of refreshing
     * the list.
     */
    var isSure: Boolean = false
    /**
     * Mirrors the search box focus; tips are requested and shown only while it is true.
     */
    var isShowSearch: Boolean = false
    /**
     * City used to scope input tips; comes from the intent, the location fix, the first POI result
     * or a clicked item.
     */
    var keyCity = ""
    /**
     * Last text that was sent for tips, used to skip requests when the new text is contained in
     * it.
     */
    var oldAddress: String? = null
    /**
     * Camera centre kept as strings so it can be copied straight into the `ChoseMapAddress`
     * latitude and longitude fields on confirm.
     */
    var cameraLat: String = ""
    var cameraLng: String = ""
    private fun initMap() {
        if (aMap == null) {
            aMap = binding.mapView.map
            setupMapUi()
        }
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {
            }

            // Runs after every camera move, whether from dragging, a location fix or a
            // programmatic `moveCamera`.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

                lat = cameraPosition.target.latitude
                lng = cameraPosition.target.longitude
                // A move caused by a list click must not reverse-geocode, or the follow-up POI
                // search would replace the list the user just picked from.
                if (!isItemClickAction) {
                    // `geoAddress` reads `searchLatlonPoint` before it is updated below, so this
                    // request uses the previously stored point.
                    geoAddress()
                }
                Log.e("-ww-", "latitude=: $lat")
                Log.e("-ww-", "longitude=: $lng")
                cameraLat = lat.toString()
                cameraLng = lng.toString()
                val latLng = cameraPosition.target
                searchLatlonPoint = LatLonPoint(latLng.latitude, latLng.longitude)

                // Reset here so only the one camera move that followed the click is skipped.
                isItemClickAction = false
            }
        })
        // The marker is added only once the map has loaded, because it needs the projection to
        // find the centre pixel.
        aMap!!.setOnMapLoadedListener { addLocationMarker(null) }
    }

    private fun initAdapters() {
        adapter = ChosePlaceAdapter(vm)
        binding.contentRecycler.adapter = adapter

        adapterTo = ChosePlaceToAdapter(vm)
        binding.cityRecycler.adapter = adapterTo

        // A click marks only that row as chosen and makes it `vm.mapAddress`, then centres the map
        // on it at zoom 16.
        adapter?.setOnItemClickListener { adapter, view, position ->
            chosenPosition = position
            resultData[position].let {
                vm.mapAddress = it
                keyCity = it.cityname
                var i = 0
                resultData.forEach { item ->
                    item.chose = i == position
                    i++
                }
                adapter.notifyDataSetChanged()
                val location = LatLng(it.latitude.toDouble(), it.longitude.toDouble())
                isItemClickAction = true
                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
            }
        }
    }

    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {

        isShowSearch = hasFocus
    }

    /**
     * Applies a chosen input tip: fills the box, searches near the tip's point with its name in
     * its district, and centres the map there.
     */
    private fun selectTip(it: TipsItem) {
        // Focus is cleared before `setText` so `isShowSearch` is false when the text watcher
        // fires, and no new tips are requested for the text set here.
        binding.searchInput.clearFocus()
        binding.searchInput.setText(it.name)
        searchKey = it.name
        searchCity = it.district
        searchLatlonPoint = LatLonPoint(it.la, it.log)
        doSearchQuery(0)
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.la, it.log), 16f))
    }


    /**
     * Sets up the map controls and the location source.
     */
    private fun setupMapUi() {
        aMap!!.uiSettings.isZoomControlsEnabled = false

        // Makes this activity the map's location source, so the map calls `activate` and
        // `deactivate` to start and stop locating.
        aMap!!.setLocationSource(this)
        aMap!!.uiSettings.isMyLocationButtonEnabled = true
        aMap!!.isMyLocationEnabled = true
        aMap!!.myLocationType = 1

    }

    /**
     * Fills the address list from the POI search results.
     */
    private fun showPoiResults(poiResult: List<PoiItem>) {
        // Expects a non-empty list; `onPoiSearched` calls this only when `pois` has items.
        resultData.clear()
        chosenPosition = 0
        keyCity = poiResult[0].cityName
        // Set after a keyword search for the intent's city, so the map jumps to the first hit;
        // that move then triggers another reverse geocode and a nearby search.
        if (isMoveMap) {
            isMoveMap = false
            val lat = poiResult[0].latLonPoint.latitude
            val lng = poiResult[0].latLonPoint.longitude
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 16f))
        }
        for ((i, poiItem) in poiResult.withIndex()) {
            // Concatenated without separators, e.g. province "A", city "B", district "C", snippet
            // "D" gives "ABCD".
            val address =
                poiItem.provinceName + poiItem.cityName + poiItem.adName + poiItem.snippet
            // Only the first result is created with `chose` true, matching `chosenPosition` 0.
            val item = if (i == 0) ChoseMapAddress(poiItem.title,
                address,
                poiItem.latLonPoint.latitude.toString(),
                poiItem.latLonPoint.longitude.toString(),
                poiItem.provinceName,
                poiItem.cityName,
                poiItem.adName,
                true,
                poiItem.cityCode,
                poiItem.adCode,
                poiItem.snippet) else ChoseMapAddress(poiItem.title,
                address,
                poiItem.latLonPoint.latitude.toString(),
                poiItem.latLonPoint.longitude.toString(),
                poiItem.provinceName,
                poiItem.cityName,
                poiItem.adName,
                false,
                poiItem.cityCode,
                poiItem.adCode,
                poiItem.snippet)
            resultData.add(item)
        }
        vm.mapAddress = resultData[0]
        // Fills the city label only if it is still empty, so a city set from the intent or the
        // area picker is kept.
        if (TextUtils.isEmpty(vm.addressLive.getValue())) {
            vm.addressLive.setValue(resultData[0].cityname)
        }
        adapter?.setList(resultData)

    }

    /**
     * Adds the marker pinned to the screen position of the map centre.
     */
    private fun addLocationMarker(latLng: LatLng?) {
        // The marker is fixed to a screen pixel rather than a map coordinate, so it stays over the
        // camera target while the map is dragged.
        val centerPoint = aMap!!.cameraPosition.target
        val mScreenLocation = aMap!!.projection.toScreenLocation(centerPoint)

        val viewX = mScreenLocation.x
        val viewY = mScreenLocation.y
        val bit =
            layoutInflater.inflate(R.layout.item_marker_end, null)
        locationMarker = aMap!!.addMarker(MarkerOptions()
            .position(latLng)
            .title("当前位置")
            .visible(true)
            .icon(BitmapDescriptorFactory.fromView(bit))
        )
        // The map centre point is moved to half the centre pixel's y, and the marker is placed on
        // the same pixel; e.g. a centre pixel (540, 960) puts both at (540, 480).
        aMap?.setPointToCenter(viewX, viewY / 2)
        locationMarker?.setPositionByPixels(viewX, viewY / 2)
        locationMarker?.zIndex = 1f
    }

    /**
     * Reverse geocoding of the given coordinates.
     */
    private fun searchRegeocode(lat: Double, lng: Double) {
        val latLonPoint = LatLonPoint(lat, lng)
        // Used only by the confirm path, with a 500 m radius; `geoAddress` uses 200 m.
        val query = RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP)
        geocoderSearch!!.getFromLocationAsyn(query)
    }

    /**
     * Reads the launch extras before the view is set up; a non-empty `city` seeds the city label,
     * the search city and a keyword, which defaults when no `address` extra is given.
     */
    override fun __before() {
        super.__before()
        val d = intent?.extras?.getString("city")
        address = intent?.extras?.getString("address")

        if (!TextUtils.isEmpty(d)) {
            city = d!!
            searchCity = d!!
            keyCity = d!!
            vm.addressLive.setValue(d)
            if (TextUtils.isEmpty(address)) address = "办公楼"
            searchKey = address!!
        }
        // `getInt` already falls back to 1, so `type` is null only when the intent has no extras.
        type = intent?.extras?.getInt("type", 1)
        if (type == null) {
            type = 1
        }
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        // A client is created only when none exists, so repeated `activate` calls reuse it until
        // `deactivate` destroys it.
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            mlocationClient!!.setLocationListener(this)
            // single high-accuracy location with address
            mLocationOption!!.setOnceLocation(true)
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            mLocationOption!!.setNeedAddress(true)
            mlocationClient!!.setLocationOption(mLocationOption)
            mlocationClient!!.startLocation()
        }
    }

    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        // Nulled so the next `activate` builds a fresh client.
        mlocationClient = null
    }

    /**
     * Starts a POI search; with checkKey 0 the search is bounded around searchLatlonPoint.
     */
    protected fun doSearchQuery(checkKey: Int) {
        // Always restarts at page 0 with up to 100 results, and only in `searchCity` because city
        // limiting is on.
        currentPage = 0
        // The new query is kept in `query`, so `onPoiSearched` drops results from any earlier
        // search still in flight.
        query = PoiSearch.Query(searchKey, searchType, searchCity)
        query!!.setCityLimit(true)
        query!!.pageSize = 100
        query!!.pageNum = currentPage
        poiSearch = PoiSearch(this, query)
        poiSearch!!.setOnPoiSearchListener(this)
        if (checkKey == 0) {
            // The bound has a 1000 m radius; with `checkKey` 1 the search covers the whole city
            // instead.
            poiSearch!!.bound = PoiSearch.SearchBound(searchLatlonPoint, 1000, true)
        }
        poiSearch!!.searchPOIAsyn()
    }

    /**
     * Adds a draggable marker with an open info window; used for area-picker geocode results, and
     * it is never removed.
     */
    fun drawMarkers(latLng: LatLng?) {
        val bit =
            layoutInflater.inflate(R.layout.item_marker_end, null)
        val option = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromView(bit))
            .draggable(true)
        aMap!!.addMarker(option).showInfoWindow()
    }

    /**
     * Does nothing when no point has been stored yet or before `init` has created
     * `geocoderSearch`.
     */
    fun geoAddress() {
        if (searchLatlonPoint != null) {
            val query = RegeocodeQuery(searchLatlonPoint!!, 200f, GeocodeSearch.AMAP)
            if (geocoderSearch != null) {
                geocoderSearch!!.getFromLocationAsyn(query)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // `MapView` needs its lifecycle calls forwarded; `onCreate` must run before `initMap`
        // reads `mapView.map`.
        binding.mapView.onCreate(savedInstanceState)
        initAdapters()
        initMap()
        // The geocoder is created after `initMap`; a camera stop that fires before this line is
        // skipped by the null check in `geoAddress`.
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch!!.setOnGeocodeSearchListener(this)

        vm.tipsItemLive.observe(this) { selectTip(it) }
    }

    override fun listeners() {
        super.listeners()
        binding.searchInput.setOnFocusChangeListener { v, hasFocus ->
            onSearchFocusChange(v, hasFocus)
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Requests input tips for the trimmed text, scoped to `keyCity`, but only while the
            // box is focused.
            override fun afterTextChanged(editable: Editable?) {

                val newText = editable.toString().trim()
                // If the new text is contained in the last text sent, no request is made; e.g.
                // after "abc", typing back to "ab" is skipped but "abcd" is sent.
                if (!TextUtils.isEmpty(oldAddress) && !TextUtils.isEmpty(newText) && oldAddress!!.contains(newText)) {
                    return
                }
                oldAddress = newText
                // Empty text hides the tips list instead of requesting tips.
                if (TextUtils.isEmpty(newText)) {

                    vm.tipsVisibleLive.setValue(false)
                } else {
                    if (isShowSearch) {
                        val inputquery = InputtipsQuery(newText, keyCity)
                        val inputTips = Inputtips(this@ChosePlaceActivity, inputquery)
                        inputTips.setInputtipsListener(this@ChosePlaceActivity)
                        inputTips.requestInputtipsAsyn()
                    }
                }
            }

        })

        binding.listLayout.onClick {
            // Opens the area picker; its result comes back in `onActivityResult` under request
            // code 10086.
            ActivityJumper.startActivityForResult(this, AreaSelectActivity::class.java, BundleBuilder()
                .putInt("chose", 0).bundle, 10086)
        }
        binding.confirmButton.onClick {
            // Confirming needs a selected address; the reverse geocode fills its city and area
            // codes before the result is returned.
            if (vm.mapAddress == null) return@onClick
            isSure = true
            searchRegeocode(vm.mapAddress!!.latitude.toDouble(), vm.mapAddress!!.longitude.toDouble())
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10086 == requestCode && resultCode == RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                bundle.getString("city_code")
                // The chosen city becomes the search city, and the typed keyword (or a default
                // when the box is empty) is geocoded in it; the map moves in `onGeocodeSearched`.
                searchCity = bundle.getString("cityname")!!
                vm.addressLive.setValue(searchCity)
                var currentKey = binding.searchInput.text.toString().trim()
                if (TextUtils.isEmpty(currentKey)) {
                    currentKey = "超市"
                }

                val query = GeocodeQuery(currentKey, searchCity)
                geocoderSearch!!.getFromLocationNameAsyn(query)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        if (null != mlocationClient) {
            mlocationClient!!.onDestroy()
        }
    }

    /**
     * Geocoding callback: moves the camera to the found position and marks it.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
        // Only result code 1000 is handled; other codes are ignored without feedback.
        if (rCode == 1000) {
            // the list is empty when nothing matches the keyword
            val addr = geocodeResult?.geocodeAddressList?.firstOrNull()?.latLonPoint ?: return
            val lat = addr.latitude
            val lng = addr.longitude
            val latLng = LatLng(lat, lng)
            val update: CameraUpdate =
                CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 15f, 0f, 30f))
            aMap!!.moveCamera(update)

            drawMarkers(latLng)
        }
    }

    /**
     * Input tips callback.
     */
    override fun onGetInputtips(tipList: List<Tip>, rCode: Int) {
        // An empty tip list leaves the previously shown tips unchanged.
        if (tipList.isEmpty()) return
        val list = ArrayList<TipsItem>()
        for (item in tipList) {
            // A tip that throws while its name, point or district is read is left out rather than
            // failing the whole list.
            try {
                val name = item.name
                val la = item.point.latitude
                val lo = item.point.longitude
                val dis = item.district
                list.add(TipsItem(name, la, lo, dis))
            } catch (e: Exception) {

            }
        }
        // Checked again because focus may have been lost while the request was running, e.g. after
        // a tip was selected.
        if (isShowSearch) {
            adapterTo?.clearData()
            adapterTo?.setList(list)
            vm.tipsVisibleLive.setValue(true)
        }
    }

    /**
     * Location callback.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Fixes that arrive after `deactivate` are ignored, because `mListener` is null by then.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(amapLocation)
                keyCity = amapLocation.city
                val location = LatLng(amapLocation.latitude, amapLocation.longitude)

                // Stored before the camera moves, so the camera stop that follows reverse-geocodes
                // this fix.
                searchLatlonPoint = LatLonPoint(location.latitude, location.longitude)

                aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16f))
            } else {
                Log.e("AmapErr",
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Stops and destroys the location client when the screen is paused.
        deactivate()
    }

    /**
     * POI search callback.
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        // Non-1000 codes are dropped without feedback; only a successful search with no POIs shows
        // the toast.
        if (rcode != 1000) {
            return
        }
        if (result?.query == null) {
            toast("无搜索结果")
            return
        } else if (result.query != query) {
            return
        }

        val list = result.pois
        poiItems = list
        if (list == null || list.isEmpty()) {
            toast("无搜索结果")
        } else {
            showPoiResults(list)
        }

        // Cleared after each accepted result, so searches started later by camera stops use an
        // empty keyword and city.
        searchKey = ""
        searchCity = ""
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
    }

    /**
     * Set after starting the intent city's keyword search, so its first result recentres the map
     * once in `showPoiResults`.
     */
    var isMoveMap = false

    /**
     * Reverse geocoding callback: returns the chosen address when confirming,
     * otherwise refreshes the nearby POI list.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // Results are handled only for code 1000 and a non-null formatted address.
        if (rCode != 1000) return
        if (regeocodeResult != null && regeocodeResult.regeocodeAddress != null && regeocodeResult.regeocodeAddress
                .formatAddress != null
        ) {

            if (isSure) {
                // `vm.mapAddress` is non-null here because the confirm button returns early when
                // it is null.
                vm.mapAddress!!.cityCode = regeocodeResult.regeocodeAddress.cityCode
                vm.mapAddress!!.adCode = regeocodeResult.regeocodeAddress.adCode
                // Type 2 skips returning a result, and `isSure` is not reset in that case.
                if (type == null || type != 2) {
                    // The first row is the default pick, so it is returned with the camera
                    // centre's coordinates instead of its own POI point.
                    if (chosenPosition == 0) {
                        vm.mapAddress?.latitude = cameraLat
                        vm.mapAddress?.longitude = cameraLng
                        Log.e("-ww-", "latitude11=: $lat")
                        Log.e("-ww-", "longitude22=: $lng")
                    }
                    val resultIntent = Intent()
                    val bundle = Bundle()
                    bundle.putString("item", Gson().toJson(vm.mapAddress))
                    resultIntent.putExtras(bundle)
                    setResult(RESULT_OK, resultIntent)
                    // Reset before `finish` so a late callback is not treated as another confirm.
                    isSure = false
                    finish()
                }

            } else {
                // A non-confirm reverse geocode refreshes the nearby list. When an intent city is
                // pending, a city-wide keyword search follows at once and replaces `query`, so
                // only its results are shown.
                doSearchQuery(0)
                if (!TextUtils.isEmpty(city)) {
                    searchKey = address!!
                    searchCity = city
                    doSearchQuery(1)
                    city = ""
                    isMoveMap = true
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun vmClass(): Class<ChooseMapAddressVModel>? = ChooseMapAddressVModel::class.java

    override fun title(): String? = null

    override fun binding(): ChosePlaceBinding = ChosePlaceBinding.inflate(layoutInflater)

}
