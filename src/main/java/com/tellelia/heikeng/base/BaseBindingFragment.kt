package com.tellelia.heikeng.base

import androidx.databinding.ViewDataBinding
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.OneLoginActivity
import com.tellelia.heikeng.model.User
import com.torverio.base.base.BViewModel
import com.torverio.base.inter.UserInfo
import com.torverio.base.util.ActivityJumper

/**
 * The app's fragment base: the framework fragment with the app's colours,
 * user and login screen, as BaseActivity gives them to activities.
 */
abstract class BaseBindingFragment<VM : BViewModel<*>, B : ViewDataBinding> : com.torverio.base.base.BaseFragment<VM, B>() {

    override fun bgColor(): Int = R.color.white

    override fun titleColor(): Int = R.color.black

    override fun backDrawable(): Int = R.drawable.ic_back_black

    override fun rightTextColor(): Int = R.color.black

    override fun user(): UserInfo? = User.get()

    override fun toLogin() {
        super.toLogin()
        ActivityJumper.startActivity(context(), OneLoginActivity::class.java)
    }
}
