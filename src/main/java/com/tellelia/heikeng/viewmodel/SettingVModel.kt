/*
 * Runs the actions of a settings screen. Most actions open one activity each through
 * ActivityJumper, with the repository's context. openArticle opens the article page and passes a
 * type string in the bundle. requestServiceInfo first asks the API for service info, and only on
 * success does it open the video chat screen with the uid, token and channel it got back. The
 * network call runs in viewModelScope through reqLoading, so it ends if the view model is cleared.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.activity.AboutUsActivity
import com.tellelia.heikeng.activity.ArticleDetailActivity
import com.tellelia.heikeng.activity.BankActivity
import com.tellelia.heikeng.activity.ChangePasswordActivity
import com.tellelia.heikeng.activity.EditProfileActivity
import com.tellelia.heikeng.activity.OfflinePositionActivity
import com.tellelia.heikeng.activity.OpinionActivity
import com.tellelia.heikeng.activity.VideoChatViewActivity
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import kotlinx.coroutines.launch

class SettingVModel(application: Application) : BViewModel<BRepository>(application) {
    val messageLive = MutableLiveData<String?>()
    fun openEditProfile() {
        ActivityJumper.startActivity(repository.getContext(), EditProfileActivity::class.java)
    }

    /**
     * The int is mapped to a string in the bundle: type 1 sends "5", and any other value, such as
     * 0 or 2, sends "2".
     */
    fun openArticle(type: Int) {
        if (type == 1) {
            ActivityJumper.startActivityWithBundle(
                repository.getContext(),
                ArticleDetailActivity::class.java,
                BundleBuilder().putString("type", "5").bundle
            )
        } else {
            ActivityJumper.startActivityWithBundle(
                repository.getContext(),
                ArticleDetailActivity::class.java,
                BundleBuilder().putString("type", "2").bundle
            )
        }
    }

    fun openAboutUs() {
        ActivityJumper.startActivity(repository.getContext(), AboutUsActivity::class.java)
    }

    fun openChangePassword() {
        ActivityJumper.startActivity(repository.getContext(), ChangePasswordActivity::class.java)
    }

    fun openOpinion() {
        ActivityJumper.startActivity(repository.getContext(), OpinionActivity::class.java)
    }

    fun openOfflinePosition() {
        ActivityJumper.startActivity(repository.getContext(), OfflinePositionActivity::class.java)
    }

    fun openBank() {
        ActivityJumper.startActivity(repository.getContext(), BankActivity::class.java)
    }

    /**
     * The launched Job is returned, so a caller can cancel or wait on the request.
     */
    fun requestServiceInfo() = viewModelScope.launch {
        val asyncAwait = repository.reqLoading { ApiClient.service.getServiceInfo() }
        // On any result that fails ok(false), no screen is opened.
        if (asyncAwait.ok(false)) {
            val bundle = Bundle()
            // uid is forced non-null, so if the data has no uid the coroutine throws before the
            // activity starts.
            bundle.putInt("uid", asyncAwait.data()?.uid!!)
            bundle.putString("token", asyncAwait.data()?.token)
            bundle.putString("channel", asyncAwait.data()?.channel)
            // The bundle passes uid as an int and token and channel as strings.
            ActivityJumper.startActivityWithBundle(
                repository.getContext(),
                VideoChatViewActivity::class.java,
                bundle
            )
        }
    }
}
