/*
 * Shows the detail screen for one event: the id from the intent goes into the view model, then
 * `init` starts `loadInfo` and `loadListUsers` and observes three LiveData streams.
 * `activeListData` drives the image pager, the HTML body in the WebView and the label of the
 * bottom button `tvNuy`. `listUsersData` fills a participant grid capped at six entries.
 * `seatOrderData` sends the user to payment, to position choice or to a seat-name load, and the
 * same seat_type routing runs again when a 10086 request returns RESULT_OK. Bus events
 * `SEARCH_ORDER` reload both data sets, and `ORDER_SEAT` sets matchName and matchTitle, which
 * decide how seat_type 1 is handled.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.ImagePagerAdapter
import com.tellelia.heikeng.adapter.MatchDetailsAdapter
import com.tellelia.heikeng.binding.ActivityMatchDetailBinding
import com.tellelia.heikeng.dialog.EmptyPopupHolder
import com.tellelia.heikeng.dialog.HtmlFormatter
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.dialog.SuccessPopup
import com.tellelia.heikeng.fragment.ImageFragment
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.Actorder
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.viewmodel.MatchDetailVModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.PhoneUtils
import com.torverio.base.util.ScreenUtils
import kotlinx.coroutines.launch
import com.eazypermissions.coroutinespermission.PermissionManager
import com.eazypermissions.common.model.PermissionResult
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.qmuiteam.qmui.kotlin.onClick

/**
 * 报名详情
 */
class MatchDetailActivity : com.tellelia.heikeng.base.BaseActivity<MatchDetailVModel, com.tellelia.heikeng.binding.ActivityMatchDetailBinding>() {
    /** 数据适配器，用于报名位置 */
    var seatAdapter: com.tellelia.heikeng.adapter.MatchDetailsAdapter? = null
    private var popu: EmptyPopupHolder? = null
    /**
     * Kept so `showImages` can detach the previous listener before adding a new one, so repeated
     * `activeListData` emissions do not stack listeners that each write `pageNoData`.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null
    /** 初次加载控制 */
    var flag = true
    /** 数据适配器，用于参与人数 */
    var adapter: com.tellelia.heikeng.adapter.SpaceAdapter = com.tellelia.heikeng.adapter.SpaceAdapter()

    /**
     * Copies the "id" extra into `vm.activityId`; it stays null when the intent has no extras or
     * no such key, and is passed on as "id" to ChoseFishingPositionActivity and
     * PersonListActivity.
     */
    override fun __before() {
        super.__before()
        val idStr = intent?.extras?.getString("id")
        vm.activityId = idStr

    }

    /**
     * Loads start before the observers are attached, which loses nothing: LiveData delivers its
     * latest value to an observer once it becomes active.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        seatAdapter = MatchDetailsAdapter()
        binding.mRecyclerOne.adapter = seatAdapter
        adjustHeaderHeight()
        vm.setLayout(binding.ll)
        vm.loadInfo()
        vm.loadListUsers()
        vm.activeListData.observe(this) { active -> onActiveChanged(active) }
        binding.mRecyclerTwo.addItemDecoration(SpaceItemDecoration(6, ScreenUtils.dp2px(context(), 10f), ScreenUtils.dp2px(context(), 10f)))
        initWeb()
        vm.seatOrderData.observe(this) { order -> onOrderChanged(order) }
        vm.listUsersData.observe(this) { users -> onUsersUpdated(users) }
    }

    /**
     * `followedData` becomes true only for a non-empty list. An empty list gives false and still
     * reaches `showUsers`, which empties the grid.
     */
    private fun onUsersUpdated(list: java.util.ArrayList<ListUser>?) {
        vm.followedData.value = list != null && list.size != 0
        showUsers(list!!)
    }

