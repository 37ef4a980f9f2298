/*
 * Backs the owner's fishpond edit form. loadInfo fills the bound text fields from the server, and
 * their setters call notifyChange so the form shows the new values. The pictures list holds the
 * pond images with their upload state. save checks the form, joins the uploaded image paths and
 * sends everything in one request. On success it sets RESULT_OK and closes the screen.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.dialog.CameraGalleryDialog
import com.tellelia.heikeng.model.Fishpond
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import kotlinx.coroutines.launch

class MyOwnerViewModel(application: Application) : BViewModel<BRepository>(application) {
    /**
     * Each bound field's setter calls notifyChange with its BR id, so assigning it, as loadInfo
     * does, refreshes the view.
     */
    var address: String? = null
        set(value) {
            field = value
            notifyChange(com.tellelia.heikeng.BR.address)
        }
    var name: String? = null
        set(value) {
            field = value
            notifyChange(com.tellelia.heikeng.BR.name)
        }
    var price: String? = null
        set(value) {
            field = value
            notifyChange(com.tellelia.heikeng.BR.price)
        }
    var tel: String? = null
        set(value) {
            field = value
            notifyChange(com.tellelia.heikeng.BR.tel)
        }

    /**
     * Only startPicker can change this, so it holds the mode passed to the most recent picker
     * call.
     */
    var mode = 1
        private set


    var pictureIndex = 0


    var kId: String? = ""


    var lat: String? = ""


    var lng: String? = ""


    var proName: String? = ""


    var cityName: String? = ""


    var disName: String? = ""
    /**
     * Entries with upload == 0 are still uploading and block save; only entries with upload == 1
     * are sent.
     */
    val pictures = ArrayList<PictureDatas>()
    val loadingLive = MutableLiveData(false)
    val typeLive = MutableLiveData<Int>()
    val fishpondLive = MutableLiveData<Fishpond>()
    val adminMarkLive = MutableLiveData<String?>()

    fun startPicker(starMode: Int, position: Int) {
        mode = starMode
        // Passes position to the picker dialog.
        CameraGalleryDialog.showPicker(getBView().context(), position)
    }

    fun removePicture(position: Int) {
        // position must be a valid index, or removeAt throws IndexOutOfBoundsException.
        pictures.removeAt(position)
    }

    fun loadInfo() {
        viewModelScope.launch {
            val resp =
                repository.reqLoading { ApiClient.service.myInfo() }
            // If datas is null, every safe call below yields null, so all the copied fields are
            // cleared.
            if (resp.ok()) {
                fishpondLive.value = resp.datas
                kId = resp.datas?.k_id
                name = resp.datas?.name
                price = resp.datas?.price
                tel = resp.datas?.tel
                address = resp.datas?.address
                lat = resp.datas?.lat
                lng = resp.datas?.lng
                proName = resp.datas?.pro_name
                cityName = resp.datas?.city_name
                // The district name comes from the response field dic_name.
                disName = resp.datas?.dic_name
                adminMarkLive.value = resp.datas?.admin_mark
            }
        }
    }

    /**
     * 个人用户信息
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            val resp =
                repository.reqQuiet { ApiClient.service.getUser() }
            // reqQuiet and ok(false) are used here, unlike the reqLoading call in loadInfo.
            if (resp.ok(false)) {
                typeLive.value = resp.datas?.type
                resp.data()?.save()
            }
        }
    }

    fun getButtonVisibility(isEdit: Boolean, status: Int?): Int {
        // Example: isEdit true with status 3 gives VISIBLE; isEdit false, or status null, 1 or 2,
        // gives GONE.
        return if (isEdit && (status == 0 || status == 3)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun save() {
        // Checks run in order, and the first failure shows its toast and stops save before any
        // request is made.
        if (pictures.size == 0) {
            toast("请上传鱼塘图片")
            return
        }
        for (datas in pictures) {
            if (datas.upload == 0) {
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
        // Joins the uploaded image paths (without query string and host) with commas
        var webUrls = ""
        for (datas in pictures) {
            if (datas.upload == 1) {
                if (TextUtils.isEmpty(webUrls)) {
                    var url = datas.url!!
                    if (url.contains("?")) {
                        url = url.split("?")[0]
                    }
                    if (url.contains("http") || url.contains("https")) {
                        val split = url.split("://")[1]
                        url = split.substring(
                            split.split("/")[0].length, split.length
                        )
                    }
                    webUrls = url
                } else {
                    var url = datas.url!!
                    if (url.contains("?")) {
                        url = url.split("?")[0]
                    }
                    if (url.contains("http") || url.contains("https")) {
                        val split = url.split("://")[1]
                        url = split.substring(
                            split.split("/")[0].length, split.length
                        )
                    }
                    // Every path after the first is added after a comma, so two images give
                    // "/a.jpg,/b.jpg".
                    webUrls = webUrls + "," + url
                }
            }
        }
        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.fishpondAdd(
                    kId, price, name, tel, webUrls, address, lat, lng, proName, cityName, disName
                )
            }
            if (resp.ok(true)) {
                val data = Intent()
                (repository.context as Activity).let {
                    it.setResult(Activity.RESULT_OK, data)
                    it.finish()
                }
            }
        }
    }


    /**
     * Same VISIBLE rule as getButtonVisibility for status 0 or 3, but without the edit flag.
     */
    fun visibilityOf(isEdit: Int): Int = if (isEdit == 0) {
        View.VISIBLE
    } else if (isEdit == 3) {
        View.VISIBLE
    } else {
        View.GONE
    }


    /**
     * Statuses other than 0 and 3 get an empty label, and visibilityOf hides the button for them.
     */
    fun getButtonText(isEdit: Int): String = if (isEdit == 0) {
        "提交"
    } else if (isEdit == 3) {
        "已拒绝，重新提交？"
    } else {
        ""
    }

}
