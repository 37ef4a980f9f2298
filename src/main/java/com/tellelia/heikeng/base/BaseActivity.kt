/*
 * Gives every screen built on the shared activity base the app's defaults: white background, black
 * title and right-side text, a black back icon, the current user from User.get(), and a jump to
 * OneLoginActivity whenever login is required. It also hides the soft keyboard on a touch outside
 * the focused text field. Every touch passes through dispatchTouchEvent first. On a finger-down,
 * isShouldHideKeyboard compares the touch point with the focused EditText's bounds, and
 * hideKeyboard uses that view's window token. The event is then always handed on to normal
 * dispatch.
 */
package com.tellelia.heikeng.base

import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.tellelia.heikeng.R
import com.tellelia.heikeng.activity.OneLoginActivity
import com.tellelia.heikeng.model.User
import com.torverio.base.base.BViewModel
import com.torverio.base.inter.UserInfo
import com.torverio.base.util.ActivityJumper

abstract class BaseActivity<VM : BViewModel<*>, B : ViewDataBinding> : com.torverio.base.base.BaseActivity<VM, B>() {


    override fun bgColor(): Int {
        return R.color.white
    }

    override fun titleColor(): Int {
        return R.color.black
    }

    override fun backDrawable(): Int {
        return R.drawable.ic_back_black
    }

    override fun rightTextColor(): Int {
        return R.color.black
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
    }

    override fun user(): UserInfo? {
        return User.get()
    }

    /**
     * The superclass handling runs first, then OneLoginActivity is started from this screen's
     * context.
     */
    override fun toLogin() {
        super.toLogin()
        ActivityJumper.startActivity(context(), OneLoginActivity::class.java)
    }

    /**
     * 按下键盘外的区域，输入法自动隐藏
     *
     * @param ev 点击位置
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The !! throws if a null event arrives. Only ACTION_DOWN is checked, so the keyboard is
        // hidden at most once per gesture and not on every move event.
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                // The !! cannot fail here, because isShouldHideKeyboard returns true only when the
                // focused view is an EditText.
                hideKeyboard(view!!.windowToken)
            }
        }
        // The event is always passed on, so the tapped button or field still receives it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 因为当用户点击EditText时没必要
     * 隐藏 点击EditText是输入，在界面的分隔，应该隐藏的这种交互是跟用户体验和习惯有关系的
     *
     * @param v     当前的View
     * @param event 点击的位置
     * @return 是否隐藏
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // This defaults to false, so no focus or a non-EditText focus never hides the keyboard.
        var hide = false
        //只有获得焦点的是EditText时才比较点击位置
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            //比较用户点击’位置的坐标
            hide = !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return hide
        //如果为true则输入法隐藏，否则显示
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays open.
            im.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

}
