/*
 * Holds a comment's text and image list and submits them for targetId. On success it posts
 * ORDER_REFRESH over RxBus and finishes the hosting Activity.
 */
package com.tellelia.heikeng.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.tellelia.heikeng.dialog.CameraGalleryDialog
import com.tellelia.heikeng.utils.net.ApiClient
import com.torverio.base.base.BRepository
import com.torverio.base.base.BViewModel
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.launch

/**
 * 功能介绍：评论ViewModel
 */
class CommentViewModel(application: Application) : BViewModel<BRepository>(application) {
    var targetId: String? = null
        set(value) {
            field = value
        }

    var content: String? = null
        set(value) {
            field = value
            // Each assignment to content calls notifyChange(18) so bound views see the new text;
            // targetId's setter makes no such call.
            notifyChange(18)
        }

    val images = ArrayList<String>()

    /**
     * 打开图片选择器
     */
    fun openImagePicker() {
        CameraGalleryDialog.showPicker(getBView().context(), 9)
    }

    /**
     * 移除图片
     * @param index 位置
     */
    fun removeImage(index: Int) {
        // Throws IndexOutOfBoundsException when index is outside 0 until images.size.
        images.removeAt(index)
    }

    /**
     * 提交评论
     */
    fun submit() {
        // TextUtils.isEmpty is true for both null and empty text, so either one stops the submit
        // with a toast.
        if (TextUtils.isEmpty(content)) {
            toast("请输入您的想法")
            return
        }
        var imgPath = ""
        images.forEach {
            var tmp = it
            if (TextUtils.isEmpty(imgPath)) {
                if (tmp.startsWith("http") || tmp.startsWith("https")) {
                    tmp = tmp.split("://")[1]
                    tmp = tmp.substring(tmp.split("/")[0].length, tmp.length)
                }
            } else {
                if (tmp.startsWith("http") || tmp.startsWith("https")) {
                    tmp = tmp.split("://")[1]
                    tmp = tmp.substring(tmp.split("/")[0].length, tmp.length)
                }
                tmp = "$imgPath,$tmp"
            }
            imgPath = tmp
        }

        viewModelScope.launch {
            val resp = repository.reqLoading {
                ApiClient.service.pingjia(targetId, content, imgPath)
            }
            if (resp.ok(true)) {
                RxBus.get().post("ORDER_REFRESH", "")
                (repository.context as Activity).finish()
            }
        }
    }
}
