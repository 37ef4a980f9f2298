/*
 * Shows the detail page for one site: its image pager, tags, impressions, a comment preview and a
 * banner of related activities. The site id arrives as the "id" extra and is stored on the view
 * model. init() asks the view model to load data and then observes its fishpond, tags and
 * activeList LiveData, and each bind method fills its part of the layout. listeners() wires the
 * buttons to view-model actions, popups and other screens.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import coil.load
import com.google.gson.Gson
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.ImagePagerAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.FishpondDetailBindingBase
import com.tellelia.heikeng.callback.TagListCallback
import com.tellelia.heikeng.dialog.SitePopup
import com.tellelia.heikeng.dialog.TagChoosePopup
import com.tellelia.heikeng.fragment.ImageFragment
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.Fishpond
import com.tellelia.heikeng.model.bean.TagesBean
import com.tellelia.heikeng.viewmodel.SiteDetailVModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.ScreenUtils
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch

/**
 * 开地详情
 */
class SiteDetailActivity: BaseActivity<SiteDetailVModel, FishpondDetailBindingBase>() {


    /**
     * A null or empty list hides the whole activity section instead of showing an empty banner.
     */
    private fun bindActiveList(data: List<ActiveList>?) {
        if (!data.isNullOrEmpty()) {
            setupBanner(data)
        } else {
            binding.llActive.visibility = View.GONE
        }
    }

    private fun setupBanner(bannerList: List<ActiveList>) {
        binding.banner.setAutoPlayAble(false)
        // Each page is inflated from R.layout.item_banner and filled by bindBannerItem with the
        // matching ActiveList entry.
        binding.banner.setAdapter(BGABanner.Adapter<LinearLayout, ActiveList> { banner, itemView, feedImageUrl, position ->
            bindBannerItem(banner, itemView, feedImageUrl, position)
        })
        binding.banner.setData(R.layout.item_banner, bannerList, null)
        binding.banner.setAutoPlayInterval(6000)
        // The click handler reads from bannerList by position, so it relies on the same list that
        // was passed to setData.
        binding.banner.setDelegate(BGABanner.Delegate<View, Any> { banner, _, model, position ->
            onBannerItemClick(bannerList, banner, model, position)
        })
    }

