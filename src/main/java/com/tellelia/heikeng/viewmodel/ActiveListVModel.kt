/*
 * Backs a list screen of activities with paging, a search key and filters, and the per-row actions
 * on them. getRequestBlock turns the search key and filter LiveData into request arguments.
 * handleItemAction sends each row action to a confirm popup, a network call or another screen.
 * Results go back through LiveData: actionLiveData for cancel and delete, userLiveData for
 * sign-ups, and refreshLiveData for whether a filter is active. The view must assign rootLayout
 * and shareLayout before popups or sharing run, because those paths use `!!` on them.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tellelia.heikeng.activity.HandRedActivity
import com.tellelia.heikeng.activity.LaunchEventActivity
import com.tellelia.heikeng.activity.MatchDetailActivity
import com.tellelia.heikeng.activity.MatchEventActivity
import com.tellelia.heikeng.activity.MatchGroupToActivity
import com.tellelia.heikeng.activity.PersonnelActivity
import com.tellelia.heikeng.activity.RecordActivity
import com.tellelia.heikeng.activity.RedDetailsActivity
import com.tellelia.heikeng.activity.SpaceDetailActivity
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.callback.TwoStringCallback
import com.tellelia.heikeng.dialog.OfflinePopup
import com.tellelia.heikeng.dialog.ShareHelper
import com.tellelia.heikeng.dialog.ShareUtils
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.dialog.ViewBitmapCapture
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.utils.net.ApiClient
import com.tellelia.heikeng.view.SimpleTextWatcher
import com.torverio.base.base.BRRepository
import com.torverio.base.base.BRViewModel
import com.torverio.base.net.ApiResult
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

class ActiveListVModel(application: Application) : BRViewModel<BRRepository>(application) {
    // 要刷新的位置
    val pendingLiveData = MutableLiveData<Int>()

    // 操作结果 1=取消活动 2=删除活动
    val actionLiveData = MutableLiveData<String>()

    // 图片地址
    val imageLiveData = MutableLiveData<String>()

    // 报名人数
    val signUpNumLiveData = MutableLiveData<String>()

    // 报名列表用户
    val avatarListLiveData = MutableLiveData<MutableList<ListUser>>()

    // 当前活动k_id
    var activeId: String? = ""
        private set

    val userLiveData = MutableLiveData<ListUser>()

    /**
     * Each filter is read from its LiveData. A null or empty date becomes "", and a type or state
     * of -1 becomes "". Any other number is sent as its text, so typeLiveData 2 is sent as "2".
     * searchKey is read directly from its field, and the page number comes from the repository.
     */
    override fun getRequestBlock(): suspend () -> ApiResult<*> = {
        val startFromValue = startFromLiveData.value
        val startToValue = startToLiveData.value
        val endFromValue = endFromLiveData.value
        val endToValue = endToLiveData.value
        val typeVal = typeLiveData.value
        val stateVal = stateLiveData.value

        val startFrom = if (!startFromValue.isNullOrEmpty()) startFromValue else ""
        val startTo = if (!startToValue.isNullOrEmpty()) startToValue else ""
        val endFrom = if (!endFromValue.isNullOrEmpty()) endFromValue else ""
        val endTo = if (!endToValue.isNullOrEmpty()) endToValue else ""
        val typeText = if (typeVal != -1) "" + typeLiveData.value else ""
        val isPayText = if (stateVal != -1) "" + stateLiveData.value else ""

        ApiClient.service.activityList(searchKey, startFrom, startTo, endFrom, endTo, typeText, isPayText, repository.getPage())
    }

    // 获取小程序码，type=1 显示二维码，否则分享小程序
    fun loadActiveInfo(k_id: String?, type: String, img: String, title: String, list: MutableList<ListUser>?, baoming_num: String) {
        // With type "2", the image, sign-up count and avatar list are posted first so the share
        // layout can bind them. postValue applies them later on the main thread, not at once.
        if (type == "2") {
            imageLiveData.postValue(img)
            signUpNumLiveData.postValue(baoming_num)
            avatarListLiveData.postValue(list)
        }
        viewModelScope.launch {
            val result = repository.reqLoading {
                // The second argument is always "2" here, whatever the caller's type is.
                ApiClient.service.getAppCode(k_id, "2")
            }
            if (result.ok()) {
                if (type == "1") {
                    showQrCode(result.datas?.appcode)
                } else {
                    // 截取分享布局的图片
                    val bitmap = ViewBitmapCapture.captureView(shareLayout!!)
                    val mHandler = Handler()
                    mHandler.postDelayed({
                        ShareUtils.SessionManager.share(repository.getContext()!!, title, "", result.datas?.path, result.datas?.user_name, bitmap)
                    }, 500)
                }
            }
        }
    }

    /**
     * Status 0 or 9 gets the grey tone in this and the next three helpers. Null and any other
     * status get the normal colour, or VISIBLE.
     */
    fun getStatusColor(status: Int?): Int {
        return if (status == 0 || status == 9) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#333333")
        }
    }

    fun getLinkColor(status: Int?): Int {
        return if (status == 0 || status == 9) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#0CA2FA")
        }
    }

    fun getVisibility(status: Int?): Int {
        return if (status == 0 || status == 9) View.GONE else View.VISIBLE
    }

    fun getPriceColor(status: Int?): Int {
        return if (status == 0 || status == 9) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#FF9900")
        }
    }

    /**
     * Posts pos first so the view knows which row to refresh when it comes back. String?.equals
     * sends a null type to the final toast. Types 1 to 5 need a non-null k_id. Type 2 on a
     * non-match item also needs a non-null item.
     */
    fun handleItemAction(type: String?, k_id: String?, item: ActiveList?, pos: Int) {
        pendingLiveData.postValue(pos)
        if (type.equals("1")) {
            confirmCancel(k_id!!)
        } else if (type.equals("2")) {
            // item.type 1 marks a match. Any other value, or a null item, takes the non-match
            // branch.
            if (item?.type == 1) {
                goMatchGroup(k_id!!, item, pos)
            } else {
                goPersonnel(k_id!!, item!!)
            }
        } else if (type.equals("3")) {
            if (item?.type == 1) {
                goMatchEvent(k_id!!, "1")
            } else {
                goLaunchEvent(k_id!!)
            }
        } else if (type.equals("4")) {
            if (item?.type == 1) {
                goMatchEvent(k_id!!, "0")
            } else {
                relaunchEvent(k_id!!)
            }
        } else if (type.equals("5")) {
            confirmDelete(k_id!!)
        } else if (type.equals("6")) {
            // 预定
            activeId = item?.k_id
            setReserve()
        } else if (type.equals("7")) {
            // 抢手气红包
            activeId = item?.k_id
            ActivityJumper.startActivityWithBundle(repository.getContext(), HandRedActivity::class.java, BundleBuilder().putString("act_id", activeId).putString("seat_num", item?.seat_num).bundle)
        } else if (type.equals("8")) {
            // 红包详情
            activeId = item?.k_id
            ActivityJumper.startActivityWithBundle(repository.getContext(), RedDetailsActivity::class.java, BundleBuilder().putString("act_id", activeId).bundle)
        } else if (type.equals("9")) {
            // 显示线下报名弹框，输入手机号和名称
            activeId = item?.k_id
            showOfflineReserve()
        } else {
            toast(type)
        }
    }

    /**
     * Set by the owning view. shareLayout is captured for sharing. rootLayout anchors every popup
     * here.
     */
    var shareLayout: FrameLayout? = null
    var rootLayout: LinearLayout? = null


    fun showQrCode(str: String?) {
        // A null or empty code shows nothing.
        if (TextUtils.isEmpty(str)) return
        ShareHelper.showSharePopup(repository.getContext()!!, str!!, rootLayout!!)
    }

    fun showOfflineReserve() {
        OfflinePopup.showOfflinePopup(repository.getContext()!!, rootLayout!!, object : TwoStringCallback {
            override fun onTwoValues(str1: String, str2: String) {
                // Both popup values go to setOfflineReserve in the order the callback gives them.
                setOfflineReserve(str1, str2)
            }
        })
    }

    // 线下报名，提交名称和手机号
    fun setOfflineReserve(str1: String?, str2: String?) {
        // Uses activeId from the last type-9 action. On success the returned user is posted to the
        // same userLiveData as setReserve.
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.addhostNew(activeId, str1, str2)
            }
            if (result.ok()) {
                userLiveData.postValue(result.datas)
            }
        }
    }

    fun setReserve() {
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.addhost(activeId)
            }
            if (result.ok()) {
                userLiveData.postValue(result.datas)
            }
        }
    }

    fun goLaunchEvent(k_id: String) {
        val b = Bundle()
        b.putString("k_id", k_id)
        b.putString("again", "1")
        // The cast throws unless the repository context is an Activity. The same holds in
        // relaunchEvent and goMatchEvent.
        var mContext = repository.getContext() as Activity
        ActivityJumper.startActivityForResult(mContext, LaunchEventActivity::class.java, b, 10086)
    }

    fun toCancel(k_id: String?) {
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.cancel(k_id)
            }
            // Only on success does the view get "1", the code for a cancelled activity.
            if (result.ok(true)) {
                actionLiveData.postValue("1")
            }
        }
    }

    fun confirmCancel(k_id: String) {
        TipsPopup.showText(repository.getContext()!!, "确定取消活动么", rootLayout!!, object : StringCallback {
            override fun onValue(value: String) {
                toCancel(k_id)
            }
        })
    }

    /**
     * Every assignment, including the one in resetFilters, calls notifyChange(15). The search
     * watcher never assigns this field itself.
     */
    var searchKey: String? = ""
        set(value) {
            field = value
            notifyChange(15)
        }

    // 筛选条件
    val startFromLiveData = MutableLiveData<String>()
    val startToLiveData = MutableLiveData<String>()
    val endFromLiveData = MutableLiveData<String>()
    val endToLiveData = MutableLiveData<String>()
    val typeLiveData = MutableLiveData<Int>(-1)
    val stateLiveData = MutableLiveData<Int>(-1)

    // 筛选状态 1=有筛选 0=无筛选
    val refreshLiveData = MutableLiveData<String>()

    /**
     * Holds the last text the watcher acted on. An edit that gives the same non-empty text is
     * ignored.
     */
    var lastSearchText: String = "1"


    // 搜索输入监听
    val searchWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            val key = s.toString()
            // Some examples: typing "ab" posts "1". Clearing the box posts "0" only if all four
            // dates are empty and type and state are both -1. So clearing with type 2 set posts
            // nothing.
            if (!lastSearchText.isNullOrEmpty() && key == lastSearchText) return
            lastSearchText = key
            if (!TextUtils.isEmpty(key)) {
                refreshLiveData.postValue("1")
            } else {
                if (TextUtils.isEmpty(startFromLiveData.value) && TextUtils.isEmpty(startToLiveData.value) && TextUtils.isEmpty(endFromLiveData.value) && TextUtils.isEmpty(endToLiveData.value) && typeLiveData.value == -1 && stateLiveData.value == -1) {
                    refreshLiveData.postValue("0")
                }
            }
        }
    }

    /**
     * "1" is posted even when value is -1, which getRequestBlock treats as no type filter.
     */
    fun setTypeValue(value: Int) {
        typeLiveData.postValue(value)
        refreshLiveData.postValue("1")
    }

    /**
     * Like setTypeValue: "1" is posted even when the new state is -1.
     */
    fun setStateValue(value: Int) {
        stateLiveData.postValue(value)
        refreshLiveData.postValue("1")
    }

    /**
     * Nothing is posted to refreshLiveData here. The posted values also land asynchronously, so a
     * read right after this call may still see the old filters.
     */
    fun resetFilters() {
        searchKey = ""
        startFromLiveData.postValue("")
        startToLiveData.postValue("")
        endFromLiveData.postValue("")
        endToLiveData.postValue("")
        typeLiveData.postValue(-1)
        stateLiveData.postValue(-1)
    }

    fun toDel(k_id: String?) {
        viewModelScope.launch {
            val result = repository.reqLoading {
                ApiClient.service.del(k_id)
            }
            // Before posting "2", the REFRESH_USER event goes out on RxBus to its subscribers.
            if (result.ok(true)) {
                RxBus.get().post("REFRESH_USER", "")
                actionLiveData.postValue("2")
            }
        }
    }

    fun confirmDelete(k_id: String) {
        TipsPopup.showText(repository.getContext()!!, "确定删除活动么", rootLayout!!, object : StringCallback {
            override fun onValue(value: String) {
                toDel(k_id)
            }
        })
    }

    fun relaunchEvent(k_id: String) {
        val b = Bundle()
        b.putString("k_id", k_id)
        // The same screen as goLaunchEvent, with "again" set to "0" instead of "1".
        b.putString("again", "0")
        var mContext = repository.getContext() as Activity
        ActivityJumper.startActivityForResult(mContext, LaunchEventActivity::class.java, b, 10086)
    }

    fun goPersonnel(k_id: String, item: ActiveList) {
        // The row is serialized to JSON under "bean", next to its id. goMatchGroup builds the same
        // bundle for its screen.
        val personnel_bundle = BundleBuilder().putString("id", k_id).putString("bean", Gson().toJson(item)).bundle
        ActivityJumper.startActivityWithBundle(repository.getContext(), PersonnelActivity::class.java, personnel_bundle)
    }

    fun goMatchEvent(k_id: String, again: String) {
        val b = Bundle()
        b.putString("k_id", k_id)
        b.putString("again", again)
        var mContext = repository.getContext() as Activity
        ActivityJumper.startActivityForResult(mContext, MatchEventActivity::class.java, b, 10086)
    }

    fun goMatchGroup(k_id: String, item: ActiveList, pos: Int) {
        // The row position is posted here as well, so callers other than handleItemAction also
        // mark the row to refresh.
        pendingLiveData.postValue(pos)
        val personnel_bundle = BundleBuilder().putString("id", k_id).putString("bean", Gson().toJson(item)).bundle
        ActivityJumper.startActivityWithBundle(repository.getContext(), MatchGroupToActivity::class.java, personnel_bundle)
    }

    fun goRecord(k_id: String) {
        ActivityJumper.startActivityWithBundle(repository.getContext(), RecordActivity::class.java, BundleBuilder().putString("k_id", k_id).bundle)
    }

    // type 1 is a match, any other type a space
    fun goDetail(k_id: String, type: Int) {
        ActivityJumper.startActivityWithBundle(repository.getContext(), if (type == 1) MatchDetailActivity::class.java else SpaceDetailActivity::class.java, BundleBuilder().putString("id", k_id).bundle)
    }
}
