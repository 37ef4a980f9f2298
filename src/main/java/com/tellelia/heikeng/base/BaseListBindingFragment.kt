package com.tellelia.heikeng.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.OneLoginActivity
import com.tellelia.heikeng.model.User
import com.torverio.base.base.BRViewModel
import com.torverio.base.inter.UserInfo
import com.torverio.base.util.ActivityJumper

/**
 * The app's list fragment base: the framework list fragment with the app's
 * colours, user and login screen, as BaseListActivity gives them to list activities.
 */
abstract class BaseListBindingFragment<VM : BRViewModel<*>, A : BaseQuickAdapter<*, out BaseViewHolder>, B : ViewDataBinding> :
    com.torverio.base.base.BaseListFragment<VM, A, B>() {

    override fun bgColor(): Int = R.color.white

    override fun titleColor(): Int = R.color.black

    override fun backDrawable(): Int = R.drawable.ic_back_black

    override fun rightTextColor(): Int = R.color.black

    override fun user(): UserInfo? = User.get()

    override fun toLogin() {
        super.toLogin()
        ActivityJumper.startActivity(context(), OneLoginActivity::class.java)
    }

    abstract override fun initAdapter(): A
}
