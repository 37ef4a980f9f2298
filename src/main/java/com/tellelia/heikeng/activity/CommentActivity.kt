/*
 * Backs a screen for writing a comment on an order. The "order_id" extra is stored as the view
 * model's targetId, a grid shows uploaded images followed by a trailing add tile, and the save
 * button calls the view model's submit. Images picked under request code 10088 come back through
 * onActivityResult. Their paths are resolved and sent to ImageUploader with this activity as the
 * callback. Each successful upload appends its URL to the view model's images list and inserts a
 * tile just before the add tile.
 */
package com.tellelia.heikeng.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.luck.picture.lib.PictureSelector
import com.tellelia.heikeng.adapter.CommentAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.CommentBinding
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.model.GoodsImgBean
import com.tellelia.heikeng.viewmodel.CommentViewModel
import com.torverio.base.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick

class CommentActivity : BaseActivity<CommentViewModel, CommentBinding>(),UploadSuccessCallback<String> {


    /**
     * Built in setupImageGrid. onUploadSuccess dereferences it with !!, so uploads must only
     * finish after init has built the grid.
     */
    private var recordAdapter:CommentAdapter?=null


    override fun binding(): CommentBinding {
        return CommentBinding.inflate(layoutInflater)
    }

    override fun isRxbus(): Boolean {
        return true
    }
    override fun vmClass(): Class<CommentViewModel> {
        return CommentViewModel::class.java
    }
    override fun title(): String ="发表评论"
    override fun __before() {
        super.__before()
        // The safe calls make targetId null when the intent, its extras or the "order_id" key is
        // missing.
        getVm().targetId =  intent?.extras?.getString("order_id")

    }
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // With a null list the grid starts with only the add tile.
        setupImageGrid(null)
    }

    override fun listeners() {
        super.listeners()
        binding.butSave.onClick {
            getVm().submit()
        }
    }

    private fun setupImageGrid(list: ArrayList<String>?) {

        val imageItems = mutableListOf<GoodsImgBean>()
        // Each given URL becomes an image tile with type and itemType 0. The add tile below uses
        // -1 for both, so the two kinds stay distinct.
        list?.forEach { url ->
            imageItems.add(GoodsImgBean(type = 0, url = url, itemType = 0, chose = false))
        }

        // 在末尾添加"添加图片"按钮
        imageItems.add(GoodsImgBean(type = -1, url = "", itemType = -1, chose = false))

        // Three dp are converted to pixels and used as the left and top gap in
        // CommentSpacingDecoration.
        val sizeSpace = ScreenUtils.dp2px(context(), 3f)

        val decoration = CommentSpacingDecoration(sizeSpace)
        // The adapter is given the view model as well as the list. The add tile must remain the
        // last item, because onUploadSuccess inserts at size - 1.
        recordAdapter = CommentAdapter(getVm(), imageItems)


        binding.commentList.apply {
            addItemDecoration(decoration)
            adapter = recordAdapter
        }
    }

    /**
     * The reply is split on commas and only the second field is used, as the image URL. A reply
     * with no comma makes name[1] throw.
     */
    override fun onUploadSuccess(params: String) {
        val name = params.split(",").toTypedArray()
        getVm().images.add(name[1])
        val bean = GoodsImgBean(type = 0, url = name[1], itemType = 0, chose = false)
        // Inserting at size - 1 keeps the add tile last. For example, with two images and the add
        // tile, size is 3, the new tile goes to index 2 and the add tile moves to 3.
        recordAdapter!!.addData(recordAdapter!!.data.size-1,bean)

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        @Suppress("DEPRECATION")
        when (resultCode) {
            Activity.RESULT_OK ->  // 结果回调
                when (requestCode) {
                    10088 -> {

                        // 获取PictureSelector选择结果
                        val selectList = PictureSelector.obtainMultipleResult(data)
                        // Collects one local path per picked item, so all picks go up in a single
                        // uploadUrls call.
                        val listPath = ArrayList<String>()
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

                            }
                            // Nothing is uploaded when PictureSelector returns null. Each success
                            // comes back through onUploadSuccess.
                            ImageUploader(this,getVm()).uploadUrls("order", listPath, this)
                        }
                    }
                    10088 ->  // 结果回调
                    {
                        val selectList = PictureSelector.obtainMultipleResult(data) ?: return
                        // 获取PictureSelector选择结果
                            val listPath = ArrayList<String>()
                        val filename = selectList[0].path
                        if (filename.startsWith("content://")) {
                            // 需要转换
                            val uri = Uri.parse(selectList[0].path)
                            val contentResolver = contentResolver
                            val realPath = ImageFileUtils.getRealPathFromUri(uri, contentResolver)
                            listPath.add(realPath)
                        } else {
                            listPath.add(selectList[0].path)
                        }
                            ImageUploader(this,getVm()).uploadUrls("order", listPath, this)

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
