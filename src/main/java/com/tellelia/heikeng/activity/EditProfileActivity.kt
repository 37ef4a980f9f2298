/*
 * Lets the user edit a profile: avatar, province/city/district region and a map-chosen address.
 * Each row's click handler runs in a coroutine that requests runtime permissions where needed,
 * then opens a picker dialog or a selection screen that returns a result. onActivityResult turns
 * the returned data into view-model fields and LiveData values. An avatar image is uploaded
 * through ImageUploader, which reports back through onUploadSuccess. Saving hands the collected
 * state to vm.saveProfile.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.EditProfileBinding
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.CameraGalleryDialog
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.model.ProBean
import com.tellelia.heikeng.model.bean.ChoseMapAddress
import com.tellelia.heikeng.viewmodel.EditProfileViewModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import kotlinx.coroutines.launch
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick

/**
 * Implementing UploadSuccessCallback<String> lets the activity pass itself to ImageUploader as the
 * receiver of upload outcomes.
 */
class EditProfileActivity : BaseActivity<EditProfileViewModel, EditProfileBinding>(),
    UploadSuccessCallback<String> {
    override fun title(): String = "编辑资料"
    override fun binding(): EditProfileBinding = EditProfileBinding.inflate(layoutInflater)
    override fun vmClass(): Class<EditProfileViewModel> = EditProfileViewModel::class.java

    override fun listeners() {
        super.listeners()
        
        // 头像点击
        binding.imgAvatar.onClick {
            // requestPermissions suspends until the user answers, so it runs inside
            // lifecycleScope, which is cancelled when the activity is destroyed.
            lifecycleScope.launch {
                val permissions = arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                val request = PermissionManager.requestPermissions(
                    this@EditProfileActivity, 1000,
                    *permissions
                )
                // Only a full grant opens the picker; a denied or any other result does nothing
                // and shows no message.
                if (request is PermissionResult.PermissionGranted) {
                    CameraGalleryDialog.showPicker(view()!!.context(), 1)
                } 
            }
            
        }

        // 头像切换
        binding.llAvatar.onClick {
            // Same flow as the avatar image, so tapping the whole avatar row behaves like tapping
            // the picture.
            lifecycleScope.launch {
                val permissions = arrayOf(
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                val request = PermissionManager.requestPermissions(
                    this@EditProfileActivity, 1000,
                    *permissions
                )
                if (request is PermissionResult.PermissionGranted) {
                    CameraGalleryDialog.showPicker(view()!!.context(), 1)
                } 
            }
        }
        
        // 保存
        binding.butSave.onClick {
            // saveProfile works from the values that onActivityResult stored in vm, so this only
            // sends what was picked earlier in the session.
            vm.saveProfile()
        }

        // 城市选择
        binding.llCity.onClick {
            // Request code 10087 routes the returned province/city/district bean to its branch in
            // onActivityResult; the two int extras are passed to AreaSelectActivity.
            ActivityJumper.startActivityForResult(
                this@EditProfileActivity, AreaSelectActivity::class.java,
                BundleBuilder()
                    .putInt("chose", 1)
                    .putInt("choseType", 0)
                    .bundle, 10087
            )
        }

        // 地址选择
        binding.llAddress.onClick {
            lifecycleScope.launch {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                // The 1 here is the permission request code and is separate from the activity
                // request code 10086 used below.
                val request = PermissionManager.requestPermissions(
                    this@EditProfileActivity, 1,
                    *permissions
                )
                if (request is PermissionResult.PermissionGranted) {
                    // Request code 10086 ties the returned address to its branch in
                    // onActivityResult.
                    ActivityJumper.startActivityForResultSimple(
                        this@EditProfileActivity, ChoseAddressActivity::class.java,
                        10086
                    )
                } 
            }
        }

        //地址选择
        binding.imgAddress.onClick {
            // Same location-permission flow as the address row, for the address icon.
            lifecycleScope.launch {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
                val request = PermissionManager.requestPermissions(
                    this@EditProfileActivity, 1,
                    *permissions
                )
                if (request is PermissionResult.PermissionGranted) {
                    ActivityJumper.startActivityForResultSimple(
                        this@EditProfileActivity, ChoseAddressActivity::class.java,
                        10086
                    )
                } 
            }
        }

    }

    /**
     * Results are dispatched by request code, and any result that is not RESULT_OK is ignored
     * entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10088 -> {
                    val result: MutableList<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    val list = ArrayList<String>()
                    if (result != null) {
                        if (result[0].path.startsWith("content://")) {
                            val contentResolver = this@EditProfileActivity.contentResolver
                            val uri = Uri.parse(result[0].path)
                            list.add(ImageFileUtils.getRealPathFromUri(uri, contentResolver))
                        } else {
                            list.add(result[0].path)
                        }
                        // The single path is uploaded under the key "avatar", and this activity is
                        // given as the callback for the outcome.
                        val imageUploader = ImageUploader(this@EditProfileActivity, vm)
                        imageUploader.uploadUrls("avatar", list, this@EditProfileActivity)
                    }
                    // Returning here stops the 10088 case from reaching the handling that follows.
                    return
                }
            }

            when (requestCode) {
                10088 -> {
                    val multipleResult: List<LocalMedia> =
                        PictureSelector.obtainMultipleResult(data) ?: return
                    val list = ArrayList<String>()
                    if (multipleResult[0].path.startsWith("content://")) {
                        val contentResolver = this@EditProfileActivity.contentResolver
                        val uri = Uri.parse(multipleResult[0].path)
                        list.add(ImageFileUtils.getRealPathFromUri(uri, contentResolver))
                    } else {
                        list.add(multipleResult[0].path)
                    }
                    val imageUploader = ImageUploader(this@EditProfileActivity, vm)
                    imageUploader.uploadUrls("avatar", list, this@EditProfileActivity)

                }
            }

            // The "item" extra is JSON for a ChoseMapAddress, and only its address field is kept,
            // in vm.editAddress.
            if (10086 == requestCode && resultCode == Activity.RESULT_OK) {
                val extras = data!!.extras
                if (extras != null) {
                    extras.getString("item").run {
                        val fromJson = Gson().fromJson(this, ChoseMapAddress::class.java)
                        vm.editAddress = fromJson.address
                    }
                }
            }

            if (10087 == requestCode && resultCode == Activity.RESULT_OK) {
                val extras = data!!.extras
                if (extras != null) {
                    // The "bean" extra is JSON for a ProBean. All three codes and names are copied
                    // into vm, and regionData shows the names joined with no separator. For
                    // example, "广东省" + "深圳市" + "南山区" gives "广东省深圳市南山区".
                    extras.getString("bean").run {
                        val fromJson = Gson().fromJson(this, ProBean::class.java)
                        vm.proId = fromJson.province_code
                        vm.cityId = fromJson.city_code
                        vm.districtId = fromJson.area_code
                        vm.proName = fromJson.province_name
                        vm.cityName = fromJson.city_name
                        vm.districtName = fromJson.area_name
                        vm.regionData.value = "${vm.proName}${vm.cityName}${vm.districtName}"
                    }
                }
            }

        }
    }

    /**
     * The upload result is split on commas, and the second part becomes the avatar value. For
     * example, "x,y" sets avatarData to "y". A result with no comma has no index 1, so the string
     * must have at least two parts.
     */
    override fun onUploadSuccess(t: String) {
        val split = t.split(",".toRegex()).toTypedArray()
        vm.avatarData.value = split[1]
    }

    override fun onUploadError(errorMsg: String?) {
        TODO("Not yet implemented")
    }
}
