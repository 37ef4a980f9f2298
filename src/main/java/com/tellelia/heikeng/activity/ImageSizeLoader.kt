/*
 * Worker thread that reads one image's pixel size over the network and then, on the UI thread,
 * rewrites that image's src in the activity's newString to an OSS resize URL fitted to the screen.
 * Only the bounds are decoded, so no bitmap is allocated. Success and failure both end in
 * imageDone on the UI thread; since imagesDone is only changed there, the loader whose finish
 * brings it to count publishes newString to the editor.
 */
package com.tellelia.heikeng.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.torverio.base.util.ScreenUtils
import java.net.URL

class ImageSizeLoader(
    private val path: String,
    private val activity: ContentActivity,
    private val originalSrc: String?,
    private val index: Int,
    private val count: Int
) : Thread() {

    /**
     * The width is capped at the display width minus 22dp and the height at the display height,
     * and both are then converted from px to dp for the suffix.
     */
    private fun applyImageSize(
        activity: ContentActivity,
        width: Int,
        height: Int,
        path: String,
        originalSrc: String?,
        index: Int,
        count: Int
    ) {
        val windowManager = activity.context().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenWidth = windowManager.defaultDisplay.width - ScreenUtils.dp2px(activity.context(), 22f)
        val screenHeight = windowManager.defaultDisplay.height

        val adjustedWidth = if (width > screenWidth) ScreenUtils.px2dp(screenWidth.toFloat()) else ScreenUtils.px2dp(width.toFloat())
        val adjustedHeight = if (height > screenHeight) ScreenUtils.px2dp(screenHeight.toFloat()) else ScreenUtils.px2dp(height.toFloat())

        val newImageSrc = "$path?x-oss-process=image/resize,m_lfit,h_$adjustedHeight,w_$adjustedWidth"
        // replace rewrites every occurrence of the original src, so a repeated image is resized
        // once; a later loader for the same src then finds nothing to replace but still counts as
        // done.
        activity.newString = activity.newString.replace(originalSrc!!, newImageSrc, false)

        imageDone(activity, count)
    }

    // The loader that finishes last, whichever its index and whether or not it failed, writes
    // newString into the editor and hides the loading view.
    private fun imageDone(activity: ContentActivity, count: Int) {
        if (++activity.imagesDone == count) {
            activity.contentBinding.richEditor.setHtml(activity.newString)
            activity.contentBinding.loadingView.smoothToHide()
            activity.contentBinding.loadingView.visibility = View.GONE
        }
    }

    override fun run() {
        super.run()
        try {
            val url = URL(path)
            val inputStream = url.openConnection().getInputStream()

            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            inputStream.use { BitmapFactory.decodeStream(it, null, options) }

            val imageWidth = options.outWidth
            val imageHeight = options.outHeight

            activity.runOnUiThread {
                applyImageSize(activity, imageWidth, imageHeight, path, originalSrc, index, count)
            }
        } catch (e: Exception) {
            // Failures are logged and the image size is not applied, but the image still counts
            // as done
            Log.e("ImageSizeLoader", "Failed to load image size", e)
            activity.runOnUiThread { imageDone(activity, count) }
        }
    }
}
