/*
 * Handles the change-password form. submit checks the input against the saved user's is_pwd flag
 * and posts oldpwd, newpwd and type 0 through setPwd as a loading request. On success it shows the
 * server message, marks the saved user as having a password if it had none, and finishes the
 * hosting Activity.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.BR
import com.tellelia.heikeng.activity.ForgetPasswordActivity
import com.tellelia.heikeng.model.User
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.torverio.base.util.ActivityJumper
import kotlinx.coroutines.launch

/**
 * 修改密码 ViewModel。
 */
class ChangePasswordVModel(application: Application) : BViewModel<BRepository>(application) {

    @get:Bindable
    var oldPassword: String? = null
        set(value) {
            field = value
            notifyChange(BR.oldPassword)
        }

    @get:Bindable
    var newPassword: String? = null
        set(value) {
            field = value
            notifyChange(BR.newPassword)
        }

    /**
     * Captured once at construction. submit dereferences it with !!, so it throws if no user was
     * saved.
     */
    val userLiveData = MutableLiveData(User.get())

    fun openForgetPassword() {
        ActivityJumper.startActivity(
            repository.context, ForgetPasswordActivity::class.java
        )
    }

    fun submit() {
        var pre = ""
        val user = userLiveData.value!!
        // An old password is required only when is_pwd is 1. Otherwise oldpwd is sent as an empty
        // string.
        if (user.is_pwd == 1) {
            if (TextUtils.isEmpty(oldPassword)) {
                toast("请输入旧密码")
                return
            }
            pre = oldPassword ?: ""
        }
        if (TextUtils.isEmpty(newPassword)) {
            toast("请输入新密码")
            return
        }
        val map = HashMap<String, String>()
        map["oldpwd"] = pre
        map["newpwd"] = newPassword ?: ""
        map["type"] = "0"
        viewModelScope.launch {
            val resp = repository.reqLoading<Any> {
                ApiClient.service.setPwd(map)
            }
            if (resp.ok(true)) {
                toast(resp.msg())
                // The flag is set on a fresh User.get() object and saved, while userLiveData keeps
                // its old value. The Activity finishes right after.
                if (!userLiveData.value!!.isPwd()) {
                    val current = User.get()!!
                    current.is_pwd = 1
                    current.save()
                }
                (repository.context as Activity).finish()
            }
        }
    }
}
