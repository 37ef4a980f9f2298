/*
 * Backs a fishpond home screen. It supplies a paged list request built from the sort order, the
 * coordinates and the repository page, and it quietly loads recommended fishponds and weather into
 * LiveData. The setters change sortOrder, lng and lat, which the request block reads on each call.
 * Helpers turn nullable weather strings into display text, and openSiteDetail starts
 * SiteDetailActivity with the id in a bundle.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.tellelia.heikeng.activity.SiteDetailActivity
import com.tellelia.heikeng.model.FishpondBean
import com.tellelia.heikeng.model.Weather
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

class HomeSiteViewModel(application: Application) :
    BRViewModel<BRRepository>(application) {
    /**
     * Set only when loadWeather gets a response that passes ok(), so observers see no change on
     * failure.
     */
    val weatherLiveData: MutableLiveData<Weather> = MutableLiveData()
    val fishpondsLiveData: MutableLiveData<List<FishpondBean>> = MutableLiveData()

    private var sortOrder: String = "reads"
    fun setSortOrder(value: String) {
        sortOrder = value
    }
    var lng: String = ""

    fun setLongitude(lng: String) {
        this.lng = lng
    }
    private var lat: String = ""
    fun setLatitude(value: String) {
        lat = value
    }

    /**
     * Fields are read each time the block runs, so changes to sortOrder, lng, lat or page
     * apply to the next request.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        ApiClient.service.fishpondList(sortOrder, lng, lat, repository.page)
    }

    /**
     * 加载头部数据，鱼塘推荐列表
     */
    fun loadHeadInfo(){
        viewModelScope.launch {
            val resp=repository.reqQuiet { ApiClient.service.fishpondIsIndex() }
            if (resp.ok()){
                // setValue is allowed here because viewModelScope runs on the main dispatcher.
                fishpondsLiveData.setValue(resp.datas)
            }
        }
    }

    /**
     * 加载天气信息
     */
    fun loadWeather(){
        viewModelScope.launch {
            val resp=repository.reqQuiet { ApiClient.service.getweather() }
            if (resp.ok()){
                weatherLiveData.setValue(resp.datas)
            }
        }
    }



    /**
     * 列表为空或首项为空时返回 GONE，否则返回 VISIBLE
     */
    fun getVisibility(list:ArrayList<String>?):Int{
        // Only the first item is checked: null, [] and [""] give GONE, while ["a", ""] gives
        // VISIBLE.
        return when{
            list==null -> {View.GONE}
            list.size==0 -> {View.GONE}
            TextUtils.isEmpty(list[0]) -> View.GONE
            else -> View.VISIBLE
        }

    }

    /**
     * s->湿度s
     */
    fun formatHumidity(s:String?):String{
        // The label stays when there is no value: null gives "湿度" and "60" gives "湿度60".
        return if (TextUtils.isEmpty(s)) "湿度" else "湿度$s"
    }

    /**
     * tem + up°-down°
     */
    fun formatTemperature(tem:String?,up: String?, down: String?): String {
        // Only tem is checked: "晴", "25", "18" gives "晴25°-18°", and an empty tem gives "".
        return if (TextUtils.isEmpty(tem))
            ""
        else
            "$tem${up}°-${down}°"
    }

    /**
     * s-> 压强s hPa
     */
    fun formatPressure(s:String?):String{
        // For example, "1013" gives "压强1013hPa".
        return if (TextUtils.isEmpty(s)) "压强" else "压强${s}hPa"
    }

    /**
     * 23°
     */
    fun formatDegree(s:String?):String{
        // "23" gives "23°", and null or "" gives "".
        return if (TextUtils.isEmpty(s)) "" else "${s}°"
    }

    fun openSiteDetail(id: String) {
        // The id travels under the bundle key "id", and repository.context launches the activity.
        ActivityJumper.startActivityWithBundle(repository.context, SiteDetailActivity::class.java,
            Bundle().apply {
                putString("id", id)
            })
    }
}
