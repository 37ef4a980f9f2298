/*
 * Hosts a rich-text editor for the HTML passed in under the "content" extra and hands the edited
 * HTML back when complete is tapped. It returns the HTML both as a component result for callId and
 * as an activity result under "details". On start, filterImages either loads the HTML straight
 * into the editor or starts one ImageSizeLoader thread per http image src; those threads rewrite
 * newString and count imagesDone so that the last one to finish fills the editor. Images picked
 * through onActivityResult are uploaded by ImageUploader, and onUploadSuccess then starts an
 * UploadedImageLoader that inserts the uploaded image at its fitted size.
 */
package com.tellelia.heikeng.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ContentBinding
import com.tellelia.heikeng.callback.StringCallback
import com.tellelia.heikeng.callback.TwoStringCallback
import com.tellelia.heikeng.callback.UploadSuccessCallback
import com.tellelia.heikeng.dialog.ColorPickerDialog
import com.tellelia.heikeng.dialog.ImageFileUtils
import com.tellelia.heikeng.dialog.ImageUploader
import com.tellelia.heikeng.dialog.LinkPopup
import com.tellelia.heikeng.dialog.UrlUtils
import com.tellelia.heikeng.viewmodel.PersonalViewModel
import com.qmuiteam.qmui.kotlin.onClick
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 活动内容编辑
 */
