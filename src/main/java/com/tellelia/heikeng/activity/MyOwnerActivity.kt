/*
 * Runs the screen for editing a pond's details. It loads user info, then reacts to `typeLive` and
 * `fishpondLive` by showing one of two image lists: an editable `PictureAdapter` grid or a
 * read-only `MyOwnerToAdapter` list. Images picked under request code 10088 are written into
 * `vm.pictures` and the adapter at the same position, and then passed to `ImageUploader`.
 * `onUploadSuccess` uses the returned index to update both lists, so the two must stay aligned.
 * RxBus events re-pick or delete an image by position. The address comes back from
 * `ChoseAddressActivity` as JSON and is copied into fields on `vm`.
 */
package com.tellelia.heikeng.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.adapter.MyOwnerToAdapter
import com.tellelia.heikeng.adapter.PictureAdapter
import com.tellelia.heikeng.binding.ActivityMyOwnerBinding
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.model.Fishpond
import com.tellelia.heikeng.model.GoodsImgBean
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.model.bean.ChoseMapAddress
import com.tellelia.heikeng.viewmodel.MyOwnerViewModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.ScreenUtils
import com.eazypermissions.coroutinespermission.PermissionManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.qmuiteam.qmui.kotlin.onClick
import com.eazypermissions.common.model.PermissionResult

