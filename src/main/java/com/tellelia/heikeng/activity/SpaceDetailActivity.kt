/*
 * Shows one event's details and drives sign-up, payment and seat choice for it. The id from the
 * intent goes to the view model, which loads the activity info, participants and seats; LiveData
 * observers then fill the image pager, the HTML web view, the participant list, the seat grid and
 * the main button tvNuy. The button's text and target follow is_jieshu, is_baoming and the order
 * state. Order updates lead to PayActivity (request 10086) or to the seat step, and
 * onActivityResult repeats the seat step after a successful return. RxBus events ORDER_SEAT and
 * SEARCH_ORDER store a chosen seat or trigger a reload.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.ImagePagerAdapter
import com.tellelia.heikeng.adapter.SeateDetailsAdapter
import com.tellelia.heikeng.adapter.SpaceAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.SpaceDetailBinding
import com.tellelia.heikeng.dialog.EmptyPopupHolder
import com.tellelia.heikeng.dialog.HtmlFormatter
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.dialog.SuccessPopup
import com.tellelia.heikeng.fragment.ImageFragment
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.Actorder
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.ListUser
import com.tellelia.heikeng.viewmodel.SpaceDetailVModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.PhoneUtils
import com.torverio.base.util.ScreenUtils
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.eazypermissions.common.model.PermissionResult

class SpaceDetailActivity : BaseActivity<SpaceDetailVModel, SpaceDetailBinding>() {

    private var popu: EmptyPopupHolder? = null
    /**
     * Kept so showImages can remove the previous listener before adding a new one; otherwise every
     * reload would stack another listener on the same pager.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    override fun vmClass(): Class<SpaceDetailVModel> = SpaceDetailVModel::class.java

    override fun isRxbus() = true

    override fun translucent() = true

    override fun title(): String? = null

    /**
     * Participant list adapter, reused across reloads; showUsers clears it before setting new
     * data.
     */
    var adapter: SpaceAdapter = SpaceAdapter()

    /**
     * Created in init, so it is null before init runs; callers use safe calls.
     */
    var seatAdapter: SeateDetailsAdapter? = null;


    override fun binding(): SpaceDetailBinding = SpaceDetailBinding.inflate(layoutInflater)

    override fun __before() {
        super.__before()
        // Null when the intent has no extras or no "id" key; the value is later forwarded as "id"
        // to ChoseFishingPositionActivity and PersonListActivity.
        vm.activityId = intent?.extras?.getString("id")

    }

    @Subscribe(tags = [Tag("ORDER_SEAT")])
    fun getOrderSeat(content: String) {
        // The payload must contain at least one "/", since s[1] is read; e.g. "12/A3" gives seatId
        // "12" and seatName "A3", and segments after the second are ignored.
        val s = content.split("/");
        vm.seatId = s[0];
        vm.seatName = s[1];


    }


    @Subscribe(tags = [Tag("SEARCH_ORDER")])
    fun getRefreshOrder(content: String) {
        // The payload is ignored; the event only triggers a reload of the info and the
        // participants.
        vm.loadInfo()
        vm.loadListUsers()
    }

    /**
     * Adapters and decorations are attached before the loads start. The observers are registered
     * after the loads, which loses nothing, because LiveData hands its latest value to an observer
     * when it becomes active.
     */
    override fun init(bundle: Bundle?) {
        super.init(bundle)

        binding.postList.addItemDecoration(SpaceItemDecoration(6, ScreenUtils.dp2px(context(), 10f), ScreenUtils.dp2px(context(), 14f)))
        seatAdapter = SeateDetailsAdapter();
        binding.postList.adapter = seatAdapter;
        applyStatusBarPadding()
        vm.setSeatLayout(binding.ll)
        vm.loadInfo()
        vm.loadListUsers()
        vm.loadSeatInfo()
        vm.activity.observe(this) { info ->
            onActiveChanged(info)
        }
        binding.commentList.addItemDecoration(SpaceItemDecoration(6, ScreenUtils.dp2px(context(), 10f), ScreenUtils.dp2px(context(), 10f)))
        initWeb()

        vm.order.observe(this) { order ->
            onOrderChanged(order)
        }

        vm.listUsers.observe(this) { users ->
            onUsersLoaded(users)
        }

        vm.seats.observe(this) { seats ->
            onSeatsLoaded(seats)
        }
    }

    private fun onUsersLoaded(users: ArrayList<ListUser>?) {
        // Subscribed is true only for a non-null, non-empty list; an empty list gives false and
        // still reaches showUsers, which clears the old rows.
        vm.subscribed.setValue(users != null && !users.isNullOrEmpty())
        users?.let { showUsers(it) }
    }

    private fun onSeatsLoaded(seats: ArrayList<FishpondSeat>?) {
        // A null seat list leaves the previously shown seats in place.
        seats ?: return
        seatAdapter?.setNewData(seats)
    }

    private fun showImages(it: ArrayList<String>?) {
        it?.let { images ->
            val fs = mutableListOf<Fragment>()
            images.forEach { url ->
                val fragment = ImageFragment()
                fragment.arguments = BundleBuilder()
                        .putString("img", url)
                        .bundle
                fs.add(fragment)
            }
            val adapter = ImagePagerAdapter(supportFragmentManager, fs)
            binding.tabPager.adapter = adapter
            // Keeps every page alive; for an empty list the value 0 is below ViewPager's minimum,
            // so it falls back to its default of 1.
            binding.tabPager.offscreenPageLimit = fs.size
            pageListener?.let { binding.tabPager.removeOnPageChangeListener(it) }
            pageListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                override fun onPageSelected(p0: Int) {
                    // Pages are 0-based, the indicator 1-based: selecting the third page stores
                    // "3".
                    vm.page.setValue("${p0 + 1}")
                }

            }
            binding.tabPager.addOnPageChangeListener(pageListener!!)
        }
    }

    /**
     * is_baoming 0 means not signed up; any other value is used as the order id by the tvNuy click
     * handler. In the 0 branch, is_jieshu is read from the current LiveData value, not from the
     * argument.
     */
    private fun onActiveChanged(it: ActiveList) {
        when (it.is_baoming) {
            0 -> {
                if (vm.activity.getValue()?.is_jieshu == 1) {
                    binding.tvNuy.text = "已结束"
                    binding.tvNuy.setBackgroundResource(R.drawable.bg_gradle_red_off)
                } else {
                    if (it.is_check_num == "1") {
                        binding.tvNuy.text = "报名已满"
                        binding.tvNuy.setBackgroundResource(R.drawable.bg_gradle_red_off)
                    } else {
                        if (!TextUtils.isEmpty(it.front_money) && it.front_money.toDouble() > 0f) {
                            binding.tvNuy.text = "交定金报名"
                        }
                    }
                }
            }
            else -> {
                if (it?.order != null) {
                    // Order state 6 means the balance is due; any other state, or no order, shows
                    // the order instead.
                    if (it?.order?.state == 6) {
                        binding.tvNuy.text = "去付尾款"
                    } else {
                        binding.tvNuy.text = "查看订单"
                    }
                } else {
                    binding.tvNuy.text = "查看订单"
                }
            }
        }
        showImages(it.images)
        if (it.content != null) {
            // Loaded with a null base URL, so relative links in the formatted HTML have nothing to
            // resolve against.
            binding.webContent.loadDataWithBaseURL(null, HtmlFormatter.format(it.content), "text/html", "utf-8", null);
        }
    }

    /**
     * 判断是否选择的是图片
     */
    private fun isImageHit(v: View): Boolean {
        // The parameter v is not used; the result comes from the WebView's last hit test.
        val result = binding.webContent.hitTestResult
        val type = result.type
        // Returning true consumes the long press only over images; elsewhere the WebView's default
        // long-press handling still runs.
        return type == WebView.HitTestResult.IMAGE_TYPE
    }

    /**
     * 如果sdk>=19添加需要的高度
     */
    private fun applyStatusBarPadding() {
        // Because translucent() is true, content would sit under the status bar; this spacer view
        // is sized to the status bar height from API 19 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val height = ScreenUtils.getStatusBarHeight()
            val lp = binding.statusBar.layoutParams
            lp.height = height
            binding.statusBar.layoutParams = lp
            binding.statusBar.visibility = View.VISIBLE
        }
    }

    private fun showUsers(users: ArrayList<ListUser>) {
        //判断是否已经添加过数据
        if (adapter.data != null && adapter.data.size > 0) {
            adapter.clearData()
        }
        // At most six participants are shown; e.g. with 9 users, subList(0, 6) passes indices 0 to
        // 5 as a view backed by the original list.
        if (users.size > 6) {
            val subList = users.subList(0, 6)
            binding.commentList.adapter = adapter
            adapter?.setList(subList)
        } else {
            binding.commentList.adapter = adapter
            adapter?.setList(users)
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWeb() {
        // Sets up JavaScript, DOM storage and single-column layout for the event's HTML content.
        if (binding.webContent != null) {
            val ws: WebSettings = binding.webContent.getSettings()
            ws.javaScriptEnabled = true
            ws.blockNetworkImage = false
            ws.allowFileAccess = true
            ws.builtInZoomControls = false
            ws.setSupportZoom(false)
            ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            ws.defaultTextEncodingName = "utf-8"

            ws.domStorageEnabled = true
            ws.setSupportMultipleWindows(true)
            ws.loadWithOverviewMode = true
            ws.useWideViewPort = true
            ws.setAppCacheEnabled(true)
            val userAgentString = ws.userAgentString
            val brand = "${Build.BRAND}"
            val model = "${Build.MODEL}"
            val VERSION_CODES = Build.VERSION.SDK_INT
            val versionName = Build.VERSION.RELEASE //系统版本

            // Appends device data to the default agent, e.g.
            // "...;phone_brand/X;phone_model/Y;system_version_code/30;system_version_name/11".
            ws.userAgentString = userAgentString + ";" + "phone_brand/" + brand + ";phone_model/" + model + ";system_version_code/" + VERSION_CODES + ";system_version_name/" + versionName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 on, lets http resources load inside https pages.
                ws.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            ws.cacheMode = WebSettings.LOAD_DEFAULT
            binding.webContent.isLongClickable = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.webContent.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            // 长按图片时消费事件
            binding.webContent.setOnLongClickListener { v ->
                isImageHit(v)
            }

        }
    }

    /**
     * Expects a non-null order, because of the !! below. Copying k_id into is_baoming makes the
     * next tvNuy click open OrderDetailActivity; k_id must be numeric for toInt.
     */
    private fun onOrderChanged(order: Actorder?) {
        binding.tvNuy.text = "查看订单"
        val bean = vm.activity.getValue()
        bean?.let { it.is_baoming = (vm.order.getValue()?.k_id)?.toInt() }
        // An unpaid order goes to PayActivity first; the seat step then runs in onActivityResult
        // under request 10086.
        if (order!!.is_pay == 1) {
            ActivityJumper
                    .startActivityForResult(this, PayActivity::class.java, BundleBuilder().putString("order_id", vm.order.getValue()?.k_id).putString("price", vm.activity.getValue()?.price).putString("front_money", vm.activity.getValue()?.front_money).bundle, 10086)
        } else {
            // For seat_type 1, a seat not yet chosen (no ORDER_SEAT event) opens the seat picker
            // with type "1"; otherwise the stored seat name is shown in a popup.
            if (order?.seat_type == 1) {
                if (TextUtils.isEmpty(vm.seatId)) {
                    ActivityJumper.startActivityWithBundle(context(), ChoseFishingPositionActivity::class.java, BundleBuilder()
                            .putString("order_id", vm.order.getValue()?.k_id)
                            .putString("avtivename", vm.activity.getValue()?.name)
                            .putString("kaigan_time", vm.activity.getValue()?.kaigan_time)
                            .putString("type", "1")
                            .putString("id", vm.activityId)
                            .bundle)
                } else {
                    SuccessPopup.showSuccess(context(), vm.seatName, binding.ll)
                }

            }

            // Seat types 2 and 3 take the same path and ask the view model for the seat name.
            if (order?.seat_type == 2) {
                vm.loadSeatName()
            }

            if (order?.seat_type == 3) {
                vm.loadSeatName()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Covers the returns from PayActivity and OrderDetailActivity, both started with 10086;
        // the SignUpActivity result (10089) is not handled here. The seat step mirrors
        // onOrderChanged, but reads the order from LiveData.
        if (10086 == requestCode && resultCode == RESULT_OK && vm.order.getValue() != null) {
            if (vm.order.getValue()?.seat_type == 1) {
                if (TextUtils.isEmpty(vm.seatId)) {
                    ActivityJumper.startActivityWithBundle(context(), ChoseFishingPositionActivity::class.java, BundleBuilder()
                            .putString("order_id", vm.order.getValue()?.k_id)
                            .putString("avtivename", vm.activity.getValue()?.name)
                            .putString("kaigan_time", vm.activity.getValue()?.kaigan_time)
                            .putString("type", "1")
                            .putString("id", vm.activityId)
                            .bundle)
                } else {
                    SuccessPopup.showSuccess(context(), vm.seatName, binding.ll)
                }

            }

            if (vm.order.getValue()?.seat_type == 2) {
                vm.loadSeatName()
            }

            if (vm.order.getValue()?.seat_type == 3) {
                vm.loadSeatName()
            }
        }


    }


    override fun listeners() {
        super.listeners()

        binding.butSubscribe.onClick {
            vm.toggleSubscribe()
        }

        binding.tvFinishe.onClick {
            ActivityJumper.startActivityWithBundle(this, SiteDetailActivity::class.java, Bundle().apply {
                putString("id", vm.activity.getValue()?.fid)
            })
        }


        // The address text and the address icon both open the map anchored on imgAddress.
        binding.tvAddress.onClick {
            vm.openMap(binding.imgAddress)
        }

        binding.imgCallPhone.onClick {
            launch {
                // Dials only when the permission result is PermissionResult.PermissionGranted and the fishpond number is
                // present.
                if (PermissionManager.requestPermissions(this@SpaceDetailActivity, 1000, Manifest.permission.CALL_PHONE) is PermissionResult.PermissionGranted) {
                    val mobile = vm.activity.getValue()?.fishpond_tel
                    if (mobile != null) {
                        PhoneUtils.dial(context(), mobile)
                    }
                }
            }
        }
        binding.imgAddress.onClick {
            vm.openMap(binding.imgAddress)
        }

        binding.imgMore.onClick {
            // A click before the info has loaded is ignored; the activity is passed as Gson JSON.
            val bean = vm.activity.getValue() ?: return@onClick
            ActivityJumper.startActivityWithBundle(context(), PersonListActivity::class.java, BundleBuilder()
                    .putString("id", vm.activityId)
                    .putString("bean", Gson().toJson(bean))
                    .bundle)
        }

        binding.imgBack.onClick {
            finish()
        }

        binding.tvNuy.onClick {
            // An ended event only shows a toast, whatever its sign-up state.
            if (vm.activity.getValue()?.is_jieshu == 1) {
                toast("活动已结束")
            } else {
                // A null is_baoming also counts as not 0, so it opens OrderDetailActivity with the
                // id "null"; e.g. is_baoming 57 passes "57".
                if (vm.activity.getValue()?.is_baoming != 0) {
                    ActivityJumper.startActivityForResult(this, OrderDetailActivity::class.java, Bundle().apply {
                        putString("id", "${vm.activity.getValue()?.is_baoming}")
                    }, 10086)
                    return@onClick
                }
                // Not yet signed up: the current activity goes to SignUpActivity as JSON under
                // request 10089.
                ActivityJumper.startActivityForResult(this, SignUpActivity::class.java, BundleBuilder().putString("bean", Gson().toJson(vm.activity.getValue())).bundle, 10089)
            }
        }

    }

    /**
     * Returns the popu field as it is.
     */
    fun getPopu(): EmptyPopupHolder? {
        return popu;
    }


    fun setPopu(n: EmptyPopupHolder?) {
    }
}
