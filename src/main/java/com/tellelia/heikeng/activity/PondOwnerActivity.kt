/*
 * Runs the owner's pond-management screen: it loads the pond, shows its pictures in a grid and its
 * tag words in a label view, and lets the owner pick a map address, add or replace photos, add or
 * remove tags, delete the pond or release it. Picked images go into vm.pictures and pictureAdapter
 * at matching indexes and are uploaded through ImageUploader. Each upload reports back through
 * onUploadSuccess, which uses the index to update the matching entry. RxBus events carry item
 * indexes as strings for deleting or re-picking a picture and for removing a tag.
 */
package com.tellelia.heikeng.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tellelia.heikeng.adapter.PictureAdapter
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityPondOwnerBinding
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.dialog.SpaceItemDecoration
import com.tellelia.heikeng.dialog.TipsPopup
import com.tellelia.heikeng.dialog.WelfarePopup
import com.tellelia.heikeng.model.PictureDatas
import com.tellelia.heikeng.model.bean.ChoseMapAddress
import com.tellelia.heikeng.viewmodel.PondOwnerVModel
import com.torverio.base.util.ActivityJumper
import com.torverio.base.util.BundleBuilder
import com.torverio.base.util.ScreenUtils
import com.eazypermissions.common.model.PermissionResult
import com.eazypermissions.coroutinespermission.PermissionManager
import com.qmuiteam.qmui.kotlin.onClick
import kotlinx.coroutines.launch
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

/**
 * Implements UploadSuccessCallback with plain strings, so every upload result is decoded by
 * onUploadSuccess from a comma-separated text.
 */