class MyOwnerActivity : BaseActivity<MyOwnerViewModel, ActivityMyOwnerBinding>(), UploadSuccessCallback<String> {
    /**
     * Stays null until `showPictureList` builds it, so every `?.` call on it below does nothing
     * before then.
     */
    private var pictureAdapter: PictureAdapter? = null
    private fun showPictureList(pictures: ArrayList<String>?) {
        // `i` numbers the images in the order given. For example, three URLs become positions 0, 1
        // and 2, each added with 1 as its third argument.
        var i = 0
        pictures?.forEach {
            val datas = PictureDatas("", it, 1, i)
            vm.pictures.add(datas)
            i++
        }
        // Each call adds another decoration on top of any already attached to the same
        // `RecyclerView`.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                4,
                ScreenUtils.dp2px(context(), 15f),
                ScreenUtils.dp2px(context(), 19f)
            )
        )
        pictureAdapter = PictureAdapter()
        binding.recyclerView.adapter = pictureAdapter
        pictureAdapter?.setList(vm.pictures)
    }


    /**
     * Wraps each string in a `GoodsImgBean` and shows them through `MyOwnerToAdapter` with 3dp
     * spacing. `pictureAdapter` is left unset on this path.
     */
    private fun showGoodsImages(pictures: ArrayList<String>?) {
        val list = ArrayList<GoodsImgBean>()
        pictures?.forEach {
            list.add(GoodsImgBean(0, it, 0, false))
        }
        val spacingInPixels = ScreenUtils.dp2px(context(), 3f)

        // 创建你的自定义 ItemDecoration
        val itemDecoration = ItemSpacingDecoration(spacingInPixels)

        val myOwnerAdapter = MyOwnerToAdapter(vm, list)

        // 添加 ItemDecoration 到 RecyclerView
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = myOwnerAdapter
    }

    /**
     * A null type is ignored. Type 0 shows an empty editable grid at once. Any other type turns on
     * loading and requests the info, whose result arrives through `fishpondLive` in
     * `onFishpondLoaded`.
     */
    private fun onStatusChanged(it: Int?) {
        it ?: return
        if (it == 0) {
            showPictureList(null)
        } else {
            vm.loadingLive.setValue(true)
            vm.loadInfo()
        }
    }

    /**
     * Only type 3 gets the editable picture grid. Any other value, including null, gets the
     * read-only goods list.
     */
    private fun onFishpondLoaded(it: Fishpond) {
        if (vm.typeLive.value != 3) {
            showGoodsImages(it.images)
        } else {
            showPictureList(it.images)
        }
    }

    @Subscribe(tags = [Tag("AGAIN_IMG")])
    fun getAgainImg(index: String) {
        // index must parse as Int or toInt throws; vm.pictureIndex keeps the position to replace when
        // the picked image returns.
        vm.pictureIndex = index.toInt()
        vm.startPicker(2, 1)
    }


    @Subscribe(tags = [Tag("DEL_IMG")])
    fun getDelIMG(index: String) {
        // Skips the removal when there is no context.
        if (context() == null) {
            return
        }
        // `toInt` throws if the event string is not an integer.
        vm.removePicture(index.toInt())
    }

    /**
     * `LiveData` hands its latest value to an observer once the observer is active, so registering
     * the observers after `loadUserInfo` still delivers values set earlier.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.loadUserInfo()
        vm.typeLive.observe(this) { onStatusChanged(it) }
        vm.fishpondLive.observe(this) { onFishpondLoaded(it) }
    }

    override fun listeners() {
        super.listeners()
        binding.llChoseImg.onClick { vm.startPicker(1, 9) }
        binding.butSave.onClick { vm.save() }
        binding.llAddress.onClick {
            // The address chooser opens only when the permission result is PermissionResult.PermissionGranted; 10086
            // must match the branch in onActivityResult.
            lifecycleScope.launchWhenCreated {
                // Suspends until the user answers the permission prompt; only a full grant
                // continues.
                val result = PermissionManager.requestPermissions(
                    this@MyOwnerActivity,
                    1,
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE"
                )
                if (result is PermissionResult.PermissionGranted) {
                    ActivityJumper.startActivityForResultSimple(
                        this@MyOwnerActivity,
                        ChoseAddressActivity::class.java,
                        10086
                    )
                }
            }
        }

    }

    /**
     * Any result other than `RESULT_OK`, such as a cancel, is dropped before the request code is
     * checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // With `vm.mode` 1 the picked images are appended. Any other mode replaces the single
        // image at `vm.pictureIndex`.
        if (requestCode == 10088) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val list = ArrayList<String>()
            val typeList = ArrayList<Int>()
            if (vm.mode == 1) {
                if (selectList != null) {
                    // New images are numbered after the existing ones. For example, with 2
                    // pictures present, three picks get positions 2, 3 and 4.
                    var index = vm.pictures.size
                    for (media in selectList) {
                        var path = media.path
                        if (path.startsWith("content://")) {
                            val imageUri = Uri.parse(path)
                            path = ImageFileUtils.getRealPathFromUri(
                                imageUri,
                                contentResolver
                            )
                        }
                        list.add(path)
                        val datas = PictureDatas(path, "", 0, index)
                        vm.pictures.add(datas)
                        // `typeList` records the adapter position each image is inserted at.
                        // `onUploadSuccess` treats the returned index as a position in both
                        // `vm.pictures` and the adapter, so both lists must have the same length
                        // here.
                        if (pictureAdapter?.data != null) {
                            typeList.add(pictureAdapter?.data?.size!!)
                            pictureAdapter?.addData(pictureAdapter?.data?.size!!, datas)
                        } else {
                            typeList.add(index)
                            pictureAdapter?.addData(index, datas)
                        }
                        index++
                    }
                    // A single uploader handles the whole batch, with this activity as the
                    // callback.
                    ImageUploader(this@MyOwnerActivity, vm).uploadPositions(
                        "order", list,
                        typeList,
                        this
                    )
                }
            } else {
                // Only the first selected image is used for a replacement.
                selectList ?: return
                var index = vm.pictureIndex
                var path = selectList[0].path
                if (path.startsWith("content://")) {
                    val imageUri = Uri.parse(path)
                    path = ImageFileUtils.getRealPathFromUri(
                        imageUri,
                        contentResolver
                    )
                }
                list.add(path)
                typeList.add(index)
                // Needs pictureAdapter set and vm.pictureIndex a valid position, otherwise this cast
                // throws.
                var datas = pictureAdapter?.getItem(index) as PictureDatas
                datas.path = path
                // Resetting `upload` to 0 marks the replaced image as not uploaded until the
                // callback sets it again.
                datas.upload = 0
                pictureAdapter?.notifyItemChanged(index)
                ImageUploader(this@MyOwnerActivity, vm).uploadPositions(
                    "order", list,
                    typeList,
                    this
                )
            }
        } else if (requestCode == 10088) {
            val selectList = PictureSelector.obtainMultipleResult(data) ?: return
            val list = ArrayList<String>()
            val typeList = ArrayList<Int>()

            var path = selectList[0].path
            if (path.startsWith("content://")) {
                val imageUri = Uri.parse(path)
                path = ImageFileUtils.getRealPathFromUri(
                    imageUri,
                    contentResolver
                )
            }
            if (vm.mode == 1) {
                var index = vm.pictures.size
                list.add(path)
                val datas = PictureDatas(path, "", 0, index)
                vm.pictures.add(datas)
                if (pictureAdapter?.data != null) {
                    typeList.add(pictureAdapter?.data?.size!!)
                    pictureAdapter?.addData(pictureAdapter?.data?.size!!, datas)
                } else {
                    typeList.add(index)
                    pictureAdapter?.addData(index, datas)
                }
                ImageUploader(this@MyOwnerActivity, vm).uploadPositions(
                    "order", list,
                    typeList,
                    this
                )
            } else {
                var index = vm.pictureIndex
                list.add(path)
                typeList.add(index)
                var datas = pictureAdapter?.getItem(index) as PictureDatas
                datas.path = path
                datas.upload = 0
                pictureAdapter?.notifyItemChanged(index)
                ImageUploader(this@MyOwnerActivity, vm).uploadPositions(
                    "order", list,
                    typeList,
                    this
                )
            }
        } else if (10086 == requestCode) {
            // The `!!` throws if an OK result arrives with no `Intent`.
            val bundle = data!!.extras
            bundle?.let {
                val addressStr = bundle.getString("item")
                // The `"item"` extra holds JSON for `ChoseMapAddress`. Its coordinates, address
                // and region names are copied into `vm` for later use.
                val chosemapaddress =
                    Gson().fromJson(addressStr, ChoseMapAddress::class.java)
                vm.lat = chosemapaddress.latitude
                vm.lng = chosemapaddress.longitude
                vm.address = chosemapaddress.address
                vm.proName = chosemapaddress.provincename
                vm.cityName = chosemapaddress.cityname
                vm.disName = chosemapaddress.areaname
                vm.loadingLive.setValue(true)
            }
        }
    }

    override fun onUploadError(it: String?) {
        TODO("Not yet implemented")
    }

    override fun binding(): ActivityMyOwnerBinding {
        return ActivityMyOwnerBinding.inflate(
            layoutInflater
        )
    }

    override fun title(): String {
        return "我是塘主"
    }

    override fun vmClass(): Class<MyOwnerViewModel> {
        return MyOwnerViewModel::class.java
    }

    // result format: "status,index[,url]"
    override fun onUploadSuccess(it: String) {
        // Splits on every comma, so a URL that itself contains a comma would be cut at `split[2]`.
        val split = it.split(Regex(",")).toTypedArray()
        val status = split[0]
        // `split[1]` must exist and be an integer, or this throws.
        val index = split[1].toInt()
        if (status == "success") {
            val url = split[2]
            // `vm.pictures` and the adapter item are updated separately, then only that row is
            // redrawn.
            vm.pictures[index].url = url
            vm.pictures[index].upload = 1
            var datas = pictureAdapter?.getItem(index) as PictureDatas
            datas.url = url
            datas.upload = 1
            pictureAdapter?.notifyItemChanged(index)
        } else {
            // Any status other than `"success"` counts as a failure and resets the item to not
            // uploaded, keeping its position.
            vm.pictures[index].upload = 0
            var datas = pictureAdapter?.getItem(index) as PictureDatas
            datas.upload = 0
            pictureAdapter?.notifyItemChanged(index)
        }
    }

    override fun isRxbus(): Boolean {
        return true
    }
}
