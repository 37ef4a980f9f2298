/*
 * Shows a full-screen popup that previews an image from a URL and lets the user save it or share
 * it to a WeChat chat or to Moments. showSharePopup sizes the preview from the image's bounds on a
 * worker thread and then loads it with Coil. Its share buttons set shareType and call shareImage,
 * which shows the dialog held in progressDialog and downloads the file with OkHttpUtils.
 * downloadImage turns the file into a shareable URI and calls shareToWechat, which dismisses the
 * dialog and starts the WeChat screen that matches shareType. shareType, imagePath, shareUris and
 * progressDialog live in this object, so each call overwrites them.
 */
package com.tellelia.heikeng.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tellelia.heikeng.R
import com.torverio.base.util.ScreenUtils

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import java.util.Calendar

import okhttp3.Call
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import coil.Coil
import coil.request.ImageRequest
import coil.request.CachePolicy

object ShareHelper {

    /**
     * Holds the URI string built by the last download; shareToWechat reads it when shareType is 1.
     */
    private var imagePath: String? = null
    /**
     * 1 selects WeChat's ShareImgUI and 2 selects ShareToTimeLineUI; with any other value
     * shareToWechat only dismisses the dialog.
     */
    var shareType: Int = 1
    /**
     * downloadImage clears this list before each add, so it holds at most one URI.
     */
    private val shareUris = ArrayList<Uri>()

