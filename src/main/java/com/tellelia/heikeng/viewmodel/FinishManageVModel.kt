/*
 * Ends a pond selection in one of two ways, chosen by fromSource. When fromSource is "1", the
 * chosen k_id, name and diaowei go back to the calling Activity as an OK result and this screen
 * closes. Otherwise PondOwnerActivity is opened for a result, carrying only k_id. The class also
 * supplies a paged fishpond request.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tellelia.heikeng.activity.PondOwnerActivity
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder

class FinishManageVModel(application: Application) : BRViewModel<BRRepository>(application) {
    /**
     * Only the exact value "1" selects the return-result path; null, empty or any other value
     * opens PondOwnerActivity instead.
     */
    var fromSource: String? = ""

    fun finishWithResult(kId: String?, name: String?, diaowei: String) {
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("1")) {
            // 返回选中的结果给上一页
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putString("k_id", kId)
            bundle.putString("name", name)
            bundle.putString("diaowei", diaowei)
            resultIntent.putExtras(bundle)
            // repository.context must be an Activity on both paths, or the cast throws
            // ClassCastException.
            val activity = repository.context as Activity
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        } else {
            ActivityJumper.startActivityForResult(
                repository.context as Activity,
                PondOwnerActivity::class.java,
                BundleBuilder().putString("k_id", kId).getBundle(),
                10086
            )
        }
    }

    /**
     * The lambda reads repository.page each time it runs, so it requests whatever page is current
     * at that moment.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {  ApiClient.service.fishpond(repository.page) }

}
