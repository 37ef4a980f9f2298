/*
 * Drives a form for creating or editing a contest: pictures, name, fish count, a date range,
 * rich-text content shown in a WebView, and a list of rounds (MatchSeats) in a RecyclerView. init
 * reads the "k_id" and "again" extras. With no k_id the form starts empty; otherwise vm.fetchInfo
 * loads a contest whose observer fills pictures, content and rounds. Picked images are added to
 * vm.pictures and pictureAdapter at matching positions, then uploaded, and onUploadSuccess marks
 * them by position. The release and draft buttons run the same checks, copy typed round names into
 * the data, then save or submit with "1" or "0".
 */
package com.tellelia.heikeng.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tellelia.heikeng.R
import com.tellelia.heikeng.adapter.MatchAdapter
import com.tellelia.heikeng.adapter.PictureAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.MatchEventBinding
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.callback.StringPairCallback
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.HtmlFormatter
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.dialog.TimeRangePopup
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.model.FishpondSeat
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.model.bean.MatchSeats
import com.tellelia.heikeng.viewmodel.MatchEventVModel
import com.torverio.base.route.IContent
import com.torverio.base.router.Router
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick

/**
 * Passes itself to ImageUploader as the UploadSuccessCallback, so every upload result comes back
 * to onUploadSuccess as one comma-separated string.
 */
class MatchEventActivity : BaseActivity<MatchEventVModel, MatchEventBinding>(), UploadSuccessCallback<String> {

    /**
     * Built by setupPictures, which replaces it on every call; its item positions are the ones the
     * upload code uses to find a picture in vm.pictures.
     */
    private var pictureAdapter: PictureAdapter? = null

    /**
     * Holds the rounds; its data list is the list handed to saveContest or submitSeats, after the
     * name edits are written into it.
     */
    var adapter: MatchAdapter? = null

    var old: String = ""



    override fun vmClass(): Class<MatchEventVModel> = MatchEventVModel::class.java

    override fun binding(): MatchEventBinding =
        MatchEventBinding.inflate(layoutInflater)

    override fun isRxbus(): Boolean  = true

    override fun title(): String? = "发布竞赛活动"


    /**
     * The event carries the position of a picture to replace as a string; storing it in pickMode
     * makes onActivityResult overwrite that slot instead of appending. A non-numeric value makes
     * toInt throw.
     */
    @Subscribe(tags = [Tag("AGAIN_IMG")])
    fun getAgainImg(index: String) {
        vm.pickMode = index.toInt()
        vm.openPicker(2,1)
    }