    private fun bindBannerItem(
        banner: BGABanner,
        itemView: LinearLayout,
        model: ActiveList?,
        position: Int
    ) {
        // Only the first image of the entry is shown, and it is loaded only when the list is
        // non-empty.
        val sdvContent = itemView.findViewById<ImageView>(R.id.sdv_item_fresco_content)
        if (model!!.images!!.size > 0) {
            sdvContent.load(model.images!![0])
        }
        val title = itemView.findViewById<TextView>(R.id.tv_name)
        val tvPrice = itemView.findViewById<TextView>(R.id.tv_price)
        title.text = model.name

        // The part before the first "." decides where the 60px size span ends. For "12.50",
        // priceText is "￥12.50" (length 6) and the end is min(4, 6) = 4, so "12." is enlarged. For
        // "12", the end is min(4, 3) = 3, so only "12" is enlarged. Index 1 skips the currency
        // sign.
        val priceParts = model.price.split(".")
        val priceText = "￥" + model.price
        val spanString = SpannableString(priceText)
        // 价格没有小数点时，结束位置不能超过字符串长度
        spanString.setSpan(
            AbsoluteSizeSpan(60),
            1,
            minOf(priceParts[0].length + 2, priceText.length),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvPrice.text = spanString
    }

    private fun onBannerItemClick(
        bannerList: List<ActiveList>,
        banner: BGABanner,
        model: Any?,
        position: Int
    ) {
        // Opens the space detail screen for the tapped entry, passing its k_id as the "id" extra.
        val cb = bannerList[position]
        ActivityJumper.startActivityWithBundle(
            context(), SpaceDetailActivity::class.java,
            Bundle().apply {
                putString("id", cb.k_id)
            }
        )
    }

    private fun setupImagePager(data: ArrayList<String>?) {
        data?.let {
            // One ImageFragment is created for each URL, and the URL is passed as the "img"
            // argument.
            val fragmentList = kotlin.collections.ArrayList<Fragment>()
            data.forEach { str ->
                val fishImage = ImageFragment().apply {
                    this.arguments = BundleBuilder()
                        .putString("img", str)
                        .bundle
                }
                fragmentList.add(fishImage)
            }
            binding.viewPager.adapter = ImagePagerAdapter(supportFragmentManager, fragmentList)
            // Keeping as many offscreen pages as there are images means every image fragment stays
            // alive while the user swipes.
            binding.viewPager.offscreenPageLimit = fragmentList.size
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Stores the 1-based page number as a string, so the first page reports "1".
                    vm.imagePosition.setValue("${position + 1}")
                }
            })
        }

    }

    private fun adjustStatusBarHeight() {
        // translucent() returns true, so this view is sized to the status bar height to keep
        // content out from under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sizes the placeholder view to the status bar height and makes it visible, because
            // the layout draws under the translucent bar.
            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            var params = binding.viewStatusBar.layoutParams
            params.height = statusBarHeight
            binding.viewStatusBar.layoutParams = params
            binding.viewStatusBar.visibility = View.VISIBLE
        }
    }

    private fun bindFishpond(data: Fishpond) {
        // Images go to the pager, tags go to tagView, and yinxiang goes to impressionView. The
        // comment block is made visible only when pinglun is present.
        setupImagePager(data.images)
        data.tags?.let {
            binding.tagView.setFinishWords(it)
        }
        binding.impressionView.setShakyWords(data.yinxiang)
        data.pinglun?.let {
            binding.llComment.visibility = View.VISIBLE
            var spanCaches = SparseArray<Int>()
            // 解析起始位置以及结束位置被包含在数组中
            binding.tvComment?.bindContent(it.content, 0, spanCaches)
            var listUrl = it.images
        }

    }

    private fun bindTags(tags: List<TagesBean>?) {
        tags?.let {
            // This writes to the same impressionView as bindFishpond, so whichever LiveData emits
            // last sets its words.
            binding.impressionView.setShakyWords(it)
        }
    }

    override fun __before() {
        super.__before()
        // The id stored here is later passed to EvaluateActivity as "k_id".
        vm.pid = intent?.extras?.getString("id")
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        adjustStatusBarHeight()
        vm.loadEvaluate()
        // Each observer runs again on every new value, so the bind methods rebuild their views
        // each time.
        vm.fishpond.observe(this) { bindFishpond(it) }
        vm.tags.observe(this) {
            bindTags(it)
        }
        vm.activeList.observe(this) { bindActiveList(it) }
    }

    override fun listeners() {
        super.listeners()
        binding.butSubscribe.onClick {
            vm.toSubscribe()
        }
        binding.imgCallPhone.onClick {
            // Asks for CALL_PHONE with request code 1000 inside a coroutine. vm.callTel() runs
            // only when the permission is granted, and any other result does nothing.
            launch {
                val per = PermissionManager.requestPermissions(
                    this@SiteDetailActivity,
                    1000,
                    *arrayOf(Manifest.permission.CALL_PHONE)
                )
                if (per is PermissionResult.PermissionGranted) {

                    vm.callTel()
                }
            }
        }
        binding.tvAddress.onClick {
            // The address text and its icon both open the map anchored to imgAddress.
            vm.openMap(binding.imgAddress)
        }
        binding.imgAddress.onClick {
            vm.openMap(binding.imgAddress)
        }
        binding.imgBack.onClick {
            finish();
        }
        binding.llLookDetailed.onClick {
            // Passes the fishpond's current value, which is null if it has not loaded yet.
            SitePopup.show(context(), vm.fishpond.value, binding.llLookDetailed)
        }
        binding.tvAddImpression.onClick {
            TagChoosePopup.show(
                context(),
                vm.evaluates.value,
                binding.tvAddImpression,
                object : TagListCallback {
                    override fun onTagsLoaded(list: ArrayList<TagesBean>) {
                        // The chosen tags are serialized to a JSON string with Gson before being
                        // handed to the view model.
                        vm.addPec(Gson().toJson(list))
                    }
                })
        }
        binding.butLookEvaluate.onClick {
            ActivityJumper.startActivityWithBundle(
                this@SiteDetailActivity,
                EvaluateActivity::class.java,
                Bundle().apply {
                    putString("k_id", vm.pid)
                }
            )
        }
    }

    override fun binding(): FishpondDetailBindingBase {
        return FishpondDetailBindingBase.inflate(layoutInflater)
    }

    override fun title(): String? = null

    /**
     * Returning true is what makes adjustStatusBarHeight necessary.
     */
    override fun translucent(): Boolean = true

    override fun vmClass(): Class<SiteDetailVModel> = SiteDetailVModel::class.java
}
