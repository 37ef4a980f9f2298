/*
 * Holds the pond owner's profile form state and sends it to the server. getInfo loads the current
 * record into the bindable fields, coordinates and region names, and remembers its id in pondId.
 * The pictures list collects photos chosen through openImagePicker. release checks the photos and
 * required text, builds comma-joined image strings and posts everything with pondId, while
 * deletePond removes the record by that same id. On success, both send RESULT_OK and finish the
 * hosting Activity.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.dialog.CameraGalleryDialog
import com.tellelia.heikeng.model.Fishpond
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.net.Resp
import kotlinx.coroutines.launch

class PondOwnerVModel(application: Application) : BViewModel<BRepository>(application) {

    //点击进入那个图片位置
    var position = 0

    val pictures = ArrayList<PictureDatas>()

    /**
     * Only openImagePicker writes this, storing whatever page the caller passed just before the
     * picker opens.
     */
    var page = 1
        private set


    fun openImagePicker(page: Int, requestCode: Int) {
        this.page = page
        // Throws if no view is attached, because of pageView!!.
        CameraGalleryDialog.showPicker(getBView().context(), requestCode)
    }

    fun removePicture(index: Int) {
        // removeAt throws IndexOutOfBoundsException for any index outside 0 until pictures.size.
        pictures.removeAt(index)
    }

    var lat: String? = ""
    var lng: String? = ""
    var proName: String? = ""
    var cityName: String? = ""
    var dicName: String? = ""

    val images = MutableLiveData<List<String>>()
    /**
     * Starts as an empty string and is replaced by k_id only when getInfo succeeds, so release or
     * deletePond called earlier send that initial value.
     */
    val pondId = MutableLiveData("")
    val fishpond = MutableLiveData<Fishpond>()

    @get:Bindable
    var address: String? = null
        set(value) {
            // Each bindable setter stores first and then notifies with the field's BR id, so bound
            // views read the new value; lat, lng and the region names have no such notification.
            field = value
            notifyChange(BR.address)
        }

    @get:Bindable
    var name: String? = null
        set(value) {
            field = value
            notifyChange(BR.name)
        }
    @get:Bindable
    var tel: String? = null
        set(value) {
            field = value
            notifyChange(BR.tel)
        }
    @get:Bindable
    var price: String? = null
        set(value) {
            field = value
            notifyChange(BR.price)
        }
    @get:Bindable
    var priceInfo: String? = null
        set(value) {
            field = value
            notifyChange(BR.priceInfo)
        }
    @get:Bindable
    var desc: String? = null
        set(value) {
            field = value
            notifyChange(BR.desc)
        }
    @get:Bindable
    var server: String? = null
        set(value) {
            field = value
            notifyChange(BR.server)
        }

    fun getInfo() {
        viewModelScope.launch {
            val result: Resp<Fishpond> = repository.reqPage { ApiClient.service.myInfo() }
            // Fields are overwritten only on a successful response; a failure leaves the previous
            // values in place.
            if (result.ok(false)) {
                fishpond.value = result.datas
                // A null k_id makes pondId null rather than the initial empty string.
                pondId.value = result.datas?.k_id
                name = result.datas?.name
                tel = result.datas?.tel
                address = result.datas?.address
                lat = result.datas?.lat
                lng = result.datas?.lng

                price = result.datas?.price
                priceInfo = result.datas?.price_info

                desc = result.datas?.desc

                server = result.datas?.server

                proName = result.datas?.pro_name
                cityName = result.datas?.city_name
                dicName = result.datas?.dic_name
            }
        }
    }


    fun deletePond() {
        viewModelScope.launch {
            val result: Resp<Any> = repository.reqLoading { ApiClient.service.fishpondDel(pondId.value) }
            if (result.ok(true)) {
                val intent = Intent()
                // The cast needs the repository context to be an Activity, otherwise a
                // ClassCastException is thrown inside the coroutine.
                val activity = repository.context as Activity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

        }
    }

    fun release() {
        // Validation stops at the first failure with a toast, in this order: no pictures, a
        // picture still uploading, then empty name, tel and address.
        if (pictures.size == 0) {
            toast("请上传池塘图片")
            return
        }

        pictures.forEach {
            // upload == 0 marks a picture still in progress, and its presence blocks the whole
            // release.
            if (it.upload == 0) {
                toast("有正在上传的图片！！")
                return
            }
        }

        if (TextUtils.isEmpty(name)) {
            toast("请输入池塘名称")
            return
        }
        if (TextUtils.isEmpty(tel)) {
            toast("请输入联系电话")
            return
        }
        if (TextUtils.isEmpty(address)) {
            toast("请输入池塘地址")
            return
        }

        // Joins the uploaded image paths, stripped of query and scheme/host
        var images = ""
        pictures.forEach {
            // Only pictures with upload == 1 are joined; any other value is skipped silently.
            if (it.upload == 1) {
                images = if (TextUtils.isEmpty(images)) {
                    var url = it.url!!
                    if (url.contains("?")) {
                        url = url.split("?")[0]
                    }
                    // Matching "http" already covers https, and split("://")[1] assumes the scheme
                    // separator is present.
                    if (url.contains("http") || url.contains("https")) {
                        url = url.split("://")[1]
                        url = url.substring(url.split("/")[0].length, url.length)
                    }
                    url
                } else {
                    var url = it.url!!
                    if (url.contains("?")) {
                        url = url.split("?")[0]
                    }
                    if (url.contains("http") || url.contains("https")) {
                        url = url.split("://")[1]
                        url = url.substring(url.split("/")[0].length, url.length)
                    }
                    "${images},${url}"
                }

            }
        }
        // bases joins the images LiveData list with commas and stays empty when that list is null
        // or empty.
        var bases = ""
        images.let {
            this@PondOwnerVModel.images.value?.forEach {
                bases = if (TextUtils.isEmpty(bases)) {
                    it
                } else {
                    "${bases},${it}"
                }
            }
        }
        Log.e("-shy--", "images=: ${images}")
        // The request is sent only after every check has passed; price, priceInfo, desc and server
        // may still be null or empty.
        viewModelScope.launch {
            val result: Resp<Any> = repository.reqLoading {
                ApiClient.service.fishpondAdd(
                        pondId.value,
                        name,
                        tel,
                        images,
                        address,
                        lat,
                        lng,
                        price,
                        bases,
                        priceInfo,
                        desc,
                        server,
                        proName,
                        cityName,
                        dicName)
            }
            if (result.ok(true)) {
                val intent = Intent()
                val activity = repository.context as Activity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

}