class ContentActivity : BaseActivity<PersonalViewModel, ContentBinding>(),
    UploadSuccessCallback<String> {
    /**
     * Current editor HTML. It starts as the "content" extra, is overwritten on every text change,
     * and is what the complete button returns.
     */
    private var details: String? = null
    /** The component call (IContent.goContent) that started the editor; answered on complete. */
    private var callId: String? = null
    /**
     * Working copy of the HTML while image srcs are rewritten. It is seeded in filterImages and
     * published to the editor by the image loader that finishes last.
     */
    var newString = ""

    /** How many image loaders have finished, so the last one to finish publishes newString. */
    var imagesDone = 0

    /** Gives the image loader threads access to the view binding. */
    internal val contentBinding: ContentBinding
        get() = binding

    /**
     * Registers the text-change listener so details tracks each editor change. With null or empty
     * details no HTML is loaded and the placeholder shows. Otherwise the loading view is shown and
     * stays up until filterImages or the last image loader hides it.
     */
    private fun setupEditor() {
        binding.richEditor.setEditorHeight(200)
        binding.richEditor.setEditorFontSize(18)
        binding.richEditor.setEditorFontColor(Color.parseColor("#272727"))
        binding.richEditor.setPadding(10, 10, 10, 10)
        binding.richEditor.setPlaceholder("在这里输入活动详情...")
        binding.richEditor.setInputEnabled(true)
        binding.richEditor.setOnTextChangeListener { str -> updateDetails(this, str) }
        if (!TextUtils.isEmpty(details)
        ) {
            binding.loadingView.smoothToShow()
            binding.loadingView.visibility = View.VISIBLE
            filterImages(details)
        }
        binding.richEditor.z()
    }

    private fun updateDetails(activity: ContentActivity, str: String) {
        activity.details = str
        Log.e("-shy-", "details=: $str")
    }

    /**
     * Both values stay null when the intent has no extras or lacks a key; then setupEditor loads
     * nothing and complete sends a null content.
     */
    override fun __before() {
        super.__before()
        val extras = intent.extras
        if (extras != null) {
            details = extras.getString("content")
            callId = extras.getString("callid")
        }
    }

    fun filterImages(oldString: String?) {
        val arrayList =
            ArrayList<String>()
        // Collect the http sources of the <img> tags in the html
        if (!TextUtils.isEmpty(oldString)
            && oldString!!.contains("<img")
        ) {
            val matcher: Matcher =
                Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>")
                    .matcher(
                        oldString
                    )
            val compile =
                Pattern.compile("src" + "\\s*=\\s*[\"|']http://([^\"|']+)[\"|']")

            while (matcher.find()) {
                val matcher2: Matcher = compile.matcher(matcher.group())
                if (matcher2.find()) {
                    arrayList.add("http://" + matcher2.group(1))
                }
            }
        }
        var i = 0
        // Covers null or empty HTML, HTML without <img>, and HTML whose images have no http src:
        // the HTML is loaded as is and the loading view is hidden at once.
        if (arrayList.size == 0) {
            binding.richEditor.setHtml(oldString)
            binding.loadingView.smoothToHide()
            binding.loadingView.visibility = View.GONE
        } else {
            // oldString cannot be null here, because the list is only filled inside the branch
            // that checked it. imagesDone is reset before any loader starts, so a count from an
            // earlier call does not carry over.
            newString = oldString!!
            imagesDone = 0
            for (str in arrayList) {
                // Each loader reads the image from str2 but searches newString for the untouched
                // str, so the original src, query included, is what gets replaced.
                val str2 = UrlUtils.stripQuery(str)
                // The total lets the loader that finishes last publish newString.
                loadingImg(i, str2, str, arrayList.size)
                i++
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        setupEditor()
    }

    override fun listeners() {
        super.listeners()
        binding.ivActionInsertPic.onClick { vm.openMain() }
        binding.ivActionInsertSize.onClick { vm.loadingLive.setValue(true) }
        binding.ivActionInsertColor.onClick {
            // The picked string goes through Color.parseColor, which throws
            // IllegalArgumentException for a value it cannot parse.
            ColorPickerDialog.show(
                context(),
                binding.ivActionInsertColor,
                StringCallback { str -> binding.richEditor.setTextColor(Color.parseColor(str)) })
        }
        binding.ivActionInsertLink.onClick {
            LinkPopup.showLinkPopup(
                context(),
                binding.ivActionInsertLink,
                TwoStringCallback { str, str2 -> binding.richEditor.B(str2, str) })
        }
        // Answers the component call with the edited HTML under "content", the key it was opened with.
        binding.completeTv.onClick {
            CC.sendCCResult(callId, CCResult.success("content", details))
            // The same HTML is also set as the activity result under "details", so a caller that
            // used startActivityForResult receives it too.
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("details", details)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finishActivity()
        }
        // Each size button sets the editor-wide font size through the same setter setupEditor
        // calls with 18.
        binding.butTwelve.onClick { binding.richEditor.setEditorFontSize(12) }
        binding.butFourteen.onClick { binding.richEditor.setEditorFontSize(14) }
        binding.butSixteen.onClick { binding.richEditor.setEditorFontSize(16) }
        binding.butEighteen.onClick { binding.richEditor.setEditorFontSize(18) }
        binding.butTwenty.onClick { binding.richEditor.setEditorFontSize(20) }
        binding.butTwentytwo.onClick { binding.richEditor.setEditorFontSize(22) }
        binding.butTwentyfour.onClick { binding.richEditor.setEditorFontSize(24) }
        binding.actionUndo.onClick { binding.richEditor.U() }
        binding.actionRedo.onClick { binding.richEditor.E() }
        binding.actionBold.onClick { binding.richEditor.K() }
        binding.actionItalic.onClick { binding.richEditor.N() }
        binding.actionSubscript.onClick { binding.richEditor.R() }
        binding.actionSubscript.onClick { binding.richEditor.R() }
        binding.actionStrikethrough.onClick { binding.richEditor.Q() }
        binding.actionUnderline.onClick { binding.richEditor.S() }
        binding.actionHeading1.onClick { binding.richEditor.setHeading(1) }
        binding.actionHeading2.onClick { binding.richEditor.setHeading(2) }
        binding.actionHeading3.onClick { binding.richEditor.setHeading(3) }
        binding.actionHeading4.onClick { binding.richEditor.setHeading(4) }
        binding.actionHeading5.onClick { binding.richEditor.setHeading(5) }
        binding.actionHeading6.onClick { binding.richEditor.setHeading(6) }
        binding.actionTxtColor.onClick {
            // Each tap alternates: with flagOne false the text turns red and the flag becomes
            // true, so the next tap sets black.
            if (vm.flagOne) {
                binding.richEditor.setTextColor(Color.BLACK)
            } else {
                binding.richEditor.setTextColor(Color.RED)
            }
            vm.flagOne = !vm.flagOne
        }
        binding.actionBgColor.onClick {
            // Same alternation on flagTwo, between a yellow and a transparent background.
            if (vm.flagTwo) {
                binding.richEditor.setBackgroundColor(Color.TRANSPARENT)
            } else {
                binding.richEditor.setBackgroundColor(Color.YELLOW)
            }
            vm.flagTwo = !vm.flagTwo
        }
        binding.actionIndent.onClick { binding.richEditor.M() }
        binding.actionOutdent.onClick { binding.richEditor.P() }
        binding.actionAlignLeft.onClick { binding.richEditor.H() }
        binding.actionAlignCenter.onClick { binding.richEditor.G() }
        binding.actionAlignRight.onClick { binding.richEditor.I() }
        binding.actionBlockquote.onClick { binding.richEditor.J() }
        binding.actionInsertBullets.onClick { binding.richEditor.L() }
        binding.actionInsertNumbers.onClick { binding.richEditor.O() }
        binding.actionInsertImage.onClick { vm.openMain() }
        binding.actionInsertLink.onClick {
            LinkPopup.showLinkPopup(
                context(),
                binding.ivActionInsertLink,
                TwoStringCallback { str, str2 -> binding.richEditor.B(str2, str) })
        }
        binding.actionInsertCheckbox.onClick { binding.richEditor.C() }
    }

    // Reads the image size on a worker thread and then adds an OSS resize suffix to its src
    fun loadingImg(i: Int, path: String, originalSrc: String?, imageCount: Int) {
        ImageSizeLoader(
            path,
            this,
            originalSrc,
            i,
            imageCount
        ).start()
    }

    /**
     * Only RESULT_OK with request code 10088 leads to an upload; a null selection returns early.
     * The single path is uploaded under "order" with this activity as the callback, so
     * onUploadSuccess or onUploadError follows.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i2 != RESULT_OK) {
            return
        }
        val arrayList = ArrayList<String>()
        if (i == 10088) {
            val obtainMultipleResult: List<LocalMedia> =
                PictureSelector.obtainMultipleResult(intent) ?: return
            if (obtainMultipleResult[0].path.contains("content://")) {
                arrayList.add(
                    ImageFileUtils.getRealPathFromUri(
                        Uri.parse(obtainMultipleResult[0].path),
                        contentResolver
                    )
                )
            } else {
                arrayList.add(obtainMultipleResult[0].path)
            }
            ImageUploader(this, vm).uploadUrls("order", arrayList, this)
        } else if (i != 10088) {
        } else {
            val obtainMultipleResult2: List<LocalMedia>? =
                PictureSelector.obtainMultipleResult(intent)
                    ?: return
            if (obtainMultipleResult2!![0].path.contains("content://")) {
                arrayList.add(
                    ImageFileUtils.getRealPathFromUri(
                        Uri.parse(obtainMultipleResult2[0].path),
                        contentResolver
                    )
                )
            } else {
                arrayList.add(obtainMultipleResult2[0].path)
            }
            ImageUploader(this, vm).uploadUrls("order", arrayList, this)
        }
    }

    override fun onUploadError(str: String?) {
        TODO("Not yet implemented")
    }

    override fun binding(): ContentBinding {
        return ContentBinding.inflate(layoutInflater)
    }

    override fun onUploadSuccess(obj: String) {
        val split = obj.split(",").toTypedArray()
        val substring = split[1].substring(split[1].indexOf("/") + 1)
        Log.e("-shy-", "index=" + split[1])
        Log.e("-shy-", "fileName=$substring")
        UploadedImageLoader(split, this, substring).start()
    }

    override fun title(): String {
        return "活动内容"
    }

    override fun vmClass(): Class<PersonalViewModel> {
        return PersonalViewModel::class.java
    }
}
