/*
 * Backs a list of coupons that can be given away. The list is paged: getRequestBlock asks the API
 * for one page, using status and the repository's page number. confirmDelete shows a confirm
 * popup, sends the delete, and then posts the row's position to positionLive so the view can drop
 * that row. shareCoupon gets a share code from the API, then loads the image and shares it on a
 * worker thread.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.dialog.BitmapUtils
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import kotlinx.coroutines.launch

/**
 * 赠送优惠券列表
 */
class SendCouponFragmentVModel(application: Application) :
    BRViewModel<BRRepository>(application) {

    /**
     * Holds the position of the last deleted row, and only changes after a delete succeeds.
     */
    val positionLive = MutableLiveData<Int?>()

    var status: String? = null

    /**
     * status and the repository's current page select what is listed. status stays null until
     * the caller sets it.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        val request = ApiClient.service.getCoupon(status, repository.getPage())
        request
    }

    /**
     * Must be set before confirmDelete runs, because it is forced non-null when the popup is
     * shown.
     */
    var container: LinearLayout? = null
    fun confirmDelete(id: String?, position: Int?) {
        TipsPopup.showText(
            (repository.getContext())!!,
            "确认删除么?",
            container!!,
            object :
                StringCallback {
                // The delete is only sent from inside the popup's callback, so nothing is removed
                // unless that callback runs.
                override fun onValue(t: String?) {
                    viewModelScope.launch {
                        val asyncAwait = repository.reqLoading { ApiClient.service.delCoupon(id) }
                        // If ok(true) fails, position is not posted and the list keeps the row.
                        if (asyncAwait.ok(true))
                            positionLive.value = position
                    }
                }
            })
    }

    /**
     * For example, couponType 2 gives ic_coupon_but_on, and any other value, such as 1 or 3, gives
     * ic_coupon_but_three.
     */
    fun getCouponIcon(couponType: Int): Int {
        return if (couponType == 2) R.drawable.ic_coupon_but_on else R.drawable.ic_coupon_but_three
    }


    fun shareCoupon(id: String?) {
        viewModelScope.launch {
            val shareCodeResponse = repository.reqLoading { ApiClient.service.getAppCode(id) }
            if (shareCodeResponse.ok()) {
                // With a null or empty img the coroutine ends and nothing is shared.
                if (!TextUtils.isEmpty(shareCodeResponse.datas?.img)) {
                    val s = "${User.get()?.nickname}" + "送您一张抵用劵"

                    // The share image is downloaded off the main thread
                    Thread {
                        val bitmap = BitmapUtils.loadBitmap(shareCodeResponse.datas?.img!!)
                        // This share call runs on the same worker thread, only after the bitmap
                        // has loaded, and it takes the context straight from the repository.
                        ShareUtils.SessionManager.share(
                            repository.getContext()!!,
                            s,
                            "",
                            shareCodeResponse.datas?.path,
                            shareCodeResponse.datas?.user_name,
                            bitmap
                        )
                    }.start()
                }
            }
        }
    }
}