class PondOwnerActivity : BaseActivity<PondOwnerVModel, ActivityPondOwnerBinding>(),
    UploadSuccessCallback<String> {


    /**
     * Null until the first fishpond emission reaches initImages. Picks made before then still land
     * in vm.pictures, but the null-safe adapter calls add nothing to the grid.
     */
    private var pictureAdapter: PictureAdapter? = null

    override fun binding(): ActivityPondOwnerBinding {
        return ActivityPondOwnerBinding.inflate(layoutInflater)
    }

    /**
     * Asks for the pond data first and then observes it. Every emission rebuilds the picture grid
     * and appends the emitted tags to list.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        vm.getInfo()

        vm.fishpond.observe(this) {
            initImages(it.images)
            // Tags are merged only when the list is present and non-empty, so an empty tag array
            // leaves the label view untouched.
            if (it.tags != null && it.tags!!.size > 0) {
                addTags(it.tags)
            }
        }
    }

    override fun listeners() {
        super.listeners()

        binding.llAddress.onClick {
            lifecycleScope.launchWhenCreated {
                val result = PermissionManager.requestPermissions(
                    this@PondOwnerActivity, 1,
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE"
                )
                // Any result other than full grant is ignored silently. Request code 10086 is the
                // one the address branch of onActivityResult checks.
                if (result is PermissionResult.PermissionGranted) {
                    ActivityJumper.startActivityForResultSimple(
                        this@PondOwnerActivity,
                        ChoseAddressActivity::class.java,
                        10086
                    )
                }
            }
        }
        binding.llChoseImg.onClick {
            lifecycleScope.launch {
                val result = PermissionManager.requestPermissions(
                    this@PondOwnerActivity, 1000,
                    "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                if (result is PermissionResult.PermissionGranted) {
                    // Arguments here are (1, 9), while getAgainImg uses (2, 1) for a single
                    // replacement. onActivityResult tells the two cases apart through vm.page.
                    vm.openImagePicker(1,9)
                }
            }
        }
        titleBar()?.tvRight?.onClick {
            TipsPopup.showText(context(), "确定删除该鱼塘么？", binding.ll,
                object : StringCallback {
                    // The string the popup hands back is not used; confirming the popup is enough
                    // to trigger deletion.
                    override fun onValue(name: String?) {
                        vm.deletePond()
                    }
                }
            )
        }

        binding.llFinishManage.onClick {
            // The next screen receives the current pond id under the key "k_id". It is null if
            // pondId holds no value yet.
            ActivityJumper.startActivityWithBundle(
                this@PondOwnerActivity,
                AddPositionActivity::class.java,
                BundleBuilder().putString("k_id", vm.pondId.value).bundle
            )
        }
        binding.llAdd.onClick {
            WelfarePopup.showWelfare(
                this@PondOwnerActivity, binding.llAdd,
                object : StringCallback {
                    override fun onValue(name: String?) {
                        // Adds the entered word to the shared tag list, republishes the list
                        // through vm.images and redraws the label view from it. name!! throws if
                        // the popup passes null.
                        list.add(name!!)
                        vm.images.value = list
                        Log.e("-dev", "name=: " + vm.images.getValue()!!.size)
                        binding.labelView.setWelfareWordsDel(vm.images.getValue())
                    }
                })
        }
        binding.butRelease.onClick {
            vm.release()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result returns here for every request code, so none of the
        // branches below runs without RESULT_OK.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 10088) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            val imgList: ArrayList<String> = arrayListOf()
            val position: ArrayList<Int> = arrayListOf()
            // Page 1 appends every selected image as a new picture. Any other page replaces the
            // single picture at vm.position.
            if (vm.page == 1) {
                selectList?.let {
                    // New items are numbered from the current count. Example: with 2 pictures and
                    // 3 selected, they get indexes 2, 3 and 4, and upload results later come back
                    // carrying these indexes.
                    var size = vm.pictures.size
                    for (media in it) {
                        // Content URIs are turned into a file path before upload; plain paths are
                        // used as they are.
                        val path = if (media.path.startsWith("content://")) {
                            ImageFileUtils.getRealPathFromUri(Uri.parse(media.path),contentResolver)
                        } else {
                            media.path
                        }

                        imgList.add(path)
                        val picture = PictureDatas(path,"",0,size)
                        vm.pictures.add(picture)
                        // The grid position comes from the adapter's own item count when it has
                        // data and from the running size otherwise. This keeps the index sent to
                        // the uploader equal to the adapter row.
                        if (pictureAdapter?.data != null) {
                            position.add(pictureAdapter!!.data.size)
                            pictureAdapter?.addData(pictureAdapter!!.data.size, picture)
                        } else {
                            position.add(size)
                            pictureAdapter?.addData(size, picture)
                        }
                        size++
                    }
                    // All picked paths go to the uploader as one batch, each paired with its row
                    // index. Each result arrives through onUploadSuccess.
                    val uploader = ImageUploader(this,vm)
                    uploader.uploadPositions("order",  imgList, position,this)
                }

            } else {
                selectList?.let {
                    val p = vm.position
                    val path = if (it[0].path.startsWith("content://")) {
                        ImageFileUtils.getRealPathFromUri(Uri.parse(it[0].path),contentResolver)
                    } else {
                        it[0].path
                    }
                    imgList.add(path)
                    position.add(p)
                    // Assumes the adapter holds a PictureDatas at vm.position; the cast throws if
                    // the adapter is null or the item has another type.
                    val picture = pictureAdapter?.getItem(p) as PictureDatas
                    picture.path = path
                    // The upload flag is reset to 0 so the row shows as not uploaded until
                    // onUploadSuccess reports back for this index.
                    picture.upload = 0
                    pictureAdapter?.notifyItemChanged(p)
                    val uploader = ImageUploader(this,vm)
                    uploader.uploadPositions("order", imgList, position,this)

                }
            }
        } else if (requestCode == 10088) {
            val selectList: List<LocalMedia> =
                PictureSelector.obtainMultipleResult(data) ?: return
            val imgList: ArrayList<String> = arrayListOf()
            val position: ArrayList<Int> = arrayListOf()
            val path = if (selectList[0].path.startsWith("content://")) {
                ImageFileUtils.getRealPathFromUri(Uri.parse(selectList[0].path),contentResolver)
            } else {
                selectList[0].path
            }
            if (vm.page == 1) {
                val size = vm.pictures.size
                imgList.add(path)
                val picture = PictureDatas(path, "", 0, size)
                vm.pictures.add(picture)
                if (pictureAdapter?.data != null) {
                    position.add(pictureAdapter!!.data.size)
                    pictureAdapter?.addData(pictureAdapter!!.data.size, picture)
                } else {
                    position.add(size)
                    pictureAdapter?.addData(size, picture)
                }
                val uploader = ImageUploader(this,vm)
                uploader.uploadPositions("order",imgList, position,this)
            } else {
                val p = vm.position
                imgList.add(path)
                position.add(p)
                val picture = pictureAdapter?.getItem(p) as PictureDatas
                picture.path = path
                picture.upload = 0
                pictureAdapter?.notifyItemChanged(p)
                val uploader = ImageUploader(this,vm)
                uploader.uploadPositions("order",imgList, position,this)
            }
        }else if (10086==requestCode && resultCode == Activity.RESULT_OK){
            // The address screen returns a JSON string under "item". Its coordinates, address and
            // province, city and area names are copied into vm for the later release call.
            val bn=data!!.extras
            bn?.let {
                val info=bn.getString("item")
                val item=Gson().fromJson(info,ChoseMapAddress::class.java)
                vm.lat=item.latitude
                vm.lng=item.longitude
                vm.address=item.address
                vm.proName=item.provincename
                vm.cityName=item.cityname
                vm.dicName=item.areaname
            }
        }
    }

    /**
     * If you need to receive messages from Rxbus
     */
    override fun isRxbus(): Boolean {
        return true
    }

    override fun vmClass(): Class<PondOwnerVModel> {
        return PondOwnerVModel::class.java
    }


    override fun title(): String {
        return "我的鱼塘"
    }


    @Subscribe(tags = [Tag("DEL_IMG")])
    fun getDelIMG(index: String) {
        context()?.let {
            val position=index.toInt()
            vm.removePicture(position)

        }
    }

    @Subscribe(tags = [Tag("AGAIN_IMG")])
    fun getAgainImg(index: String) {
        val position=index.toInt()
        // The index is stored before the picker opens, because the replacement branch of
        // onActivityResult reads vm.position to find the row.
        vm.position=position
        lifecycleScope.launch {
            val result = PermissionManager.requestPermissions(
                this@PondOwnerActivity, 1000,
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            if (result is PermissionResult.PermissionGranted) {
                vm.openImagePicker(2,1)
            }
        }
    }

    private fun initImages(photos:ArrayList<String>?) {
        // Spacing is added only once, so repeated emissions do not stack extra gaps between grid
        // items.
        if (binding.listView.itemDecorationCount == 0) binding.listView.addItemDecoration(
            SpaceItemDecoration(
                4,
                ScreenUtils.dp2px(context(), 15F),
                ScreenUtils.dp2px(context(), 19F)
            )
        )
        // Server images are seeded only into an empty list, entered with upload flag 1 and their
        // index. Pictures already added or replaced locally survive later emissions.
        if (vm.pictures.isEmpty()) photos?.let {
            it.forEachIndexed { i, s ->
                val picture = PictureDatas("",s,1,i)
                vm.pictures.add(picture)
            }
        }
        // A fresh adapter is created and bound on every call, then filled from vm.pictures.
        pictureAdapter = PictureAdapter()
        binding.listView.adapter = pictureAdapter
        pictureAdapter?.setList(vm.pictures)
    }
    override fun onUploadError(error: String?) {
        TODO("Not yet implemented")
    }

    // Result format: "status,position[,url]"
    override fun onUploadSuccess(t: String) {
       // Example: "success,3,https-url" sets url and upload=1 on index 3. Any other first field
       // such as "fail,3" only resets index 3 to 0. arr[1] must be present and numeric.
       val arr=t.split(",")
        val type=arr[0]
        val pos=arr[1].toInt()
        if (type=="success"){
            val url=arr[2]
            // The entry is updated both in vm.pictures and in the adapter item, and the row is
            // refreshed, so both stay in agreement at the same index.
            vm.pictures.get(pos)!!.url=url
            vm.pictures.get(pos)!!.upload=1
            val picture = pictureAdapter?.getItem(pos) as PictureDatas
            picture.url = url
            picture.upload = 1
            pictureAdapter?.notifyItemChanged(pos)
        }else{
            vm.pictures.get(pos)!!.upload=0
            val picture = pictureAdapter?.getItem(pos) as PictureDatas
            picture.upload = 0
            pictureAdapter?.notifyItemChanged(pos)
        }
    }


    /**
     * Tag words shared by the popup add path, ORDER_DEL removal and addTags. Each change is pushed
     * to vm.images and redrawn in labelView.
     */
    var list= arrayListOf<String>()

    @Subscribe(tags = [Tag("ORDER_DEL")])
    fun setOrderSel(position:String){
        // Only an empty list is guarded against; an index outside 0 until list.size still throws
        // from removeAt.
        if (list.size>0){
            list.removeAt(position.toInt())
            vm.images.value=list
            binding.labelView.setWelfareWordsDel(vm.images.getValue())
        }

    }
    private fun addTags(it: ArrayList<String>?) {
        // Null input is skipped. Otherwise the tags are appended to whatever list already holds,
        // then republished and redrawn the same way as a manual add.
        if (it!=null){
            list.addAll(it)
            vm.images.value=list
            binding.labelView.setWelfareWordsDel(vm.images.getValue())
        }
    }
}
