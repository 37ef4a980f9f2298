/*
 * Worker thread that reads the bounds of a just-uploaded image at parts[1] and then, on the UI
 * thread, inserts it into the editor with an OSS resize suffix sized the same way as in
 * ImageSizeLoader, passing fileName along. It does not touch newString or imagesDone, so it runs
 * independently of the initial image loading.
 */
package com.tellelia.heikeng.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.WindowManager
import com.torverio.base.util.ScreenUtils
import java.net.URL

class UploadedImageLoader(
    private val parts: Array<String>,
    private val activity: ContentActivity,
    private val fileName: String
) : Thread() {

    private fun applyUploadedImage(
        activity: ContentActivity,
        width: Int,
        height: Int,
        parts: Array<String>,
        fileName: String
    ) {
        val windowManager = activity.context().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenWidth = windowManager.defaultDisplay.width - ScreenUtils.dp2px(activity.context(), 22f)
        val screenHeight = windowManager.defaultDisplay.height

        // The width is capped at the display width minus 22dp and the height at the display
        // height, and both are converted from px to dp before being placed in the suffix.
        val adjustedWidth = if (width > screenWidth) ScreenUtils.px2dp(screenWidth.toFloat()) else ScreenUtils.px2dp(width.toFloat())
        val adjustedHeight = if (height > screenHeight) ScreenUtils.px2dp(screenHeight.toFloat()) else ScreenUtils.px2dp(height.toFloat())

        activity.contentBinding.richEditor.A("${parts[1]}?x-oss-process=image/resize,m_lfit,h_$adjustedHeight,w_$adjustedWidth", fileName)
    }

    override fun run() {
        super.run()
        try {
            // parts[1] has to be an absolute URL; otherwise URL throws and the image is only
            // logged.
            val url = URL(parts[1])
            val inputStream = url.openConnection().getInputStream()

            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            inputStream.use { BitmapFactory.decodeStream(it, null, options) }

            val imageWidth = options.outWidth
            val imageHeight = options.outHeight

            activity.runOnUiThread {
                applyUploadedImage(activity, imageWidth, imageHeight, parts, fileName)
            }
        } catch (e: Exception) {
            // Failures are logged and the image is not inserted
            Log.e("UploadedImageLoader", "Failed to load uploaded image", e)
        }
    }
}
