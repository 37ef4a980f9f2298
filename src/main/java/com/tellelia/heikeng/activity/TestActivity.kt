/*
 * Lets the user pick a place on an AMap map and sends it back to the calling screen. Because this
 * activity is the map's location source, AMap calls activate, which asks for a single
 * high-accuracy fix. onLocationChanged then moves the camera to that fix. Each time the camera
 * stops, a reverse geocode is requested, and a successful answer starts a POI search within 1000 m
 * of searchLatlonPoint. The first POI found becomes chosepoiItem and appears in the info window of
 * a marker pinned to the screen point of the camera target. The ensure button returns chosepoiItem
 * as JSON, and every MapView lifecycle call is forwarded from here.
 */
package com.tellelia.heikeng.activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.kotlin.onClick
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.poisearch.PoiSearch.Query
import com.google.gson.Gson
import com.tellelia.heikeng.R
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityTestBinding
import com.tellelia.heikeng.viewmodel.DetailViewModel
import com.tellelia.heikeng.model.bean.MapPosition
import com.torverio.base.util.ToastUtils

/**
 * The activity implements the map, location and search callbacks itself, so each listener
 * registration below passes this.
 */
class TestActivity :
    BaseActivity<DetailViewModel, ActivityTestBinding>() ,
AMap.InfoWindowAdapter ,LocationSource , AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener
, PoiSearch.OnPoiSearchListener {
    override fun binding() = ActivityTestBinding.inflate(layoutInflater)
    override fun title() = "地图"
    override fun vmClass() = DetailViewModel::class.java
    // Inflated on the first getInfoWindow call and reused on every later call.
    var infoWindow: View? = null
    // Holds only the first location fix, since later fixes leave it unchanged; the location button
    // moves the camera back to it.
    var latLng:LatLng? = null
    var aMap: AMap? = null
    private var geocoderSearch: GeocodeSearch? = null
    private var mlocationClient: AMapLocationClient?=null
    //声明mListener对象，定位监听器
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var progDialog: ProgressDialog? = null
    //声明AMapLocationClientOption对象
    private var mLocationOption: AMapLocationClientOption?=null
    private var lat: Double? = null
    private var lng: Double? = null
    var myLocationStyle: MyLocationStyle? = null
    // First POI of the latest matching search. It stays null until a search succeeds, and while it
    // is null the ensure button shows a failure toast.
    private var chosepoiItem: PoiItem? = null
    private var locationMarker: Marker? = null
    private var query: Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiItems: List<PoiItem>? = null
    private var searchLatlonPoint: LatLonPoint? = null//当前地图中心点的经纬度
    private val searchKey = ""//查询的关键字
    private var searchType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
            "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施"
    private var currentPage = 0//当前页码
    // When true, the next camera stop skips the reverse geocode; every camera stop resets it to
    // false.
    private var isItemClickAction = false
    // mapView.onCreate must run before initMap reads binding.mapView.map, and the geocoder and
    // dialog already exist when the map's callbacks later use them.
    override fun init(bundle: Bundle?) {
        super.init(bundle)
        geocoderSearch =  GeocodeSearch(this)
        geocoderSearch!!.setOnGeocodeSearchListener(this)
        progDialog = ProgressDialog(this)
        binding.mapView.onCreate(bundle)// 此方法必须重写
        initMap()
    }

    private fun onMapLoaded(activity: TestActivity) {
        activity.addLocationMarker(null)
    }
    private fun setupMapUi() {
        aMap!!.uiSettings.isZoomControlsEnabled = false
        val style = MyLocationStyle()
        style.myLocationType(4)//连续定位、且将视角移动到地图中心点
        style.interval(2000) //设置连续定位模式下的定位间隔
        aMap!!.myLocationStyle = style


        aMap!!.setLocationSource(this)//设置定位监听
        aMap!!.uiSettings.isMyLocationButtonEnabled = false//设置默认定位按钮是否显示
        aMap!!.isMyLocationEnabled = true//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap!!.myLocationType = AMap.MAP_TYPE_NORMAL//设置定位的类型为定位模式：定位，定位和地图跟随或地图根据面向方向旋转
        aMap!!.setInfoWindowAdapter(this)
    }

    /**
     * 初始化地图地址
     */
    private fun showFirstPoiInfo(pois: List<PoiItem>?) {
        if (pois == null) {
            return
        }
        // onPoiSearched checks that the list is non-empty before calling, so index 0 exists.
        chosepoiItem = pois[0]

        // getInfoWindow builds its text from chosepoiItem, so chosepoiItem is set before the
        // window is shown.
        locationMarker!!.showInfoWindow()
    }

    private fun addLocationMarker(lng: LatLng?) {
        // The marker is fixed to the pixel where the camera target sits, so it stays at that
        // screen point while the map moves beneath it.
        val p = aMap!!.cameraPosition.target
        val targetOnScreen = aMap!!.projection.toScreenLocation(p)
        val view = layoutInflater.inflate(R.layout.item_marker_end, null)
        locationMarker = aMap!!.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .title("当前位置")
                .visible(true)
                .icon(
                    BitmapDescriptorFactory
                        .fromView(view)
                )
        )
        locationMarker?.setPositionByPixels(targetOnScreen.x, targetOnScreen.y)
        locationMarker?.setZIndex(1.0f)
    }
    // Only the first call fetches the map and configures its UI; the camera and load listeners are
    // attached on every call.
    private fun initMap() {
        if (aMap == null) {
            aMap = binding.mapView.map
            setupMapUi()
        }
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            override fun onCameraChange(cameraPosition: CameraPosition) {
            }
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                lat = cameraPosition.target.latitude
                lng = cameraPosition.target.longitude
                // geoAddress runs before searchLatlonPoint is updated below, so this reverse
                // geocode uses the point left by the previous camera stop or location fix.
                if (!isItemClickAction) {
                    geoAddress()
                }
                val cameraPosition1 = cameraPosition.target
                searchLatlonPoint = LatLonPoint(
                    cameraPosition1.latitude,
                    cameraPosition1.longitude
                )
                isItemClickAction = false
            }

        })
        // The marker is added only after the map has loaded, when the camera target and projection
        // give a screen position.
        aMap!!.setOnMapLoadedListener {
            onMapLoaded(
                this
            )
        }
    }
    // A client is built only when none exists. Because setOnceLocation(true) is set, each new
    // client delivers one fix and then stops reporting.
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.setOnceLocation(true)
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)

            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }

    // Stops and destroys the client and then clears it, so the next activate builds a fresh one.
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (mListener == null || location == null) {
            return
        }
        // A nonzero errorCode means the fix failed; the error is logged and neither the location
        // layer nor the camera is updated.
        if (location.errorCode!=0) {
             Log.e("AmapErr","定位失败,"+location.errorCode+": " +location.errorInfo)
            return
        }
        // Forwarding the fix to mListener updates the map's location layer. The camera move below
        // then fires onCameraChangeFinish, which starts the geocode and POI chain.
        mListener!!.onLocationChanged(location)
        val lG = LatLng(location.latitude,location.longitude)
        if (latLng == null) {
            latLng = lG
        }
        searchLatlonPoint = LatLonPoint(lG.latitude,lG.longitude)//设置周边搜索的中心点
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(lG, 16f))

    }
    fun dismissDialog() {
        if (progDialog != null) {
            progDialog!!.dismiss()
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery() {
        // Each search restarts at page 0 and builds a new Query object; onPoiSearched compares
        // results against it.
        currentPage = 0
        query = Query(searchKey, searchType, "")//第一个参数表示搜索字符串，第二个参数表示POI类型，第三个参数地域
        query?.cityLimit = true
        query?.setPageSize(30)// 设置每页最多返回多少条poiItem
        query?.pageNum = currentPage
        if (searchLatlonPoint != null) {
            poiSearch = PoiSearch(this, query)
            poiSearch?.setOnPoiSearchListener(this)
            // Searches a 1000 m radius around the current centre. With no centre set yet, no
            // search starts and no callback arrives.
            poiSearch?.setBound(PoiSearch.SearchBound(searchLatlonPoint, 1000, true))
            poiSearch?.searchPOIAsyn()
        }
    }

    fun showDialog() {
        if (progDialog != null) {
            progDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progDialog!!.isIndeterminate = false
            progDialog!!.setCancelable(true)
            progDialog!!.setMessage("正在加载...")
            progDialog!!.show()
        }
    }
    /**
     * 响应逆地理编码
     */
    fun geoAddress() {
        showDialog()
            if (searchLatlonPoint != null) {
                val query = RegeocodeQuery(searchLatlonPoint, 200.0f, GeocodeSearch.AMAP)//第一个参数表示一个Latlng，第二参数表示范围多少米，GeocodeSearch.AMAP表示是国测局坐标系还是GPS原生坐标系
                geocoderSearch?.getFromLocationAsyn(query)
            }
    }
    override fun listeners() {
        super.listeners()
        // Moving back to the first fix stops the camera again, which runs another geocode and POI
        // search.
        binding.ivLocation.onClick {
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
        }
        // Without a chosen POI nothing is returned and the activity stays open.
        binding.btnEnsure.onClick {
            if (chosepoiItem == null){
                ToastUtils.showToast(this@TestActivity, "定位失败")
                return@onClick
            }
            // The chosen place goes back to the caller as JSON under "item", as ChosePlaceActivity returns it.
            setResult(RESULT_OK, Intent().putExtra("item", Gson().toJson(MapPosition(chosepoiItem?.title,
                chosepoiItem?.latLonPoint?.latitude.toString(),
                chosepoiItem?.latLonPoint?.longitude.toString()))))
            finish()
        }
    }


    // MapView receives these lifecycle calls from the activity; pause, resume, save and destroy
    // are each forwarded right after the superclass call.
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        binding.mapView.onSaveInstanceState(outState)
    }

    // Both save overloads forward to the map view, so its state is saved whichever one the
    // platform calls.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * 逆地址查询结果
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // The dialog opened by geoAddress is closed on every outcome, success or failure.
        dismissDialog()
        // Only 1000 is handled as success; any other code is shown raw in a toast.
        if (rCode == 1000) {
            if (result?.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                val addressName = result.regeocodeAddress.province + result.regeocodeAddress.city +
                        result.regeocodeAddress.district + result.regeocodeAddress.township //获取途中点的名称
                // A non-null formatted address gates the POI search, but the search itself is
                // centred on searchLatlonPoint, not on the address.
                doSearchQuery()
            }
        } else {
            Toast.makeText(this, "error code is $rCode", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == 1000) {
            if (result?.query != null) {
                // Results whose query is not the latest one are dropped without a message, so a
                // slow older search cannot replace a newer choice.
                if (result.query.equals(query)) {//是否是同一条
                    poiItems = result.pois//获取poi的检索结构
                    if (poiItems != null && poiItems!!.size > 0) {
                        //添加首个为选择位置
                        showFirstPoiInfo(poiItems)
                        return
                    }
                    // Reached when the matching search returned a null or empty list, so
                    // chosepoiItem keeps its earlier value.
                    Toast.makeText(this,"无搜索结果",Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this,"无搜索结果",Toast.LENGTH_SHORT).show()
            }

        }

    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        TODO("Not yet implemented")
    }

    // Supplying the whole window here means getInfoContents, which returns null, is not used for
    // content.
    override fun getInfoWindow(marker: Marker?): View {
        if (infoWindow == null) {
            infoWindow =
                LayoutInflater.from(this).inflate(R.layout.map_bubble_back, null)
        }
        val tv_position = infoWindow!!.findViewById<TextView>(R.id.tv_position)
        // When chosepoiItem is null, the reused view keeps whatever text it showed last.
        if (chosepoiItem != null) {
            // The prefix and suffix are two characters each, so indices 2 to length-2 cover only
            // the title. For a title of 公园 the text is 我在公园附近, which has length 6, so the styled
            // range is 2 to 4. The size of 18 is in dp because of the true flag.
            val end = "我在" + chosepoiItem?.title + "附近"
            val ssb = SpannableString(end)
            ssb.setSpan(
                AbsoluteSizeSpan(18, true),
                2,
                end.length - 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                2,
                end.length - 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_position.text = ssb
        }
        return infoWindow!!
    }

    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

}
