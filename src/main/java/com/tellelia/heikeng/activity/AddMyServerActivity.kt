/*
 * Shows a step-by-step screen whose QR image opens a dialog and whose copy button puts the
 * displayed code text on the clipboard and then tries to open the app with package com.tencent.mm.
 */
package com.tellelia.heikeng.activity

import android.content.ClipData
import android.content.ClipboardManager
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.AddMyServerBinding
import com.tellelia.heikeng.dialog.ServiceQrDialog
import com.tellelia.heikeng.viewmodel.UserIdViewModel
import com.qmuiteam.qmui.kotlin.onClick

class AddMyServerActivity : BaseActivity<UserIdViewModel, AddMyServerBinding>() {
    override fun title(): String {
        return "操作步骤"
    }

    override fun binding(): AddMyServerBinding {
        return AddMyServerBinding.inflate(layoutInflater)
    }


    override fun vmClass(): Class<UserIdViewModel> {
        return UserIdViewModel::class.java
    }

    override fun listeners() {
        super.listeners()
        binding.imgCode.onClick {
            // The dialog is anchored to the same image view that was tapped.
            ServiceQrDialog.show(context(), binding.imgCode)
        }
        binding.butCopy.onClick {
            try {
                val cd = ClipData.newPlainText("Simple test", binding.codeText.text.toString())
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                clipboard.setPrimaryClip(cd)

                toast("文本已经复制到粘贴板")
                // getLaunchIntentForPackage returns null when that package is not installed; the
                // exception startActivity then throws is caught, so the copy and the toast still
                // take effect.
                val wx = packageManager.getLaunchIntentForPackage("com.tencent.mm")

                startActivity(wx)
            } catch (e: Exception) {

            }
        }
    }
}
