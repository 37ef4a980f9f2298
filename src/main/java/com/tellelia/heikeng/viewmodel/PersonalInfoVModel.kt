/*
 * Backs a profile editing screen. It keeps the editable avatar, name, real name and mobile, loads
 * them from the cached User, refreshes the user from the server and saves changes through
 * setProfile. Name and real name go out through notifyChange, while avatar, mobile and user go out
 * as LiveData. loadCachedUser seeds the fields that saveInfo checks. After a successful save or
 * WeChat bind, REFRESH_USER is posted on RxBus, and a save also returns the real name to the
 * calling Activity and finishes it.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hwangjr.rxbus.RxBus
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.activity.ChangeMobileActivity
import com.tellelia.heikeng.activity.UnbindWxActivity
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

class PersonalInfoVModel(application: Application) : BViewModel<BRepository>(application) {

    /**
     * 头像地址
     */
    private var avatarUrl: String? = null
    private val avatarData = MutableLiveData<String>()
    fun getAvatarData() = avatarData

    fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
    }

    @Bindable
    private var name: String? = null
    private val mobileData = MutableLiveData<String>()
    private val userData = MutableLiveData<User>(User.get())
    private var linearLayout: LinearLayout? = null
    private var realName: String? = null

    /**
     * 非空时必须填写真实姓名
     */
    private var requiredRealName: String? = ""
    fun setRequiredRealName(value: String?) {
        requiredRealName = value
    }

    fun setContainer(linearLayout: LinearLayout?) {
        this.linearLayout = linearLayout
    }

    @Bindable
    fun getName(): String? {
        return name
    }

    fun setName(it: String?) {
        name = it
        notifyChange(BR.name)
    }

    fun getMobileData(): MutableLiveData<String> {
        return mobileData
    }

    fun getUserData(): MutableLiveData<User> {
        return userData
    }

    @Bindable
    fun getRealName(): String? {
        return realName
    }

    fun setRealName(realName: String?) {
        this.realName = realName
        // 数据绑定字段 id
        notifyChange(30)
    }


    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            // A response that isn't ok ends the block and leaves userData unchanged; otherwise the
            // user is saved locally and then published.
            repository.reqQuiet { ApiClient.service.getUser() }.also { resp ->
                if (resp.ok(false).not()) return@also
                /** 保存用户信息到本地 */
                resp.data()?.save()

                userData.value = resp.datas
            }
        }
    }

    fun toggleWxBinding() {
        // Throws if userData holds null; when the registered WeChat flag is set the session
        // manager opens, otherwise UnbindWxActivity starts.
        val user = userData.value!!
        if (user.isRegistWx) {
            ShareUtils.SessionManager.open(repository.context)
        } else {
            ActivityJumper.startActivity(repository.context, UnbindWxActivity::class.java)
        }
    }

    fun bindWx(code: String) {
        viewModelScope.launch {
            repository.reqLoading { ApiClient.service.wxBind(code) }.also { resp ->
                if (resp.ok(true).not()) return@also
                RxBus.get().post("REFRESH_USER", "")
                // After a successful bind, the user is fetched again so userData is refreshed.
                getUserInfo()
            }
        }

    }

    fun loadCachedUser() {
        // Throws if no user is cached. Because avatarUrl is set here, a later saveInfo passes its
        // first check whenever the cached avatar is non-empty, even if nothing was edited.
        val user = User.get()!!
        this.avatarUrl = user.avatar
        avatarData.value = avatarUrl
        setName(user.name)
        mobileData.value = user.mobile
        setRealName(user.real_name)
    }

    fun openChangeMobile() {
        // The caller's result handling must match request code 10086, and the cast fails unless
        // the repository context is an Activity.
        ActivityJumper.startActivityForResultSimple(repository.context as Activity, ChangeMobileActivity::class.java, 10086)
    }

    fun saveInfo() {
        // Rejects only when both name and avatar are empty or null; name "" with avatar "a.png"
        // goes on and sends avatar "a.png" with name "".
        if (TextUtils.isEmpty(name)&& TextUtils.isEmpty(avatarUrl)) {
            toast("姓名或者头像必须要修改一项才能保存")
            return
        }
        val avatar: String = if (TextUtils.isEmpty(avatarUrl)) "" else avatarUrl!!
        val nm: String = if (TextUtils.isEmpty(name)) "" else name!!
        var myRealName: String = if (TextUtils.isEmpty(realName)) "" else realName!!

        // When requiredRealName is non-empty, a blank real name stops the save before any request
        // is made.
        if (TextUtils.isEmpty(requiredRealName).not() && TextUtils.isEmpty(myRealName)) {
            toast("请填写真实姓名")
            return
        }

        viewModelScope.launch {
            repository.reqLoading { ApiClient.service.setProfile(avatar, nm, myRealName) }.also { resp ->
                if (resp.ok(true).not()) return@also

                // Writes the sent values into the cached user and saves it; this throws if no user
                // is cached.
                User.get()!!.let {
                    it.avatar = avatar
                    it.name = nm
                    it.real_name = myRealName
                    it.save()

                }
                RxBus.get().post("REFRESH_USER", "");
                var returnIntent = Intent();
                var bundle = Bundle();
                bundle.putString("real_name", myRealName);
                returnIntent.putExtras(bundle);

                // The repository context must be the hosting Activity; it receives RESULT_OK with
                // the real_name extra and is then finished.
                var mActivity = repository.context as Activity
                mActivity.setResult(Activity.RESULT_OK, returnIntent);
                mActivity.finish()
            }
        }
    }
}
