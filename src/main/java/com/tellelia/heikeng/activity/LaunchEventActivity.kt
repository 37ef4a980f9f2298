/*
 * Drives a screen for creating or editing an activity: it reads an id and a mode from the launch
 * intent, then loads either blank defaults or existing details through vm and renders them into a
 * picture grid, a tag view and a WebView showing formatted HTML. Picked images are added to
 * vm.pictures and the adapter with upload flag 0 and passed to ImageUploader. onUploadSuccess sets
 * the flag to 1 and stores the URL when the reply reports success, and release refuses while any
 * flag is still 0. Other editors (the content router, the time popup and the seat screen) write
 * back into vm fields and set vm.edited, which onKeyDown checks before leaving. The release and
 * draft buttons run the same field checks, then save a new activity or submit an existing one.
 */
package com.tellelia.heikeng.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.luck.picture.lib.PictureSelector
import com.tellelia.heikeng.adapter.PictureAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.LaunchEventBinding
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.dialog.HtmlFormatter
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.dialog.TimeRangePopup
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.dialog.WelfarePopup
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.viewmodel.LaunchEventVModel
import com.torverio.base.router.Router
import com.torverio.base.route.IContent
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 发布活动
 */
class LaunchEventActivity : BaseActivity<LaunchEventVModel, LaunchEventBinding>(),
    UploadSuccessCallback<String> {

    override fun binding() = LaunchEventBinding.inflate(layoutInflater)
    override fun title() = "发布活动"
    override fun isRxbus() = true
    override fun vmClass() = LaunchEventVModel::class.java

    /**
     * Welfare tag words collected on this screen; this same list instance is assigned to
     * vm.imageList whenever it grows, and this file only ever appends to it.
     */
    var list = arrayListOf<String>()

    /**
     * 判断长按位置是否为图片
     *
     * @param v 当前view
     */
    private fun isImageHitTest(v: View): Boolean {
        // The answer comes from the WebView's own hit-test result; v is not consulted.
        val hitTestResult = binding.webContent.hitTestResult

        // True only for a plain image hit; an image wrapped in a link reports a different hit type
        // and yields false.
        return hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE
    }

    private fun addWelfareWords(list1: ArrayList<String>) {
        // Tags from a loaded activity join the shared list, which is republished and then handed
        // to the tag view so it redraws with every word.
        list.addAll(list1)
        vm.imageList.value = list
        binding.welfareWordsView.setWelfareWordsDel(vm.imageList.value)
    }

    private fun initWeb() {
        // Configures the content WebView for local HTML: JavaScript and DOM storage are on, zoom
        // is off, the layout is single-column and fitted to the screen, and mixed content is
        // allowed.
        if (binding.webContent != null) {
            val webSetting = binding.webContent.settings
            webSetting.javaScriptEnabled = true
            webSetting.blockNetworkImage = false
            webSetting.allowFileAccess = true //设置可以访问文件
            webSetting.builtInZoomControls = false //设置是否显示缩放按钮，仅当 setSupportZoom(true) 时有效
            webSetting.setSupportZoom(false) //设置是否支持缩放
            webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webSetting.defaultTextEncodingName = "utf-8" //设置编码格式
            webSetting.domStorageEnabled = true //开启DOM storage API 功能
            webSetting.setSupportMultipleWindows(true) //多窗口
            webSetting.loadWithOverviewMode = true
            webSetting.useWideViewPort = true //自适应屏幕
            webSetting.setAppCacheEnabled(true)

            // The stock user agent gets device fields appended, e.g.
            // "<default>;phone_brand/<brand>;phone_model/<model>;system_version_code/30;system_version_name/11"
            // on an API 30 device.
            var userAgentString = webSetting.userAgentString
            userAgentString = userAgentString + ";" +
                    "phone_brand" + "/" + ("${Build.BRAND}") +
                    ";" +
                    "phone_model" + "/" + ("${Build.MODEL}") +
                    ";" +
                    "system_version_code" + "/" + (Build.VERSION.SDK_INT) +
                    ";" +
                    "system_version_name" + "/" + (Build.VERSION.RELEASE)

            webSetting.run {
                webSetting.userAgentString = userAgentString
                if (Build.VERSION.SDK_INT >= 21) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            //长按图片触发
            binding.webContent.isLongClickable = true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.webContent.settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // A long press is consumed (true) only when it lands on an image; any other long press
            // falls through to the WebView's default handling.
            binding.webContent.setOnLongClickListener { view ->
                isImageHitTest(view)
            }
        }
    }

    /**
     * Runs on each vm.activeInfo emission and fills the pictures and tags. The draft button is
     * hidden only when mode is "0" and the loaded state is not 0, e.g. mode "0" with state 1 hides
     * it, while mode "1" or state 0 shows it.
     */
    private fun renderActiveList(list: ActiveList) {
        setupPictures(list.images)
        if (list.tags != null) {
            addWelfareWords(list.tags!!)
        }
        if (vm.mode.equals("0") && list.state != 0) {
            binding.butDraft.visibility = View.GONE
        } else {
            binding.butDraft.visibility = View.VISIBLE
        }
        // A state of 0 retitles the screen with the draft suffix.
        if (list.state == 0) {
            titleBar()?.tvTitle?.text = "发布活动（草稿）"
        }
        // The body HTML passes through HtmlFormatter and is loaded with a null base URL, so
        // relative resources have no origin to resolve against.
        if (list.content != null) binding.webContent.loadDataWithBaseURL(
            null, HtmlFormatter.format(list.content), "text/html", "utf-8", null
        )
    }

    /**
     * Adds grid spacing, appends existing server images to vm.pictures and binds a fresh
     * PictureAdapter to that list; passing null adds nothing, which leaves an empty grid for a new
     * activity.
     */
    private fun setupPictures(images: ArrayList<String>?) {
        binding.rvPictures.addItemDecoration(
            SpaceItemDecoration(
                4,
                ScreenUtils.dp2px(context(), 15f), ScreenUtils.dp2px(context(), 19f)
            )
        )
        // Server images get an empty local path, their URL, flag 1 and numbers counting from 0:
        // images ["a","b"] become PictureDatas("", "a", 1, 0) and PictureDatas("", "b", 1, 1).
        var index = 0
        images?.forEach {
            vm.pictures.add(PictureDatas("", it, 1, index++))
        }
        // A new adapter replaces any earlier one; onActivityResult and onUploadSuccess update this
        // adapter by position.
        pictureAdapter = PictureAdapter()
        binding.rvPictures.setAdapter(pictureAdapter)
        pictureAdapter?.setList(vm.pictures)

    }

    /**
     * Stays null until setupPictures runs; every use goes through ?. so calls made before then do
     * nothing.
     */
    private var pictureAdapter: PictureAdapter? = null


    /**
     * The bus event carries a grid position as a string. It is stored in vm.pageNumber, which
     * onActivityResult later reads as the slot to replace, and the picker is then opened with the
     * arguments 2 and 1. A non-numeric payload makes toInt throw.
     */
    @Subscribe(tags = [Tag("AGAIN_IMG")])
    fun getAgainImg(index: String) {
        vm.pageNumber = index.toInt()
        vm.startPage(2, 1)
    }

    /**
     * The removal runs only when context() is non-null; the position arrives as a string and must
     * parse as an Int.
     */
    @Subscribe(tags = [Tag("DEL_IMG")])
    fun getDelIMG(index: String) {
        context()?.run {
            vm.removePicture(index.toInt())
        }
    }

    /**
     * Reads the "k_id" and "again" extras. With no id the activity is new, so defaults load and an
     * empty grid is set up. With an id, mode "0" adds a delete action to the title bar and mode
     * "1" shows the draft button, then seat and activity details load.
     */
    override fun init(bundle: Bundle?) {
        super.init(bundle)
        initWeb()
        vm.activityId = intent?.extras?.getString("k_id")
        vm.mode = intent?.extras?.getString("again")
        if (TextUtils.isEmpty(vm.activityId)) {
            binding.butDraft.visibility = View.VISIBLE
            vm.loadFinishInfo()
            setupPictures(null)
        } else {
            if (vm.mode.equals("0")) {
                titleBar()?.tvRight?.text = "删除"
            }
            if (vm.mode.equals("1")) {
                binding.butDraft.visibility = View.VISIBLE
            }
            vm.loadSeatInfo()
            vm.loadActiveInfo()
        }
        vm.activeInfo.observe(this) { renderActiveList(it) }
        // For an existing activity, vm.saveEnabled becomes true 2000 ms after init through a
        // one-value flow; until then it keeps whatever value vm gave it.
        if (!TextUtils.isEmpty(vm.activityId)) {
            launch {
                flow {
                    delay(2000L)
                    emit("")
                }.collect {
                    vm.saveEnabled = true
                }
            }

        }
    }

    override fun listeners() {
        super.listeners()
        binding.llDraft.onClick {
            // Flips vm.openFlag; the !! requires the flag to already hold a value.
            vm.openFlag.value = !vm.openFlag.value!!
        }
        binding.llChoseImg.onClick {
            vm.startPage(1, 9)
        }
        binding.llChosePay.onClick {
            vm.togglePay()
        }

        titleBar()?.tvRight?.onClick {
            // Deletion needs confirmation: deleteActivity runs only from the popup's confirm
            // callback.
            TipsPopup.showText(context(), "确定删除该活动么？", binding.ll) {
                vm.deleteActivity()
            }
        }

        binding.llAdd.onClick {
            WelfarePopup.showWelfare(this, binding.llAdd) {
                // Each word from the popup joins the shared list, which is republished to
                // vm.imageList and redrawn; it!! expects the popup to pass a non-null word.
                list.add(it!!)
                vm.imageList.value = list
                Log.e("-shy", "name=: ${vm.imageList.value!!.size}")
                binding.welfareWordsView.setWelfareWordsDel(vm.imageList.value)
            }
        }
        binding.llDataStart.onClick {
            // The picker opens at the current range. On confirm both ends are stored, the form is
            // marked edited, and vm.openTime shows the range as "A～B" for begin A and end B.
            TimeRangePopup.showTimePicker(context(), vm.startTime, vm.endTime, binding.llDataStart)
            { timeBegin, timeEnd ->
                vm.edited = true
                vm.startTime = timeBegin
                vm.openTime.value = "$timeBegin～$timeEnd"
                vm.endTime = timeEnd
            }
        }
        binding.llContent.onClick {
            // Opens the content editor through the Router with the current HTML. A successful
            // result with a non-empty "content" item replaces vm.content, marks the form edited
            // and reloads the WebView; an empty or failed result leaves everything untouched.
            Router.getInstance().with(this).create(IContent::class.java)
                .goContent(vm.content.value).subscribe {
                    if (it.isSuccess) {
                        val s = it.getDataItem<String>("content")
                        if (!TextUtils.isEmpty(s)) {
                            vm.edited = true
                            vm.content.value = s
                            binding.webContent.loadDataWithBaseURL(
                                null,
                                HtmlFormatter.format(vm.content.value),
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                }
        }

        binding.llFinishPosition.onClick {
            // Opens the seat screen with request code 10087, sending the activity id, the fishpond
            // id, the seat type and the current seat list as JSON under "list"; onActivityResult
            // reads "type" and "list" back.
            ActivityJumper.startActivityForResult(
                this, FinishPositionActivity::class.java,
                BundleBuilder()
                    .putString("k_id", vm.activityId)
                    .putString("fid", vm.fishpondId)
                    .putString("seatType", vm.seatType)
                    .putString("list", Gson().toJson(vm.seatList.value))
                    .bundle, 10087
            )
        }
        binding.butRelease.onClick {
            // Release checks run in a fixed order and stop at the first failure with a toast:
            // pictures present, none still uploading, then name, fish count, return price, start
            // time, ticket price and seat type.
            if (vm.pictures.size == 0) {
                toast("请上活动图片")
                return@onClick
            }
            // Flag 0 is what new picks and failed uploads carry; only onUploadSuccess sets it to
            // 1.
            for (item in vm.pictures) {
                if (item.upload == 0) {
                    toast("有正在上传的图片！！")
                    return@onClick
                }
            }

            if (TextUtils.isEmpty(vm.activityName)) {
                toast("请输入活动名称")
                return@onClick
            }

            if (TextUtils.isEmpty(vm.fishNum)) {
                toast("请输入放鱼数量")
                return@onClick
            }
            if (TextUtils.isEmpty(vm.fishPrice)) {
                toast("请输入回鱼价格")
                return@onClick
            }

            if (TextUtils.isEmpty(vm.startTime)) {
                toast("请选择活动时间")
                return@onClick
            }
            if (TextUtils.isEmpty(vm.price)) {
                toast("请输入鱼票价格")
                return@onClick
            }
            if (TextUtils.isEmpty(vm.seatType)) {
                toast("请设置钓位分配")
                return@onClick
            }

            // A new activity (no id) is saved with "1" and an existing one goes through submitSeat
            // with "1"; the draft button passes "0" to the same calls.
            if (TextUtils.isEmpty(vm.activityId)) {
                vm.saveActivity("1")
            } else {
                vm.submitSeat("1")
            }
        }

        binding.butDraft.onClick {
            // Same checks as release but without the upload scan, so a draft can be saved while
            // images are still uploading.
            if (vm.pictures.size == 0) {
                toast("请上活动图片")
                return@onClick
            }
            if (TextUtils.isEmpty(vm.activityName)) {
                toast("请输入活动名称")
                return@onClick
            }

            if (TextUtils.isEmpty(vm.fishNum)) {
                toast("请输入放鱼数量")
                return@onClick
            }
            if (TextUtils.isEmpty(vm.fishPrice)) {
                toast("请输入回鱼价格")
                return@onClick
            }

            if (TextUtils.isEmpty(vm.startTime)) {
                toast("请选择活动时间")
                return@onClick
            }
            if (TextUtils.isEmpty(vm.price)) {
                toast("请输入鱼票价格")
                return@onClick
            }
            if (TextUtils.isEmpty(vm.seatType)) {
                toast("请设置钓位分配")
                return@onClick
            }

            if (TextUtils.isEmpty(vm.activityId)) {
                vm.saveActivity("0")
            } else {
                vm.submitSeat("0")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored before the request code is examined.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 10088) {
            // 图片选择结果回调
            val selectList =
                PictureSelector.obtainMultipleResult(data)
            var path: String

            val pathList = arrayListOf<String>()
            val index = arrayListOf<Int>()
            if (vm.tabIndex == 1) {
                // pindex starts after the existing pictures and becomes each new item's own
                // number.
                var pindex = vm.pictures.size
                selectList?.run {
                    forEach {
                        path = if (it.path.startsWith("content://")){
                            ImageFileUtils.getRealPathFromUri(
                                Uri.parse(it.path),
                                contentResolver
                            )
                        }else{
                            it.path
                        }
                        pathList.add(path)
                        val pictureDatas = PictureDatas(path, "", 0, pindex)
                        vm.pictures.add(pictureDatas)
                        // When the adapter has data, its current size picks the row, so the index
                        // handed to the uploader matches the adapter row that onUploadSuccess will
                        // update.
                        if (pictureAdapter?.data != null) {
                            index.add(pictureAdapter?.data!!.size)
                            pictureAdapter?.addData(pictureAdapter?.data!!.size, pictureDatas)
                        } else {
                            index.add(pindex)
                            pictureAdapter?.addData(pindex, pictureDatas)
                        }
                        pindex++
                    }
                    // One uploader call covers the whole batch; each finished upload reports back
                    // through onUploadSuccess with its position.
                    ImageUploader(
                        this@LaunchEventActivity, vm
                    ).uploadPositions("order", pathList, index, this@LaunchEventActivity)
                }
            } else {
                // Replacement branch: only the first selected image is used, at the slot
                // getAgainImg stored. Its path is swapped and its flag reset to 0, so release
                // waits for the new upload.
                val lastIndex = vm.pageNumber
                selectList?.run {
                    index.add(lastIndex)
                    path =if (selectList[0].path.startsWith("content://")){
                        ImageFileUtils.getRealPathFromUri(
                            Uri.parse(selectList[0].path),
                            contentResolver
                        )
                    }else{
                        selectList[0].path
                    }
                    pathList.add(path)
                    val pictureDatas = pictureAdapter?.getItem(lastIndex) as PictureDatas
                    pictureDatas.path = path
                    pictureDatas.upload = 0
                    pictureAdapter?.notifyItemChanged(lastIndex)
                    ImageUploader(
                        this@LaunchEventActivity, vm
                    ).uploadPositions("order", pathList, index, this@LaunchEventActivity)
                }
            }
        } else if (requestCode == 10088) {
            val selectList =
                PictureSelector.obtainMultipleResult(data) ?: return
            val pathList = arrayListOf<String>();
            val index = arrayListOf<Int>();
            val path :String  = if (selectList[0].path.startsWith("content://")){
                ImageFileUtils.getRealPathFromUri(
                    Uri.parse(selectList[0].path),
                    contentResolver
                )
            }else{
                selectList[0].path
            }
            if (vm.tabIndex == 1) {
                val mPageStart = vm.pictures.size
                pathList.add(path)
                val pictureDatas =
                    PictureDatas(path, "", 0, mPageStart)
                vm.pictures.add(pictureDatas)
                if (pictureAdapter?.data != null) {
                    index.add(pictureAdapter?.data!!.size)
                    pictureAdapter?.addData(pictureAdapter?.data!!.size, pictureDatas)
                } else {
                    index.add(mPageStart)
                    pictureAdapter?.addData(mPageStart, pictureDatas)
                }
                ImageUploader(
                    this@LaunchEventActivity, vm
                ).uploadPositions("order", pathList, index, this@LaunchEventActivity)
            } else {
                val lastIndex = vm.pageNumber
                pathList.add(path)
                index.add(lastIndex)
                val pictureDatas = pictureAdapter?.getItem(lastIndex) as PictureDatas
                pictureDatas.path = path
                pictureDatas.upload = 0
                pictureAdapter?.notifyItemChanged(lastIndex)
                ImageUploader(
                    this@LaunchEventActivity, vm
                ).uploadPositions("order", pathList, index, this@LaunchEventActivity)
            }
        } else if (requestCode == 10086) {
            // HTML returned under "details" replaces vm.content and reloads the WebView; data!!
            // requires the returning screen to send an intent.
            val bundle = data!!.extras
            if (bundle != null) {
                vm.edited = true
                vm.content.value = bundle.getString("details")
                if (vm.content != null) binding.webContent.loadDataWithBaseURL(
                    null,
                    HtmlFormatter.format(vm.content.value),
                    "text/html",
                    "utf-8",
                    null
                )
            }

        } else if (requestCode == 10087) {
            // Seat screen result: "type" 1, 2 or 3 maps to the labels for free choice, user draw
            // and on-site draw, and any other value keeps the previous label. The JSON under
            // "list" is parsed back into FishpondSeat objects and its size is stored as a string,
            // e.g. 12 seats give seatNum "12".
            val bundle = data!!.extras
            if (bundle != null) {
                vm.edited = true
                vm.seatType = bundle.getString("type")
                if (vm.seatType.equals("1")) {
                    vm.seatTypeMessage.value = "自由选位"
                } else if (vm.seatType.equals("2")) {
                    vm.seatTypeMessage.value = "用户抽取"
                } else if (vm.seatType.equals("3")) {
                    vm.seatTypeMessage.value = "现场抽取"
                }
                val list = bundle.getString("list")
                val gson = Gson()
                vm.seatList.value = gson.fromJson(list, object :
                    TypeToken<List<FishpondSeat>>() {}.type)
                vm.seatNum =
                    vm.seatList.value!!.size.toString()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed in both paths. With unsaved edits, a confirmation popup decides
        // whether to finish; otherwise the screen closes at once. vm.edited is set by the time,
        // content, seat and upload callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (vm.edited) {
                TipsPopup.showText(context(), "您有信息未保存，确定返回么？", binding.ll) {
                    finish()
                }
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onUploadError(message: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Reads the uploader's reply as comma-separated fields. "success,2,u" stores URL u on position
     * 2 in both vm.pictures and the adapter item and sets its flag to 1. Any other first field,
     * e.g. "fail,2", resets position 2 to flag 0, so release stays blocked.
     */
    override fun onUploadSuccess(t: String) {
        val str = t.split(",".toRegex()).toTypedArray()
        vm.edited = true
        str.run {
            val id = this[0]
            val index = this[1].toInt()
            var resultCode = id == "success"
            if (resultCode) {
                val url = this[2]
                // On success, a position beyond vm.pictures, e.g. one left over after a removal,
                // is ignored.
                if (vm.pictures.size > index) {
                    vm.pictures[index].url = url
                    vm.pictures[index].upload = 1
                    val pictureDatas = pictureAdapter?.getItem(index) as PictureDatas
                    pictureDatas.url = url
                    pictureDatas.upload = 1
                    pictureAdapter?.notifyItemChanged(index)
                }
            } else {
                vm.pictures[index].upload = 0
                val pictureDatas = pictureAdapter?.getItem(index) as PictureDatas
                pictureDatas.upload = 0
                pictureAdapter?.notifyItemChanged(index)
            }
        }
    }
}