    @Subscribe(tags = [Tag("DEL_IMG")])
    fun getDelIMG(index: String) {
        // The removal happens only while context() is non-null.
        if (context() != null) {
            vm.removePicture(index.toInt())
        }
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
        initWeb()
        // A missing or empty k_id means a new contest; the "again" extra is kept as contestType
        // and compared below only with "0" and "1".
        vm.kId = intent?.extras?.getString("k_id")
        vm.contestType = intent?.extras?.getString("again")
        vm.fetchFinishInfo()
        adapter = MatchAdapter(vm)
        binding.rvPlayers.adapter = adapter
        // A row that scrolls away writes its typed name back into its round first.
        binding.rvPlayers.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                // While a row is being removed, getChildAdapterPosition returns NO_POSITION (-1),
                // so getOrNull yields null and nothing is written.
                adapter!!.data.getOrNull(binding.rvPlayers.getChildAdapterPosition(view))?.name = view.findViewById<EditText>(R.id.et_goods_name).text.toString()
            }
        })
        // New contest: the draft button is shown and the picture list starts empty. Existing
        // contest: contestType "0" sets the right title-bar text and "1" shows the draft button.
        // fetchInfo then loads data that arrives through the contest observer below.
        if (TextUtils.isEmpty(vm.kId)) {
            binding.butDraft.visibility = View.VISIBLE
            setupPictures(null)
        } else {
            if (vm.contestType.equals("0")) {
                titleBar()?.tvRight?.text = "删除"
            }
            if (vm.contestType.equals("1")) binding.butDraft.visibility = View.VISIBLE
            vm.fetchInfo()
        }
        // Adds a round only for a new contest whose contestType is not "1". The label counts from
        // one, so with two rounds already present the next is "第3场". Each new round gets the
        // current fishSeats value.
        vm.fishSeats.observe(this) {
            if (TextUtils.isEmpty(vm.kId)) {
                if (vm.contestType.equals("1")) return@observe
                if (adapter?.data == null || adapter?.data!!.isEmpty()) {
                    val seats = MatchSeats("第1场", vm.fishSeats.getValue())
                    adapter?.addData(seats)
                } else {
                    val seats = MatchSeats("第${adapter?.data!!.size + 1}场", vm.fishSeats.getValue())
                    adapter?.addData(seats)
                }
            }
        }
        // Every contest emission runs setupPictures again with the server images, renders the
        // content, and replaces the rounds when the list is non-empty.
        vm.contest.observe(this){ contest ->
            setupPictures(contest.images)
            // The draft button is hidden only when contestType is "0" and the state is non-zero;
            // in every other case it is shown.
            if (vm.contestType.equals("0") && contest.state != 0) binding.butDraft.visibility = View.GONE else binding.butDraft.visibility = View.VISIBLE
            // State 0 switches the title to the draft variant.
            if (contest.state == 0) {
                titleBar()?.tvTitle?.text = "发布活动（草稿）"
            }
            if (contest.content != null) binding.webContent.loadDataWithBaseURL(null, HtmlFormatter.format(contest.content),"text/html", "utf-8", null)
            if (contest.list != null && contest.list.size > 0) {
                adapter?.setNewData(vm.contest.getValue()?.list!!)
            }
        }
        // Each emitted seat position opens a confirmation popup before that round is removed.
        vm.pickedSeat.observe(this) { position ->
            showDeleteConfirm(position)
        }
    }

    /**
     * 显示删除确认框
     */
    private fun showDeleteConfirm(position: Int?) {
        val llInfo = binding.ll
        TipsPopup.showText(this.context(),"确定删除么？", llInfo, object : StringCallback {
            override fun onValue(s: String?) {
                // Removal happens only in the confirm callback and uses the position captured when
                // the popup opened.
                adapter?.removeAt(position!!)
            }
        })
    }

    /**
     * 设置图片数据
     */
    private fun setupPictures(images: ArrayList<String>?) {
        // Runs once for a new contest and again on every contest emission, and each run adds
        // another decoration to rvComments.
        binding.rvComments.addItemDecoration(SpaceItemDecoration(4,ScreenUtils.dp2px(context(),15f),ScreenUtils.dp2px(context(),19f)))
        // Server images become PictureDatas with the URL in the second field and 1 in the third.
        // That is the value onUploadSuccess writes to upload after a finished upload. They are
        // appended, so later local picks take positions after them.
        images?.forEachIndexed { index, s ->
            val pictureDatas = PictureDatas("",s,1,index)
            vm.pictures.add(pictureDatas)
        }
        // A fresh adapter is attached and given vm.pictures, so adapter positions and vm.pictures
        // indexes begin aligned.
        pictureAdapter = PictureAdapter().apply {
            binding.rvComments.adapter = this
            setList(vm.pictures)
        }
    }

    override fun listeners() {
        super.listeners()
        binding.llChoseImg.onClick {
            // The picker result is handled in onActivityResult.
            vm.openPicker(1,9)
        }
        binding.llDataStart.onClick {
            // Stores both ends of the range, shows them joined by "～" in dateRange, and marks the
            // form as edited.
            TimeRangePopup.showTimePicker(context(), vm.startTime, vm.endTime, binding.llDataStart, object : StringPairCallback {
                override fun onStringPair(start: String, end: String) {
                    vm.isTextChanged = true
                    vm.startTime = start
                    vm.dateRange.setValue("$start～$end")
                    vm.endTime = end
                }
            })
        }
        binding.llContent.onClick {
            // The editor result replaces and re-renders the content only when its "content" item
            // is non-empty, so an empty result keeps the previous text.
            Router.getInstance().with(this).create(IContent::class.java).goContent(vm.content.getValue()).subscribe {
                if (it.isSuccess) {
                    val contents = it.getDataItem<String>("content")
                    if (!TextUtils.isEmpty(contents)) {
                        vm.isTextChanged = true
                        vm.content.setValue(contents)
                        binding.webContent.loadDataWithBaseURL(null, HtmlFormatter.format(vm.content.getValue()),"text/html", "utf-8", null)
                    }
                }
            }
        }
        binding.imgAdd.onClick {
            // A new round gets the next 1-based label, for example "第4场" when three exist, and the
            // current fishSeats value.
            if (adapter?.data != null && adapter?.data!!.isNotEmpty()) {
                val seats = MatchSeats("第${adapter?.data!!.size + 1}场", vm.fishSeats.getValue())
                adapter?.apply {
                    addData(seats)
                    toast("已添加一个")
                } ?: let {
                    toast("已添加一个")
                }
            } else {
                val seats = MatchSeats("第1场", vm.fishSeats.getValue())
                adapter?.addData(seats)
                toast("已添加一个")
            }

        }
        // Checks run in order (pictures, name, fish count, start time). The first one that fails
        // shows a toast and stops. Only then are round names synced and the data sent with "1".
        binding.butRelease.onClick {
            if (vm.pictures.size == 0) {
                toast("请上活动图片")
                return@onClick
            } else {
                if (TextUtils.isEmpty(vm.contestName)) {
                    toast("请输入活动名称")
                    return@onClick
                }
                if (TextUtils.isEmpty(vm.fishNum)) {
                    toast("请输入放鱼数量")
                    return@onClick
                }
                if (TextUtils.isEmpty(vm.startTime)) {
                    toast("请选择活动时间")
                    return@onClick
                }
                // This is a cast, not a copy, so the name writes below change the rows the adapter
                // holds.
                var seats: ArrayList<MatchSeats> = adapter?.data as ArrayList<MatchSeats>

                //把每个场次输入框里的名称写回列表数据
                val childCount: Int = binding.rvPlayers.childCount
                // Only attached rows have views here; rows that scrolled away already wrote their
                // names in the detach listener set up in init.
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val itemView = binding.rvPlayers.getChildAt(i)

                        //找到名单的输入框
                        val etName = itemView.findViewById<View>(R.id.et_goods_name) as EditText

                        //设置数据（按该行在列表中的位置；正在移除的行没有位置）
                        seats.getOrNull(binding.rvPlayers.getChildAdapterPosition(itemView))?.name = etName.text.toString()
                    }
                }

                // Without a k_id the contest is saved as new; otherwise the rounds are submitted
                // for the existing one.
                if (TextUtils.isEmpty(vm.kId)) {
                    vm.saveContest("1", seats)
                } else {
                    vm.submitSeats("1", seats)
                }
            }
        }
        // Same checks and name sync as release, but it sends "0" instead of "1".
        binding.butDraft.onClick {
            if (vm.pictures.size == 0) {
                toast("请上活动图片")
                return@onClick
            } else {
                if (TextUtils.isEmpty(vm.contestName)) {
                    toast("请输入活动名称")
                    return@onClick
                }
                if (TextUtils.isEmpty(vm.fishNum)) {
                    toast("请输入放鱼数量")
                    return@onClick
                }
                if (TextUtils.isEmpty(vm.startTime)) {
                    toast("请选择活动时间")
                    return@onClick
                }
                var seats: ArrayList<MatchSeats> = adapter?.data as ArrayList<MatchSeats>

                //把每个场次输入框里的名称写回列表数据
                val childCount: Int = binding.rvPlayers.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val itemView = binding.rvPlayers.getChildAt(i)

                        //找到名单的输入框
                        val etName = itemView.findViewById<View>(R.id.et_goods_name) as EditText

                        //设置数据（按该行在列表中的位置；正在移除的行没有位置）
                        seats.getOrNull(binding.rvPlayers.getChildAdapterPosition(itemView))?.name = etName.text.toString()
                    }
                }

                if (TextUtils.isEmpty(vm.kId)) {
                    vm.saveContest("0", seats)
                } else {
                    vm.submitSeats("0", seats)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored before any request code is checked.
        if (RESULT_OK != resultCode) return
        if (requestCode == 10088) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            val files = arrayListOf<String>()
            val indexs = arrayListOf<Int>()
            if (vm.tabIndex == 1) {
                if (selectList != null) {
                    var index = vm.pictures.size
                    selectList.forEach {
                        val imagePath = if (it.path.startsWith("content://")) {
                            ImageFileUtils.getRealPathFromUri(Uri.parse(it.path),contentResolver)
                        } else {
                            it.path
                        }
                        files.add(imagePath)
                        val pictureDatas = PictureDatas(imagePath,"",0,index)
                        vm.pictures.add(pictureDatas)
                        if (pictureAdapter?.data != null) {
                            indexs.add(pictureAdapter!!.data.size)
                            pictureAdapter?.addData(pictureAdapter!!.data.size,pictureDatas)
                        } else {
                            indexs.add(index)
                            pictureAdapter?.addData(index,pictureDatas)
                        }
                        index++
                    }
                    // files and indexs are parallel lists, so each upload result can name the
                    // position it belongs to.
                    ImageUploader(this,vm).uploadPositions("order", files, indexs, this)
                }
            } else  {
                // Replacement uses only the first selection. It overwrites the path at pickMode
                // and resets upload to 0 until onUploadSuccess reports the new upload.
                selectList?.let {
                    val index = vm.pickMode
                    val imagePath = if (it[0].path.startsWith("content://")) {
                        ImageFileUtils.getRealPathFromUri(Uri.parse(it[0].path),contentResolver)
                    } else {
                        it[0].path
                    }
                    files.add(imagePath)
                    indexs.add(index)
                    val pictureDatas = pictureAdapter?.getItem(index) as PictureDatas
                    pictureDatas.path = imagePath
                    pictureDatas.upload = 0

                    pictureAdapter?.notifyItemChanged(index)
                    ImageUploader(this,vm).uploadPositions("order", files, indexs, this)
                }
            }
        } else if (requestCode == 10088){
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data) ?: return
            val files = arrayListOf<String>()
            val indexs = arrayListOf<Int>()

            val imagePath = if (selectList[0].path.startsWith("content://")) {
                ImageFileUtils.getRealPathFromUri(Uri.parse(selectList[0].path),contentResolver)
            } else {
                selectList[0].path
            }

            if (vm.tabIndex == 1) {
                val index = vm.pictures.size
                files.add(imagePath)
                val pictureDatas = PictureDatas(imagePath,"",0, index)
                vm.pictures.add(pictureDatas)
                if (pictureAdapter?.data != null) {
                    indexs.add(pictureAdapter!!.data.size)
                    pictureAdapter?.addData(pictureAdapter!!.data.size,pictureDatas)
                } else {
                    indexs.add(index)
                    pictureAdapter?.addData(index,pictureDatas)
                }
                ImageUploader(this,vm).uploadPositions("order", files, indexs, this)
            } else  {
                val index = vm.pickMode
                files.add(imagePath)
                indexs.add(index)
                val pictureDatas = pictureAdapter?.getItem(index) as PictureDatas
                pictureDatas.path = imagePath
                pictureDatas.upload = 0

                pictureAdapter?.notifyItemChanged(index)

                ImageUploader(this,vm).uploadPositions("order", files, indexs, this)
            }
        } else if (requestCode == 10086) {

            // data is dereferenced with !!, so a null intent throws here. The "details" string
            // becomes the content and is re-rendered.
            val bundle = data!!.extras
            if (bundle != null) {
                vm.isTextChanged = true
                vm.content.setValue(bundle.getString("details"))
                if (vm.content != null) binding.webContent.loadDataWithBaseURL(null, HtmlFormatter.format(vm.content.getValue()),"text/html", "utf-8", null)
            }
        } else if (requestCode == 10087) {
            // The "list" JSON is decoded into FishpondSeat entries for the round at vm.position.
            // That row is then redrawn.
            val bundle = data!!.extras
            if (bundle != null) {
                vm.isTextChanged = true
                val seats = adapter?.getItem(vm.position!!) as MatchSeats?
                val list = bundle.getString("list")
                seats?.seats = Gson().fromJson(list, object : TypeToken<List<FishpondSeat>?>() {}.type)
                adapter?.notifyItemChanged(vm.position!!)
            }
        }
    }

    override fun onUploadError(error: String) {
        TODO("Not yet implemented")
    }

    override fun onUploadSuccess(t: String) {
        // The result is read as status, position and URL by split index. For example
        // "success,3,<url>" sets picture 3's url and marks upload 1.
        val split: Array<String> = t.split(",".toRegex()).toTypedArray()
        vm.isTextChanged = true
        val position = split[1].toInt()
        if (split[0] == "success") {
            val url = split[2]
            // On success, the update happens only when the position is within vm.pictures. Any
            // other status resets upload to 0 at that position, so the picture shows as not
            // uploaded.
            if (vm.pictures.size > position) {
                vm.pictures[position].url = url
                vm.pictures[position].upload = 1
                val pictureDatas = pictureAdapter?.getItem(position) as PictureDatas
                pictureDatas.url = url
                pictureDatas.upload = 1
                pictureAdapter?.notifyItemChanged(position)
            }
        } else {
            vm.pictures[position].upload = 0
            val pictureDatas = pictureAdapter?.getItem(position) as PictureDatas
            pictureDatas.upload = 0
            pictureAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Returns true only for a long press on an image, which consumes the event; other long presses
     * are not consumed.
     */
    private fun isImageLongClick(view: View) : Boolean {
        val result: WebView.HitTestResult = binding.webContent.hitTestResult
        return if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
            true
        } else false
    }

    //webview 的设置
    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWeb() {
        // Sets up the content WebView. JavaScript, DOM storage, file access and mixed content are
        // allowed, zoom is turned off, and the page is fit to the screen width.
        binding.webContent?.let {
            //声明WebSettings子类
            val webSettings: WebSettings = it.settings
            webSettings.javaScriptEnabled = true  //允许js交互
            webSettings.blockNetworkImage = false // 支持图片显示

            // 启用或禁用 WebView 对文件数据的访问。
            webSettings.allowFileAccess = true

            // 关闭webview中缩放按钮
            webSettings.builtInZoomControls = false
            webSettings.setSupportZoom(false)//设置是否支持变焦

            // 设置自适应布局
            webSettings.layoutAlgorithm =
                    WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            // 设置字符编码
            webSettings.defaultTextEncodingName = "utf-8"

            // 启用webView的DOM存储API的功能
            webSettings.domStorageEnabled = true

            // 允许在 WebView 中打开多个 window
            webSettings.setSupportMultipleWindows(true)

            //设置自适应屏幕，两者合用
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true // 设置是否要让网页按比例显示
            webSettings.setAppCacheEnabled(true)

            // WebView 需要提供增加咯User Agent 的信息
            var userAgent: String? = webSettings.userAgentString
            val brand = Build.BRAND
            val phoneModel = Build.MODEL
            val sdkVersion = Build.VERSION.SDK_INT
            // Appends device details to the default agent, giving a form like
            // "…;phone_brand/B;phone_model/M;system_version_code/30;system_version_name/11".
            userAgent += ";phone_brand/" + brand + ";phone_model/" + phoneModel + ";system_version_code/" + sdkVersion + ";system_version_name/" + Build.VERSION.RELEASE
            webSettings.userAgentString = userAgent
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT      //缓存模式

            it.setLongClickable(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // Long presses go through isImageLongClick, so only image hits are consumed.
            it.setOnLongClickListener(
                View.OnLongClickListener { view ->
                    return@OnLongClickListener isImageLongClick(
                        view
                    )
                }
            )
        }
    }
}