    /**
     * Copies the file into the device gallery through MediaStore and returns the new content URI
     * string. If the file is missing, the exception is logged and the initial value is returned,
     * which the caller's TextUtils.isEmpty check rejects.
     */
    private fun insertImage(context: Context, imagePath: String?): String? {
        var url: String? = ""
        try {
            url = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                imagePath, "IMG" + Calendar.getInstance().time, null
            )

        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            Log.e("shy", "Exception1=$e1")
        }
        return url
    }

    private fun downloadImage(url: String, requestId: Int, context: Context?) {
        var name: String? = ""
        // From API 24 the download goes to the app-private filesDir; below that it goes to a
        // folder under the external storage root.
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //里面getFilesDir()方法用于获取/data/data//files目录
            context!!.filesDir.absolutePath
        } else {
            getExternalStorageDir() + "/revoeye/"
        }
        if (context == null) return
        val result = OkHttpUtils.get().url(url).build()
        // The file name starts with the current milliseconds, so each download gets its own file
        // unless two start in the same millisecond.
        name = System.currentTimeMillis().toString() + "heikeng.jpg"
        result.execute(object : FileCallBack(path, name) {
            override fun onResponse(response: File, id: Int) {
                if (context != null) {
                    //区分7.0版本
                    var imageUri: Uri? = null
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //imageUri 赋值
                        if (context == null) {
                            return
                        }
                        try {
                            val insertImage: String? =
                                insertImage(context, response.absolutePath)
                            if (!TextUtils.isEmpty(insertImage)) {
                                imageUri = Uri.parse(insertImage)
                            }
                        } catch (e: Exception) {
                            Log.e("-shy-", "e=: $e")
                        }
                    } else {
                        imageUri = Uri.fromFile(response)
                    }
                    // Without a URI nothing is shared; the dialog is dismissed and the user is
                    // told.
                    if (imageUri == null) {
                        progressDialog?.dismiss()
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
                        return
                    }
                    imagePath = imageUri.toString()
                    //添加图片进入列表
                    if (shareUris.size > 0) shareUris.clear()
                    shareUris.add(Uri.parse(imagePath))
                    //点击各自分享平台实现分享
                    if (context != null) {
                        shareToWechat(context);

                    }
                }
            }

            // A failed download dismisses the dialog and shows the failure toast, and nothing is
            // shared.
            override fun onError(call: Call, e: Exception, id: Int) {
                progressDialog?.dismiss()
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * shareImage sets this dialog, and the download path or shareToWechat dismisses it; saveImage
     * uses its own local dialog instead.
     */
    private var progressDialog: QMUITipDialog? = null

    /**
     * Exceptions raised while starting the download are logged and close the progress dialog.
     */
    private fun downloadImageSafely(url: String, context: Context) {
        try {
            downloadImage(url, 1, context)
        } catch (e: Exception) {
            Log.e("-shy-", "e=: $e")
            progressDialog?.dismiss()
        }
    }

    /**
     * progressDialog is dereferenced with !!, so shareImage must have set it before the download
     * calls this method.
     */
    private fun shareToWechat(context: Context) {
        progressDialog!!.dismiss();
        if (shareType == 1) {
            val uri = Uri.parse(imagePath)
            val intent = Intent()
            // The intent is fixed to WeChat's component, so the chooser only wraps a target that
            // is already chosen.
            val comp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
            intent.component = comp
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/jpeg"
            context.startActivity(
                Intent.createChooser(
                    intent,
                    "分享"
                )
            )
        }
        if (shareType == 2) {
            val comp =
                ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                )
            val intent = Intent()
            intent.component = comp
            intent.type = "image/*"
            // With one entry the ACTION_SEND branch runs; with an empty list the intent has
            // neither an action nor a stream.
            if (shareUris.size > 1) {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putExtra(Intent.EXTRA_STREAM, shareUris)
            } else if (shareUris.size == 1) {
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, shareUris[0])
            }
            // The read grant lets WeChat open the MediaStore content URI created in downloadImage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra("Kdescription", "分享")
            intent.putExtra(Intent.EXTRA_TEXT, "分享")
            context.startActivity(intent)
        }
    }

    //得到外部存储根目录
    fun getExternalStorageDir(): String? {
        // When storage is not mounted, sdDir is null and toString() returns the text "null" rather
        // than throwing.
        val bSDCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        val sdDir = if (bSDCardExist) Environment.getExternalStorageDirectory() else null //获取根目录
        return sdDir.toString()
    }

    @SuppressLint("WrongConstant")
    fun share(context: Context, url: String) {
        saveImage(context, url)
    }


    /**
     * Loading and saving run on a new Thread; the dialog is dismissed and the toast shown through
     * runOnUiThread, so context must be an Activity.
     */
    fun saveImage(context: Context, url: String) {
        val progressDialog =
            QMUITipDialog.Builder(context).setIconType(1).setTipWord("正在保存图片...").create()
        progressDialog.show()

        Thread(Runnable {
            var returnBitMap: Bitmap = BitmapUtils.loadBitmap(url)
            BitmapUtils.saveBitmap(
                context,
                returnBitMap,
                "loc" + System.currentTimeMillis() + ".png"
            );

            (context as Activity).runOnUiThread {

                progressDialog.dismiss()

                Toast.makeText(
                    context,
                    "图片已保存在手机相册下！",
                    Toast.LENGTH_LONG
                ).show()
            }

        }).start()
    }

    fun shareImage(context: Context, url: String) {

        // Replaces any earlier dialog before the download starts, so the later dismiss in
        // shareToWechat or onError closes this one.
        progressDialog = QMUITipDialog.Builder(context).setIconType(1).setTipWord("正在保存图片...").create()
        progressDialog?.show()
        //下载图片到手机
        downloadImageSafely(url, context)
    }

    //分享弹窗

    fun showSharePopup(context: Context, url: String, view: View) {
        val normalPopup =
            QMUIPopups.fullScreenPopup(context)
        val group: QMUISkinValueBuilder = QMUISkinValueBuilder.acquire()

        val layout = QMUIFrameLayout(context)

        val contentView: View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_wx_share,
                null
            )

        val img: QMUIRadiusImageView = contentView.findViewById(R.id.img)
        val tvShareOne: ImageView = contentView.findViewById(R.id.iv_share_one)
        val tvShareTwo: ImageView = contentView.findViewById(R.id.iv_share_two)
        val ivSave: ImageView = contentView.findViewById(R.id.iv_save)
        val ivClose: ImageView = contentView.findViewById(R.id.iv_close)

        val layoutParams = img.layoutParams

        // The preview sizes below are computed from this window width in pixels.
        val windowW = (context as Activity).windowManager.defaultDisplay.width

        // Only the image header is read: with inJustDecodeBounds, decodeStream fills outWidth and
        // outHeight without building a bitmap.
        val runnable: Runnable = Runnable {
            try {
                val imageUrl = URL(url)
                val conn = imageUrl.openConnection()
                val inputStream = conn.getInputStream()
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true

                inputStream.use { BitmapFactory.decodeStream(it, null, options) }
                val w = options.outWidth
                val h = options.outHeight
                Log.e("shy=", "imageWidth=" + w)
                Log.e("shy=", "imageHeight=" + h)


                (context as Activity).runOnUiThread(Runnable {

                    // Example: with windowW 1080, and if dp2px gives 180 for 60 and 30 for 10, a
                    // portrait image gets 900 wide by 1050 high, and a landscape or square image
                    // gets 900 by 900.
                    if (w < h) {
                        layoutParams.width = windowW - ScreenUtils.dp2px(context, 60f)

                        layoutParams.height = windowW - ScreenUtils.dp2px(context, 10f)
                        img.layoutParams = layoutParams
                    } else {
                        layoutParams.width = windowW - ScreenUtils.dp2px(context, 60f)

                        layoutParams.height = windowW - ScreenUtils.dp2px(context, 60f)
                        img.layoutParams = layoutParams
                    }

                    Log.e("shy=", "width=" + layoutParams.width)
                    Log.e("shy=", "height=" + layoutParams.height)
                    // The same drawable serves as placeholder and error image, and memory and disk
                    // caching are both enabled.
                    val api = Coil.imageLoader(img.context)
                    val load = ImageRequest.Builder(img.context).data(url).target(img)
                    load.error(R.drawable.bg_need_error)
                    load.placeholder(R.drawable.bg_need_error)
                    load.memoryCachePolicy(CachePolicy.ENABLED)
                    load.diskCachePolicy(CachePolicy.ENABLED)
                    api.enqueue(load.build())
                })


            } catch (e1: Exception) {
                (context as Activity).runOnUiThread(Runnable {

                    layoutParams.width = windowW - ScreenUtils.dp2px(context, 60f)

                    layoutParams.height = windowW - ScreenUtils.dp2px(context, 60f)
                    img.layoutParams = layoutParams

                    val api = Coil.imageLoader(img.context)
                    val load = ImageRequest.Builder(img.context).data(url).target(img)
                    load.error(R.drawable.bg_need_error)
                    load.placeholder(R.drawable.bg_need_error)
                    load.memoryCachePolicy(CachePolicy.ENABLED)
                    load.diskCachePolicy(CachePolicy.ENABLED)
                    api.enqueue(load.build())
                })

            }

        }

        // The sizing thread runs while the popup is built and shown, so the image size changes
        // later, on the UI thread.
        val mThread = Thread(runnable)
        mThread.start()

        // Each share button sets shareType before shareImage, because shareToWechat reads it only
        // after the download finishes.
        tvShareOne.onClick {
            shareType = 1
            shareImage(context, url)
            normalPopup.dismiss()
        }
        tvShareTwo.onClick {
            shareType = 2
            shareImage(context, url)

            normalPopup.dismiss()
        }
        ivClose.onClick {

            normalPopup.dismiss()
        }
        ivSave.onClick {
            share(context, url)
            normalPopup.dismiss()
        }

        group.release()
        val layoutWidth: Int =
            QMUIDisplayHelper.getScreenWidth(context)
        // The content view is added at full screen width, with its height following its content.
        layout.addView(contentView, FrameLayout.LayoutParams(layoutWidth, FrameLayout.LayoutParams.WRAP_CONTENT))

        normalPopup.addView(layout)

        normalPopup.onDismiss(PopupWindow.OnDismissListener {
        })

        normalPopup.closeBtn(false)
        normalPopup.animStyle(3)
        // The popup is shown relative to the given view.
        normalPopup.show(view)
    }
}