    /**
     * Relabels the button and copies the order's `k_id` into `is_baoming`, so a later `tvNuy` tap
     * opens OrderDetailActivity instead of SignUpActivity. The field is changed in place, so
     * `activeListData` observers are not notified.
     */
    private fun onOrderChanged(actorder: Actorder) {
        binding.tvNuy.text = "查看订单"
        if (vm.activeListData.value != null)
            vm.activeListData.value!!.is_baoming = if (vm.seatOrderData.value?.k_id == null) null else (vm.seatOrderData.value?.k_id?.toInt())
        // When payment is required, the seat routing below is deferred to `onActivityResult`,
        // which repeats it once PayActivity returns RESULT_OK under request 10086.
        if (actorder.is_pay == 1) {
            val intent = BundleBuilder().putString("order_id", vm.seatOrderData.value?.k_id).putString("price", vm.activeListData.value?.price).putString("front_money", vm.activeListData.value?.front_money).getBundle()
            ActivityJumper.startActivityForResult(this, PayActivity::class.java, intent, 10086)
        } else {
            // For seat_type 1, an empty `matchName` (no `ORDER_SEAT` event received yet) opens the
            // position picker; otherwise only the success popup is shown. Types 2 and 3 both just
            // ask the view model for the seat name.
            if (actorder.seat_type == 1) {
                if (TextUtils.isEmpty(vm.matchName)) {

                    val intent = BundleBuilder().putString("order_id", vm.seatOrderData.value?.k_id).putString("avtivename", vm.activeListData.value?.name).putString("kaigan_time", vm.activeListData.value?.kaigan_time).putString("type", "1").putString("id", vm.activityId).getBundle()
                    ActivityJumper.startActivityWithBundle(context(), ChoseFishingPositionActivity::class.java, intent)
                } else {

                    SuccessPopup.showSuccess(context(), vm.matchTitle, binding.ll)
                }
            }
            if (actorder.seat_type == 2) {
                vm.loadSeatName()
            }
            if (actorder.seat_type == 3) {
                vm.loadSeatName()
            }
        }
    }

