/*
 * Backs a form for creating, copying, editing and deleting a fishing-pond event. Initial data
 * comes from one of two paths: the user's own pond info followed by that pond's seats, or an
 * existing event's details followed by its seats. Form values are held in bindable properties and
 * LiveData. On save, uploaded picture URLs are reduced to their paths and the event is posted
 * together with its seats as JSON. A successful save broadcasts a refresh and finishes the hosting
 * Activity with RESULT_OK. When seats must be stored first, submitSeat runs before saveActivity
 * and calls it only after the seat upload succeeds.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.heikeng.dialog.CameraGalleryDialog
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.ApiResult
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class LaunchEventVModel(application: Application) : BViewModel<BRepository>(application) {
    /**
     * When this is "1", loadActiveInfo skips the time fields and clears activityId after loading,
     * so the loaded event acts as a template for a new one.
     */
    var mode: String? = "0"
    val fishpondName = MutableLiveData<String>()//渔塘名称
    var fishpondId: String? = ""//渔塘id
    var fishNum: String? = ""//放鱼数量
        /**
         * The setter calls notifyChange with a fixed id so data-bound views refresh; each bindable
         * property below uses its own id.
         */
        @Bindable get
        set(value) {
            field = value
            notifyChange(8)
        }

    var fishPrice: String? = ""//放鱼单价
        @Bindable get
        set(value) {
            field = value
            notifyChange(9)
        }

    val imageList = MutableLiveData<List<String>>()

    var startTime: String? = ""//开钓时间 开始时间
    var endTime: String? = ""//开钓时间 结束时间
    val openTime = MutableLiveData<String>()
    val openFlag = MutableLiveData<Boolean>(false)

    /**
     * The default code and seatTypeMessage's default are set as a pair; loadActiveInfo overwrites
     * both from the server.
     */
    var seatType: String? = "3"//抽号类型 3 现场抽取
    val seatTypeMessage = MutableLiveData<String>("现场抽取")

    /**
     * saveActivity sends only the entries whose upload flag is 1; removePicture indexes into this
     * list.
     */
    val pictures = ArrayList<PictureDatas>() // 要上传的图片
    /**
     * startPage records this value before it opens the picker dialog.
     */
    var tabIndex = 1
    var pageNumber = 0


    var seatNum: String? = ""
        @Bindable get
        set(value) {
            field = value
            notifyChange(31)
        }

    var price: String? = ""
        @Bindable get
        set(value) {
            field = value
            notifyChange(28)
        }

    var frontMoney: String? = ""//预付金额
        @Bindable get
        set(value) {
            field = value
            notifyChange(10)
        }

    val isPay = MutableLiveData<Boolean>(true)//是否收费

    val content = MutableLiveData<String>()
    val seatList = MutableLiveData<ArrayList<FishpondSeat>>()
    var activityId: String? = "" //活动id
    var activityName: String? = ""
        @Bindable get
        set(value) {
            field = value
            notifyChange(18)
        }

    val activeInfo = MutableLiveData<ActiveList>()


    /**
     * edited turns true only for text changes made after saveEnabled is set, so changes made
     * before that are never counted.
     */
    var saveEnabled = false
    var edited = false
    val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (saveEnabled) {
                edited = true
            }
        }
    }

    /**
     * repository.context must be an Activity, otherwise the cast throws when the Activity is being
     * finished.
     */
    fun deleteActivity() {
        viewModelScope.launch {
            val resp = repository.reqLoading { ApiClient.service.activityDel(activityId) }
            if (resp.ok(true)) {
                val intent = Intent()
                (repository.context as Activity).setResult(Activity.RESULT_OK, intent)
                (repository.context as Activity).finish()
            }
        }
    }

    fun startPage(tab: Int, tabName: Int) {
        this.tabIndex = tab
        CameraGalleryDialog.showPicker(getBView().context(), tabName)
    }

    /**
     * The position must be a valid index into pictures; otherwise removeAt throws.
     */
    fun removePicture(position: Int) {
        pictures.removeAt(position)
    }

    /**
     * The seat request is chained inside this coroutine so it runs only after the pond id has been
     * received.
     */
    fun loadFinishInfo() {
        viewModelScope.launch {
            val resp = repository.reqLoading { ApiClient.service.myInfo() }
            if (ApiResult.isSuccess(resp)) {
                fishpondId = resp.datas?.k_id
                fishpondName.value = resp.datas?.name
                seatNum = resp.datas?.diaowei
                loadFishSeatInfo(fishpondId)
            }
        }
    }

    fun loadFishSeatInfo(fid: String?) {
        viewModelScope.launch {
            val resp =
                    repository.reqLoading { ApiClient.service.fishpondseat(fid) }
            if (ApiResult.isSuccess(resp)) {
                // A null payload leaves the previous seat list untouched.
                if (resp.datas != null) {
                    seatList.value = resp.datas as ArrayList<FishpondSeat>
                }
            }
        }
    }

    /**
     * Copies every field of an existing event into the form, which drives the edit and copy flows.
     */
    fun loadActiveInfo() {
        viewModelScope.launch {
            val resp =
                    repository.reqPage { ApiClient.service.activityHostInfo(activityId) }
            if (ApiResult.isSuccess(resp)) {
                activeInfo.value = resp.datas
                activityName = resp.datas?.name
                fishpondId = resp.datas?.fid
                fishNum = resp.datas?.fish_num
                fishpondName.value = resp.datas?.fishpond_name
                fishPrice = resp.datas?.fish_price
                frontMoney = resp.datas?.front_money
                // In copy mode the opening and fishing times are not copied, so they keep whatever
                // values the form already had.
                if (mode != "1") {
                    openTime.value = resp.datas?.kaigan_time
                    startTime = resp.datas?.star_time
                    endTime = resp.datas?.end_time
                }
                seatNum = resp.datas?.seat_num
                price = resp.datas?.price
                // openFlag is true only when state equals 0.
                openFlag.value = resp.datas?.state == 0
                // Only the string "1" marks the event as charged; any other value, including null,
                // gives false.
                isPay.value = resp.datas?.is_pay == "1"//0免费 1 收费
                seatType = resp.datas?.seat_type
                seatTypeMessage.value = resp.datas?.seat_type_msg
                content.value = resp.datas?.content
                // Clearing the id means the following saveActivity sends an empty id instead of
                // the id of the source event.
                if (mode == "1") {
                    activityId = ""
                    toast("信息已填好，点击立即发布就可以发布了")
                }
            }
        }
    }

    /**
     * Unlike loadFishSeatInfo, this loads the seats stored for the event rather than those of the
     * pond.
     */
    fun loadSeatInfo() {
        viewModelScope.launch {
            val resp = repository.reqLoading { ApiClient.service.activityseat(activityId) }
            if (ApiResult.isSuccess(resp)) {
                if (resp.datas != null) {
                    seatList.value = resp.datas as ArrayList<FishpondSeat>
                }
            }
        }
    }

    fun togglePay() {
        isPay.value = !isPay.value!!
    }

    fun saveActivity(type: String) {
        var datas_url = ""
        for (data in pictures) {
            if (data.upload == 1) {
                if (TextUtils.isEmpty(datas_url)) {
                    datas_url = data.url!!
                    if (datas_url.contains("?")) {
                        val s = datas_url.split("?")
                        datas_url = s[0]
                    }
                    // Any URL containing "http" satisfies this test, which includes https URLs.
                    if (datas_url.contains("http") || datas_url.contains("https")) {
                        val s = datas_url.split("://")
                        datas_url = s[1]
                        datas_url = datas_url.substring(s[1].split("/")[0].length, datas_url.length)
                    }
                } else {
                    // Later pictures go through the same normalisation and are appended after a
                    // comma.
                    var url = data.url!!
                    if (url.contains("?")) {
                        val s = url.split("?")
                        url = s[0]
                    }
                    if (url.contains("http") || url.contains("https")) {
                        val s = url.split("://")
                        url = s[1]
                        url = url.substring(s[1].split("/")[0].length, url.length)
                    }
                    datas_url = "$datas_url,$url"
                }
            }
        }
        // For a free event, pay becomes "0" and frontMoney is cleared before it is sent.
        var pay = "1"//0免费 1 收费

        if (!isPay.value!!) {
            pay = "0"
            frontMoney = ""
        }
        // Joins imageList with commas, so ["a","b"] gives "a,b"; a null list gives an empty
        // string.
        var imgs = ""
        if (imageList.value != null) {
            for (img in imageList.value!!) {
                imgs = if (TextUtils.isEmpty(imgs)) {
                    img
                } else {
                    "$imgs,$img"
                }
            }
        }
        viewModelScope.launch {
            val resp = repository.reqLoading {
                // The seat list is sent as Gson JSON, and a null list becomes the text "null";
                // type is passed through unchanged from the caller.
                ApiClient.service.activityAdd(
                    activityId,
                    fishpondId,
                    activityName,
                    datas_url,
                    fishNum,
                    fishPrice,
                    startTime,
                    endTime,
                    seatNum,
                    price,
                    pay,
                    seatType,
                    content.value,
                    Gson().toJson(seatList.value),
                    imgs,
                    frontMoney,
                    type
                )
            }
            if (resp.ok(true)) {
                // Other subscribers receive the REFRESH_USER event with an empty payload before
                // this screen closes.
                RxBus.get().post("REFRESH_USER", "")
                val intent = Intent()
                (repository.context as Activity).setResult(Activity.RESULT_OK, intent)
                (repository.context as Activity).finish()
            }

        }
    }

    /**
     * If the seat upload fails, saveActivity is never reached and the form stays open.
     */
    fun submitSeat(type: String) {
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service
                    .activityseatAdd(activityId, Gson().toJson(seatList.value))
            }
            if (ApiResult.isSuccess(resp)) {
                saveActivity(type)
            }
        }
    }
}
