/*
 * Backs a coupon list screen: it supplies the paged coupon request, picks a button icon from a
 * coupon state, and shares a coupon. Sharing fetches share data through the repository's loading
 * request. It then hands the image, text, path and user name to the bitmap and share helpers on a
 * new thread.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.R
import com.tellelia.heikeng.dialog.BitmapUtils
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.model.CouponShare
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.net.Resp
import kotlinx.coroutines.launch

class CouponListFragmentVModel(application: Application) : BRViewModel<BRRepository>(application) {
    var keyword: String? = null
    var container: LinearLayout? = null
    /**
     * The lambda reads keyword and repository.page each time it runs, so setting keyword before
     * the next load changes the query.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = { ApiClient.service.myCoupon(keyword, repository.page) }

    fun buttonIconRes(state: Int) : Int{
        // Only state 1 gets the on icon; 0, 2 or any other value falls through to the other
        // drawable.
        if (state == 1){
            return  R.drawable.ic_coupon_but_on
        }
        return  R.drawable.ic_coupon_but_three
    }

    /**
     * 分享抵用券
     */
    fun toShareCoupon(id: String?) {
        viewModelScope.launch {
            val resp = repository.reqLoading { ApiClient.service.getAppCode( id) }
            if (resp.ok()) {
                resp.datas?.let {
                    // Sharing stops with no message when the request fails, the data is null, or
                    // the image is null or empty.
                    if (!TextUtils.isEmpty(it.img)) {
                        val user = User.get()
                        val text = user?.nickname + "送您一张抵用劵"

                        Thread {
                            shareCouponImage(resp, this@CouponListFragmentVModel, text)
                        }.start()
                    }
                }
            }
        }
    }

    private fun shareCouponImage(
        resp: Resp<CouponShare>,
        vm: CouponListFragmentVModel,
        text: String
    ) {
        // The !! holds because the caller starts this only after checking that img is not empty.
        val bitmap: Bitmap = BitmapUtils.loadBitmap(resp.datas?.img!!)
        ShareUtils.SessionManager.share(
            vm.repository.context!!,
            text, "",
            resp.datas?.path,
            resp.datas?.user_name,
            bitmap
        )
    }
}
