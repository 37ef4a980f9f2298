/*
 * Builds a post from images or a video plus a chosen place. Picked images, from request 10088 or
 * from a "DYNAMIC_TYPE" bus event with videotype "1", each get a placeholder tile inserted before
 * the trailing add tile and an empty entry appended to the view model's items. The paths and slot
 * positions are then handed to ImageUploader. onUploadSuccess reads the slot back from the reply
 * and fills both the items entry and the tile at that position, so items indices must match
 * adapter positions. Any other videotype stores a video URL, shows a cover frame and lets imgPlay
 * play it. The address row asks for permissions, opens ChosePlaceActivity under request 10086, and
 * pushes the returned coordinates and address to the view model.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.tellelia.heikeng.adapter.DynamicAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityDynamicBinding
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.dialog.VideoFrameExtractor
import com.tellelia.heikeng.model.GoodsImgBean
import com.tellelia.heikeng.model.bean.ChoseMapAddress
import com.tellelia.heikeng.viewmodel.ItemListViewModel
import com.torverio.base.model.VideoUrl
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.ScreenUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.qmuiteam.qmui.kotlin.onClick
import com.eazypermissions.coroutinespermission.PermissionManager
import com.eazypermissions.common.model.PermissionResult

class DynamicActivity : BaseActivity<ItemListViewModel, ActivityDynamicBinding>(),UploadSuccessCallback<String> {


    /**
     * Created in initAdapter. Later uses dereference it with !!.
     */
    private var recordAdapter:DynamicAdapter?=null


    override fun binding(): ActivityDynamicBinding {
        return ActivityDynamicBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }
    override fun vmClass(): Class<ItemListViewModel> {
        return ItemListViewModel::class.java
    }
    override fun title(): String =""

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initAdapter()
    }

    override fun listeners() {
        super.listeners()


        binding.imgPlay.onClick {
            // isPlaying stops a second tap from restarting playback. The cover and play button are
            // hidden while playing and shown again on completion.
            if(!isPlaying){
                isPlaying=true
                binding.imgVideoCover.visibility = View.GONE
                binding.imgPlay.visibility = View.INVISIBLE
                //设置视频 URL
                binding.videoView.setVideoURI(Uri.parse(getVm().videoUrl))
                //开始播放视频
                binding.videoView.start()
                //播放完成回调
                binding.videoView.setOnCompletionListener {
                    binding.imgVideoCover.visibility = View.VISIBLE
                    binding.imgPlay.visibility = View.VISIBLE
                    isPlaying=false
                }
                //视频准备监听
                binding.videoView.setOnPreparedListener { mp: MediaPlayer? ->
                    binding.videoView.background = null
                }

            }

        }
        // Sets countLive to 1, the same value an image event sets. The value 2 is set only when a
        // video URL arrives.
        binding.imgVideoDelete.onClick {
           getVm().countLive.setValue(1)

        }
        binding.llAddress.onClick {
            // The block runs once the lifecycle has reached CREATED, and the suspending permission
            // request resumes it with the result.
            lifecycleScope.launchWhenCreated {
                // Asks for location, storage and phone-state permissions. Only the PermissionGranted result
                // opens the place picker. Any other result does nothing.
                when (PermissionManager.requestPermissions(
                    this@DynamicActivity, 1,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )) {
                    is PermissionResult.PermissionGranted -> {
                        // Opens the place picker with empty city and address extras. Its answer
                        // returns as request 10086 in onActivityResult.
                        ActivityJumper.startActivityForResult(
                            this@DynamicActivity,
                            ChosePlaceActivity::class.java,
                            BundleBuilder.newInstance().putString("city", "")
                                .putString("address", "").bundle, 10086
                        )
                    }


                   // 这里可以根据需要处理权限请求失败后的操作
                    else ->{

                    }

                }

            }

        }

    }

    private fun initAdapter() {
        // The list starts with only the add tile, marked by type and itemType -1. Image slots are
        // inserted in front of it.
        val imageItems = mutableListOf<GoodsImgBean>()
        // 在末尾添加"添加图片"按钮
        imageItems.add(GoodsImgBean(type = -1, url = "", itemType = -1, chose = false))

        val sizeSpace = ScreenUtils.dp2px(context(), 3f)
        val decoration = DynamicSpacingDecoration(sizeSpace)
        recordAdapter = DynamicAdapter(getVm(), imageItems)


        binding.imageList.apply {
            addItemDecoration(decoration)
            adapter = recordAdapter
        }

    }
    /**
     * The reply is read as "position,url". For "2,u", items[2] and the tile at position 2 both get
     * url u, the tile's chose flag is cleared and only row 2 is redrawn.
     */
    override fun onUploadSuccess(params: String) {
        val name = params.split(",").toTypedArray()
        getVm().items[name[0].toInt()]=name[1]
        val bean =recordAdapter!!.getItem(name[0].toInt()) as GoodsImgBean
        bean.url=name[1]
        bean.chose=false
        recordAdapter!!.notifyItemChanged(name[0].toInt())

    }
   /**
    * Receives VideoUrl posts on the "DYNAMIC_TYPE" bus tag. isRxbus returning true allows the
    * subscription.
    */
   @Subscribe(tags = [Tag("DYNAMIC_TYPE")])
    fun setDynamicType(bean: VideoUrl) {
       Log.e("-zz-", "bean1=: "+bean.videotype )
       Log.e("-zz-", "bean2=: "+bean.url )
        // Only videotype "1" is treated as an image. Every other value takes the video branch.
        if(bean.videotype=="1") {
            getVm().countLive.setValue(1)
            val listPath = ArrayList<String>()
            val indexList = ArrayList<Int>()
            if (bean.url.startsWith("content://")) {
                // 需要转换
                val uri = Uri.parse(bean.url)
                val contentResolver = contentResolver
                val realPath = ImageFileUtils.getRealPathFromUri(uri, contentResolver)
                listPath.add(realPath)
            } else {
                listPath.add(bean.url)
            }
            // The slot index is read before the insert, so it is the position the placeholder
            // takes. With only the add tile present it is 0.
            indexList.add(recordAdapter!!.data.size - 1)
            val imageItems = GoodsImgBean(type = 0, url = "", itemType = 0, chose = true)
            recordAdapter!!.addData(recordAdapter!!.data.size - 1, imageItems)
            getVm().items.add("")
            // Uploads this single image into the slot just created. The result comes back through
            // onUploadSuccess.
            ImageUploader(this, getVm()).uploadPositionsByKey("order", listPath, indexList, this)
        }else{
            getVm().countLive.setValue(2)
            // videoUrl is what imgPlay later plays.
            getVm().videoUrl=bean.url
            showVideoThumbnail(bean.url)
        }

    }
    private fun showVideoThumbnail(videoUrl: String) {
        // Whatever frame VideoFrameExtractor returns for this URL is set as the cover that imgPlay
        // hides during playback.
        val  thumbnail = VideoFrameExtractor.extractFrame(videoUrl,1)
        binding.imgVideoCover.setImageBitmap(thumbnail)
    }
    /**
     * Set when imgPlay starts playback and cleared only by the completion listener.
     */
    var isPlaying=false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        @Suppress("DEPRECATION")
        when (resultCode) {
            // Only RESULT_OK is acted on. Cancelled and other results fall into empty branches.
            Activity.RESULT_OK -> // 结果回调
                when (requestCode) {
                    10088 -> {

                        // 获取PictureSelector选择结果
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        val listPath = ArrayList<String>()
                        val indexList = ArrayList<Int>()
                        if (selectList != null) {
                            for ( key in selectList) {
                                val filename = key.path
                                if (filename.startsWith("content://")) {
                                    // 需要转换
                                    val uri = Uri.parse(key.path)
                                    val contentResolver = contentResolver
                                    val realPath = ImageFileUtils.getRealPathFromUri(uri, contentResolver)
                                    listPath.add(realPath)
                                } else {
                                    listPath.add(key.path)
                                }
                                // Each pick records its slot before inserting. Starting from just
                                // the add tile, two picks give slots 0 and 1 and leave the add
                                // tile at 2.
                                indexList.add(recordAdapter!!.data.size-1)
                                val imageItems = GoodsImgBean(type = 0, url = "", itemType = 0, chose = true)
                                recordAdapter!!.addData(recordAdapter!!.data.size-1,imageItems)
                                // Keeps items the same length as the image slots, so the index
                                // that onUploadSuccess writes exists.
                                getVm().items.add("")

                            }

                            // listPath and indexList are parallel, so entry i uploads into slot
                            // indexList[i].
                            ImageUploader(this,getVm()).uploadPositionsByKey("order", listPath, indexList,this)
                        }
                    }
                    10088 ->  // 结果回调
                    {
                        val selectList = PictureSelector.obtainMultipleResult(data) ?: return
                        // 获取PictureSelector选择结果
                        val listPath = ArrayList<String>()
                        var filename = selectList[0].path
                        val indexList = ArrayList<Int>()
                        if (filename.startsWith("content://")) {
                            // 需要转换
                            val uri = Uri.parse(selectList[0].path)
                            val contentResolver = contentResolver
                            val realPath = ImageFileUtils.getRealPathFromUri(uri, contentResolver)
                            listPath.add(realPath)
                        } else {
                            listPath.add(selectList[0].path)
                        }
                        indexList.add(recordAdapter!!.data.size-1)
                        val imageItems = GoodsImgBean(type = 0, url = "", itemType = 0, chose = true)
                        recordAdapter!!.addData(recordAdapter!!.data.size-1,imageItems)
                        getVm().items.add("")
                        ImageUploader(this,getVm()).uploadPositionsByKey("order",listPath,indexList, this)

                    }
                    // data is dereferenced with !!, so a RESULT_OK reply with a null Intent would
                    // throw. A reply without extras is ignored.
                    10086 -> if (data!!.extras != null) {
                        val bundle = data.extras
                        // The picker returns the place as a JSON string under "item", which Gson
                        // maps onto ChoseMapAddress.
                        val choseMapAddress = Gson().fromJson(
                            bundle!!.getString("item"),
                            ChoseMapAddress::class.java
                        )

                        // The address text goes to resultLive.
                        getVm().setLatitude(choseMapAddress.latitude)
                        getVm().setLongitude(choseMapAddress.longitude)
                        getVm().resultLive.setValue(choseMapAddress.address)

                    }
                }
            Activity.RESULT_CANCELED -> {}
            else -> {}
        }
    }

    override fun onUploadError(params: String) {
        TODO("Not yet implemented")
    }
}
