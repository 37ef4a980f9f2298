/*
 * Runs the screen for editing the user's profile, linking its views to PersonalInfoVModel and
 * reacting to picker, upload and bus events. On start it passes the "type" extra and the cached
 * user to the view model. Tapping the avatar asks for camera and storage permissions before
 * CameraGalleryDialog opens. A picked image comes back through onActivityResult, is shown at once
 * in the avatar view and handed to ImageUploader, whose success callback gives the view model the
 * new avatar URL. RxBus subscriptions reload the user info or pass a received code to bindWx.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import coil.load
import com.luck.picture.lib.PictureSelector
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.PersonalInfoBinding
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.CameraGalleryDialog
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.viewmodel.PersonalInfoVModel
import com.eazypermissions.coroutinespermission.PermissionManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch
import java.io.File
import com.eazypermissions.common.model.PermissionResult

class PersonalInfoActivity : BaseActivity<PersonalInfoVModel, PersonalInfoBinding>(),
    UploadSuccessCallback<String> {

    override fun title(): String = "编辑资料"

    override fun isRxbus(): Boolean = true

    override fun binding(): PersonalInfoBinding = PersonalInfoBinding.inflate(layoutInflater)

    override fun vmClass(): Class<PersonalInfoVModel> = PersonalInfoVModel::class.java

    /**
     * The view model gets the "type" extra first, which is null when the intent has no such extra,
     * then the avatar container, and only then loads the cached user.
     */
    override fun init(bundle: Bundle?) {
        super.init(bundle)
        vm.setRequiredRealName(intent?.extras?.getString("type"))
        vm.setContainer(binding.llAvatar)
        vm.loadCachedUser()
    }

    override fun listeners() {
        super.listeners()
        binding.imgUserAvater.onClick {
            lifecycleScope.launch {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // Request code 1000 covers camera and storage. The picker opens only when the
                // result is PermissionGranted. Any other result does nothing.
                when (PermissionManager.requestPermissions(this@PersonalInfoActivity, 1000, *permissions)) {
                    is PermissionResult.PermissionGranted -> view()!!.run {
                        CameraGalleryDialog.showPicker(context(), 1)
                    }
                    else -> {}
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, so none of the request-code branches below ever
        // see them.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (requestCode == 10088) { // 图片选择结果回调
            val selectList =
                    PictureSelector.obtainMultipleResult(data)
            val paths: MutableList<String> = arrayListOf()
            selectList?.let {
                if (selectList[0].path.startsWith("content://")) {
                    paths.add(
                        ImageFileUtils.getRealPathFromUri(
                            Uri.parse(selectList[0].path),
                            contentResolver
                        )
                    )
                } else {
                    paths.add(selectList[0].path)
                }
                // The avatar shows the local file straight away, before the upload under the
                // "avatar" key finishes, and this activity receives the upload callbacks.
                binding.imgUserAvater.load(File(paths[0]))
                ImageUploader(this,vm).uploadUrls("avatar", ArrayList(paths), this)
             }
        }else if (requestCode == 10088) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val paths: MutableList<String> = arrayListOf()
            if (selectList == null) {
                return
            } else {
                if (selectList[0].path.startsWith("content://")) {
                    paths.add(
                        ImageFileUtils.getRealPathFromUri(
                            Uri.parse(selectList[0].path),
                            contentResolver
                        )
                    )
                } else {
                    paths.add(selectList[0].path)
                }
                binding.imgUserAvater.load(File(paths[0]))
                ImageUploader(this,vm).uploadUrls("avatar", ArrayList(paths), this)
            }

        }else if (requestCode== 10086 && data != null){
            val phone = data.extras?.getString("phone")
            vm.getMobileData().postValue(phone)
        }
    }

    override fun onUploadSuccess(t: String) {
        // The upload result is split on commas and its second part becomes the avatar URL, so
        // "x,y" sets "y"; a result with no comma throws an index error.
        t.split(",".toRegex()).toTypedArray().let {
            vm.setAvatarUrl(it[1])
        }

    }

    override fun onUploadError(s: String?) {
        TODO("Not yet implemented")
    }


    /**
     * Each "REFRESH_USER" event reloads the user info from the view model, and the event's string
     * payload is not used.
     */
    @Subscribe(tags = [Tag("REFRESH_USER")])
    fun setRefreshUser(type: String) {
        vm.getUserInfo()
    }

    /**
     * The code carried by an "ADD_SEND_CODE" event goes straight to the view model's bindWx.
     */
    @Subscribe(tags = [Tag("ADD_SEND_CODE")])
    fun setLoginCode(code: String) {
        vm.bindWx(code)
    }
}