    /**
     * `flag` lets only the first emission fill the seat list, so reloads triggered by
     * `SEARCH_ORDER` leave it as first shown. When not registered (`is_baoming` 0), the button
     * shows ended, full or deposit states in that priority; a zero or empty deposit leaves the
     * label unchanged. For example, front_money "50.00" parses to 50.0 and shows 交定金报名, while "0"
     * does not.
     */
    private fun onActiveChanged(act: ActiveList) {
        if (flag) {
            flag = false
            seatAdapter?.setNewData(act.list)
        }
        if (act.is_baoming == 0) {
            //需要报名
            if (vm.activeListData.value?.is_jieshu == 1) {
                binding.tvNuy.text = "已结束"
                binding.tvNuy.setBackgroundResource(R.drawable.bg_gradle_red_off)
            } else {
                if (act.is_check_num.equals("1")) {
                    binding.tvNuy.text = "报名已满"
                    binding.tvNuy.setBackgroundResource(R.drawable.bg_gradle_red_off)
                } else {
                    if (!TextUtils.isEmpty(act.front_money) && act.front_money!!.toDouble() > 0) {
                        binding.tvNuy.text = "交定金报名"
                    }
                }
            }
        } else {
            // An attached order in state 6 means a balance is still due; any other registered
            // case, including no order, shows the order-view label.
            if (act.order != null && act.order?.state == 6) {
                binding.tvNuy.text = "去付尾款"
            } else {
                binding.tvNuy.text = "查看订单"
            }
        }
        showImages(act.images)
        // The HTML is passed through `HtmlFormatter.format` before loading. With a null base URL
        // the page loads as about:blank, so resources in the content need absolute URLs.
        act.content?.apply {
            val content: String = HtmlFormatter.format(this)
            binding.webContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    /**
     * Configures the content WebView: JavaScript and DOM storage are on, zoom is off, and wide
     * viewport with overview mode plus single-column layout fit pages to the screen width.
     */
    private fun initWeb() {
        val encoding = "utf-8"
        if (binding.webContent != null) {
            val webSetting: WebSettings = binding.webContent.settings
            webSetting.javaScriptEnabled = true
            webSetting.blockNetworkImage = false
            webSetting.allowFileAccess = true
            webSetting.builtInZoomControls = false
            webSetting.setSupportZoom(false)
            webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webSetting.setDefaultTextEncodingName(encoding)
            webSetting.domStorageEnabled = true
            webSetting.setSupportMultipleWindows(true)
            webSetting.setLoadWithOverviewMode(true)
            webSetting.useWideViewPort = true
            webSetting.setAppCacheEnabled(true)
            //设置UA信息
            val useragent = webSetting.getUserAgentString()
            val phone_brand = Build.BRAND
            val phone_model = Build.MODEL
            val system_version_code = Build.VERSION.SDK_INT
            val system_version_name = Build.VERSION.RELEASE
            // Appends device fields to the default user agent. For example, SDK_INT 30 with
            // RELEASE "11" adds ";system_version_code/30;system_version_name/11" after the brand
            // and model parts.
            val ua = "$useragent;phone_brand/$phone_brand;phone_model/$phone_model;system_version_code/$system_version_code;system_version_name/$system_version_name"
            webSetting.setUserAgentString(ua)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            }
            //设置缓存模式
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT)
            binding.webContent.isLongClickable = true;
            if (Build.VERSION.SDK_INT >= 21) {
                binding.webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            binding.webContent.setOnLongClickListener { v: View -> onWebLongClick(v) }
        }
    }

    /**
     * Returns true only when the press lands on an image, which consumes the long click there. Any
     * other hit returns false, so the WebView's default long-press handling still runs.
     */
    private fun onWebLongClick(v: View): Boolean {
        val result = binding.webContent.hitTestResult
        var flag = false
        when (result.type) {
            WebView.HitTestResult.IMAGE_TYPE -> {
                flag = true
            }
        }
        return flag
    }

    private fun adjustHeaderHeight() {
        // The spacer is sized to the status bar because the activity is translucent (translucent()
        // returns true). On older APIs it is left as declared in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            val layoutParams: ViewGroup.LayoutParams = binding.mTextOne.layoutParams
            layoutParams.height = statusBarHeight
            binding.mTextOne.layoutParams = layoutParams
            binding.mTextOne.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter is cleared and reattached on each update. With 9 users, `subList(0, 6)` shows
     * indices 0 to 5, and the full list is reached through `imgMore`.
     */
    private fun showUsers(list: java.util.ArrayList<ListUser>) {
        if (adapter.data != null && adapter.data.size > 0) {
            adapter.clearData()
        }
        if (list.size > 6) {
            val list1 = list.subList(0, 6)
            binding.mRecyclerTwo.adapter = adapter
            adapter.setList(list1)
        } else {
            binding.mRecyclerTwo.adapter = adapter
            adapter.setList(list)
        }
    }

    fun getPopu(): EmptyPopupHolder? {
        return popu
    }

    fun setPopu(popu: EmptyPopupHolder?) {
    }

    override fun listeners() {
        super.listeners()
        // `tvAddress` and `imgAddress` below trigger the same `navigateToFishpond` call, both
        // anchored on `imgAddress`.
        binding.butSubscribe.onClick {
            vm.subscribe()
        }
        binding.tvFinishe.onClick {
            val bundle = Bundle()
            bundle.putString("id", vm.activeListData.value?.fid)
            ActivityJumper.startActivityWithBundle(this, SiteDetailActivity::class.java, bundle)
        }
        binding.tvAddress.onClick {
            vm.navigateToFishpond(binding.imgAddress)
        }
        binding.imgCallPhone.onClick {
            launch {
                // Request code 1000 is used for the runtime CALL_PHONE prompt. Dialing happens
                // only when permission is granted and the fishpond phone number is non-null.
                val result = PermissionManager.requestPermissions(this@MatchDetailActivity, 1000, Manifest.permission.CALL_PHONE)
                if (result is PermissionResult.PermissionGranted) {
                    val phone = vm.activeListData.value?.fishpond_tel
                    phone?.apply {
                        PhoneUtils.dial(context(), this)
                    }
                }
            }
        }
        binding.imgAddress.onClick {
            vm.navigateToFishpond(binding.imgAddress)
        }
        binding.imgMore.onClick {
            // The whole active object is serialized to JSON under "bean" together with the
            // activity id.
            ActivityJumper.startActivityWithBundle(context(), PersonListActivity::class.java, BundleBuilder().putString("id", vm.activityId).putString("bean", Gson().toJson(vm.activeListData.value!!)).getBundle())
        }
        binding.imgBack.onClick { finish() }
        // Mirrors the label logic: an ended event only shows a toast. `is_baoming` 0 opens sign-up
        // under request 10089. Any other value, which holds the order id after `onOrderChanged`,
        // opens order details under 10086.
        binding.tvNuy.onClick {
            if (vm.activeListData.value?.is_jieshu == 1) {
                toast("活动已结束")
            } else {
                if (vm.activeListData.value?.is_baoming ==0) {
                    ActivityJumper.startActivityForResult(this, SignUpActivity::class.java, BundleBuilder().putString("bean", Gson().toJson(vm.activeListData.value)).getBundle(), 10089)
                } else {
                    val intent= Bundle()
                    intent.putString("id", vm.activeListData.value?.is_baoming.toString())
                    ActivityJumper.startActivityForResult(this, OrderDetailActivity::class.java, intent,  10086)
                }
            }
        }

    }

    /**
     * Only request 10086 with RESULT_OK acts here, and PayActivity and OrderDetailActivity both
     * use that code. The branch repeats the non-payment routing of `onOrderChanged` using the last
     * known `seatOrderData`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
            if (vm.seatOrderData.value != null) {
                if (vm.seatOrderData.value?.seat_type == 1) {
                    if (TextUtils.isEmpty(vm.matchName)) {
                        val intent = BundleBuilder().putString("order_id", vm.seatOrderData.value?.k_id).putString("avtivename", vm.activeListData.value?.name).putString("kaigan_time", vm.activeListData.value?.kaigan_time).putString("type", "1").putString("id", vm.activityId).getBundle()
                        ActivityJumper.startActivityWithBundle(context(), ChoseFishingPositionActivity::class.java, intent)
                    } else {
                        SuccessPopup.showSuccess(context(), vm.matchTitle, binding.ll)
                    }
                }
                if (vm.seatOrderData.value?.seat_type == 2) {
                    vm.loadSeatName()
                }
                if (vm.seatOrderData.value?.seat_type == 3) {
                    vm.loadSeatName()
                }
            }
        }
    }

    /**
     * A null list leaves the pager untouched. Otherwise one ImageFragment per URL is created with
     * the URL as its "img" argument. `offscreenPageLimit` equals the page count, so with 4 images
     * every page stays alive.
     */
    private fun showImages(images: ArrayList<String>?) {
        if (images != null) {
            val fragments: MutableList<Fragment> = java.util.ArrayList<Fragment>()
            for (item in images) {
                val imageFragment = ImageFragment()
                imageFragment.arguments = BundleBuilder().putString("img", item).getBundle()
                fragments.add(imageFragment)
            }
            val imagePagerAdapter: ImagePagerAdapter = ImagePagerAdapter(supportFragmentManager, fragments)
            binding.mPager.adapter = imagePagerAdapter
            binding.mPager.offscreenPageLimit = fragments.size
            pageListener?.let { binding.mPager.removeOnPageChangeListener(it) }
            pageListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    // The indicator is 1-based: the first page (position 0) publishes "1".
                    vm.pageNoData.value = (position + 1).toString()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            binding.mPager.addOnPageChangeListener(pageListener!!)
        }
    }

    /**
     * Reloads the info and the participants; since `flag` is already false, the seat list keeps
     * its first data.
     */
    @Subscribe(tags = [Tag("SEARCH_ORDER")])
    fun getRefreshOrder(content: String) {
        vm.loadInfo()
        vm.loadListUsers()
    }

    @Subscribe(tags = [Tag("ORDER_SEAT")])
    fun getOrderSeat(content: String) {
        // Expects "name/title": "A3/Zone A" sets `matchName` to "A3" and `matchTitle` to "Zone A".
        // Text after a second slash is dropped, and input without a slash throws on `array[1]`.
        val array =content.split("/")
        vm.matchName = array[0]
        vm.matchTitle = array[1]
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun vmClass(): Class<MatchDetailVModel> {
        return MatchDetailVModel::class.java
    }

    override fun binding(): ActivityMatchDetailBinding {
        return ActivityMatchDetailBinding.inflate(layoutInflater)
    }

    override fun title(): String? {
        return null
    }

    override fun translucent(): Boolean {
        return true
    }
}
