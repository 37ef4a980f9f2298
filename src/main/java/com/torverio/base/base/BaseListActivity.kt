/*
 * Base activity for list pages that provides the ListPage calls BRRepository makes. initView finds
 * the RecyclerView and SwipeRefreshLayout by IdRes ids and installs the adapter from initAdapter.
 * listeners then wires load-more to the view model's reqMore and pull-to-refresh to onRefresh.
 * Touches that land outside a focused EditText also hide the soft keyboard.
 */
package com.torverio.base.base

import android.app.Activity
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torverio.base.ColorIds
import com.torverio.base.IdRes
import com.torverio.base.mvp.ListPage
import com.torverio.base.net.ApiResult

abstract class BaseListActivity<VM : BRViewModel<*>, A : BaseQuickAdapter<*, out BaseViewHolder>, B : ViewDataBinding> :
    BaseActivity<VM, B>(), ListPage<A> {

    /**
     * Either view may be absent from the layout, so every use is null-safe.
     */
    private var refresh_layout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null

    open fun getMAdapter(): A {
        return mAdapter
    }

    open fun setMAdapter(mAdapter: A) {
        this.mAdapter = mAdapter
    }

    /**
     * Set in initView; calling adapter() or getMAdapter() before that throws.
     */
    private lateinit var mAdapter: A

    protected fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    protected fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    override fun adapter(): A {
        return getMAdapter()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only checked on ACTION_DOWN, and the event is still passed to super, so the touch itself
        // is not consumed.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据触摸的位置，判定是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            val editText = v as EditText
            editText.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + editText.height
            val right = left + editText.width
            // The bounds are strict: with left 100 and width 200, a touch at x = 300 counts as
            // outside and hides the keyboard.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        recyclerView = findViewById(IdRes.recyclerView)
        refresh_layout = findViewById(IdRes.refresh_layout)
        setMAdapter(initAdapter())
        recyclerView?.adapter = getMAdapter()
    }

    override fun listeners() {
        super.listeners()
        // Load-more is switched off entirely when needLoadMore is false, and no listener is
        // registered.
        getMAdapter().loadMoreModule.isEnableLoadMore = needLoadMore()
        if (needLoadMore()) {
            getMAdapter().loadMoreModule.setOnLoadMoreListener { loadMore() }
        }
        refresh_layout?.let {
            it.setColorSchemeResources(
                ColorIds.refreshColorStart,
                ColorIds.refreshColorMiddle,
                ColorIds.refreshColorEnd
            )
            it.setOnRefreshListener { onRefresh() }
            // Swipe-to-refresh is usable only while isNeedRefresh returns true.
            it.isEnabled = isNeedRefresh()
        }
    }

    abstract fun initAdapter(): A

    override fun refreshing(isRefreshing: Boolean) {
        refresh_layout?.isRefreshing = isRefreshing
    }

    /**
     * With true, a failed request without the status layer just stops the spinner and shows no
     * toast in BRRepository.
     */
    override fun isNeedRefresh(): Boolean {
        return true
    }

    open fun getTotal(total: Int) {

    }

    open fun needLoadMore(): Boolean {
        return true
    }

    open fun loadMore() {
        // Each load-more trigger goes to the view model's reqMore.
        getVm().reqMore()
    }

    override fun onListReceive(res: ApiResult<*>) {

    }

    override fun vmClass(): Class<VM> {
        // The default is an unchecked cast to BRViewModel, so subclasses that use another VM type
        // override it.
        return BRViewModel::class.java as Class<VM>
    }
}
