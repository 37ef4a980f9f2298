/*
 * Builds the paged time-list request from the longitude, latitude and time that the screen sets,
 * and runs it again through the base class whenever the search text changes. Date and weather data
 * are fetched separately in viewModelScope and published through LiveData, and a failed response
 * leaves the previous value in place. The remaining methods turn weather fields into display
 * strings and a list visibility, and open a match or space detail screen from an id and a flag.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.activity.MatchDetailActivity
import com.tellelia.heikeng.activity.SpaceDetailActivity
import com.tellelia.heikeng.model.Weather
import com.tellelia.heikeng.model.bean.DateBean
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

class HomeTicketVModel(application: Application) : BRViewModel<BRRepository>(application) {
    private var searchWatcher = object : SimpleTextWatcher() {
        // Title is assigned before launchFirstRequest, so the new text is already current when the
        // request starts; an empty title never counts as unchanged, so clearing a box that is
        // already empty still requests again.
        override fun afterTextChanged(editable: Editable?) {
            super.afterTextChanged(editable)
            val text = editable.toString()
            // 输入内容未变化时不重新请求
            if (!TextUtils.isEmpty(title) && text == title) return
            title = text
            launchFirstRequest()
        }
    }

    private var time: String? = null
    fun setTime(value: String?) {
        time = value
    }
    val weatherLiveData: MutableLiveData<Weather> = MutableLiveData()

    override fun getRequestBlock(): suspend () -> ApiResult<*> {
        return {
            // The lambda reads lng, lat, time and the repository page only when it
            // runs, so values set before a request are the ones sent.
            ApiClient.service.bytimelist(lng, lat, time, repository.page)
        }
    }
    private var lng: String? = ""
    fun setLongitude(value: String?) {
        lng = value
    }
    var lat: String? = "";

    fun setLatitude(lat: String?) {
        this.lat = lat
    }

    val dateListLiveData: MutableLiveData<ArrayList<DateBean>> =
        MutableLiveData<ArrayList<DateBean>>()

    private var lastQuery: String = ""
    var title: String = ""

    //从服务器请求日期信息
    fun loadYmdInfo() {
        viewModelScope.launch {
            val resp = repository.reqQuiet({
                ApiClient.service.getymd()
            })
            if (ApiResult.isSuccess(resp)) {
                val data = resp.datas as ArrayList<DateBean>
                dateListLiveData.value = data
            }
        }
    }

    //从服务器请求天气情况
    fun loadWeatherInfo() {
        viewModelScope.launch {
            val resp = repository.reqQuiet({
                ApiClient.service.getweather()
            })
            if (ApiResult.isSuccess(resp)) {
                val data = resp.datas
                weatherLiveData.value = (data)
            }
        }
    }


   /**
    * Only the first item is checked, so ["", "a"] gives GONE while ["a", ""] gives VISIBLE.
    */
   fun visibilityForList(arrayList: ArrayList<String>?): Int {//列表为空或首项为空时隐藏
        if (arrayList == null) {
            return View.GONE
        }
        if (arrayList.size==0){
            return View.GONE
        }
        return if (TextUtils.isEmpty(arrayList[0])) View.GONE else View.VISIBLE
    }

    fun formatHumidity(humidity: String?): String {
        // A null or empty humidity shows only the label; "55%" gives "湿度55%".
        return if (TextUtils.isEmpty(humidity)) "湿度" else "湿度$humidity"
    }


    /**
     * 显示温度的范围
     */
    fun formatTemperatureRange(tem: String?, temnight: String?, tem2: String?): String {
        // The day and night temperatures are joined with no separator, so "20", "15" and "28" give
        // "2015°-28°"; a null night or high value is printed as the text "null".
        return if (TextUtils.isEmpty(tem)) "" else "$tem$temnight°-$tem2°"
    }


    /**
     * 串联显示气压
     */
    fun formatPressure(pressure: String?): String {
        // Without a value only the label is shown; "1013" gives "压强1013hPa".
        return if (TextUtils.isEmpty(pressure)) "压强" else "压强" + pressure + "hPa"
    }

    /**
     * 格式化温度显示
     */
    fun formatTemperature(tem: String?): String {
        return if (TextUtils.isEmpty(tem)) "" else "$tem°"
    }

    /**
     * 传递后台详情id以及标志然后跳转到对应的详情界面
     */
    fun openDetail(id: String?, flag: Int?) {
        // A null flag counts as 0, so only flag 1 opens the match screen, and any other value,
        // null included, opens the space detail screen.
        if ((flag ?: 0) == 1) {//比赛
            ActivityJumper.startActivityWithBundle(
                repository.context,
                MatchDetailActivity::class.java,
                Bundle().apply {
                    putString("id", id)
                })
        } else {//其它
            ActivityJumper.startActivityWithBundle(
                repository.context,
                SpaceDetailActivity::class.java,
                Bundle().apply {
                    putString("id", id)
                })
        }
    }
}
