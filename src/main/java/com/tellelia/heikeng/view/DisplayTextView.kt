/*
 * Shows a text body that folds to a few lines behind a toggle label, and offers a copy popup on
 * long press. bindContent sets the full text, then a one-shot pre-draw listener counts the
 * laid-out lines and decides whether to fold. Each position's fold state goes into the caller's
 * SparseArray, so reused list rows keep their state. toggleExpand reads and flips that stored
 * state. A long press reveals a helper view and shows a PopupHelper above the text, and copying or
 * dismissing the popup hides the helper again.
 */
package com.tellelia.heikeng.view

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.tellelia.heikeng.R
import com.torverio.base.mvp.ContextView
import com.torverio.base.util.ToastUtils

class DisplayTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var host: ContextView? = null
    var contentTextView: TextView? = null
    var expandOrCollapse: TextView? = null
    var ff: FrameLayout? = null
    var textView: TextView? = null
    var popupWindowText: PopupHelper? = null
    /**
     * Line count above which the text is folded; lineCount is compared with it in the pre-draw
     * check.
     */
    private val expandThreshold = 5 // 默认值
    private val unusedLines = 12 // 未使用
    /**
     * maxLines applied while folded, so folded text shows exactly this many lines.
     */
    private val collapsedLines = 5 // 默认值

    // 状态常量
    private val stateDefault = -1
    /**
     * State stored for texts short enough to need no toggle; toggleExpand ignores it.
     */
    private val stateNone = 1
    private val stateCollapsed = 2
    private val unusedState = 3
    private val stateExpanded = 4

    init {
        initViews(context, attrs, 0)
    }

    private fun initViews(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        // host is assigned only when the inflating context implements ContextView; otherwise it
        // stays null.
        if (context is ContextView) {
            host = context
        }
        // Attaches the layout to this view, which the findViewById lookups below need to find
        // their children.
        inflate(context, R.layout.widget_diapaly_text, this)
        contentTextView = findViewById(R.id.tv_content)
        ff = findViewById(R.id.ff)
        textView = findViewById(R.id.text)
        expandOrCollapse = findViewById(R.id.tv_expand_or_collapse)
    }

    // 显示复制全选的Popup
    private fun showCopyPopup(anchor: View, anchorText: TextView) {
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.text_popoview, null)
        val textView = view.findViewById<TextView>(R.id.text)
        textView.setOnClickListener { onCopyClick(anchorText, anchor) }

        // Each long press builds a new PopupHelper and replaces the earlier reference.
        popupWindowText = PopupHelper(view)
        popupWindowText!!.showAbove(anchor)

        // 设置Popup消失时的回调
        popupWindowText!!.popupWindow?.setOnDismissListener { onPopupDismiss(anchorText) }
    }

    // 点击复制时的处理
    private fun onCopyClick(anchorText: TextView, anchor: View) {
        (context as Activity).runOnUiThread {
            anchorText.visibility = GONE
            popupWindowText!!.dismiss()
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the whole text, because maxLines only limits what is shown, not the stored
            // text.
            cm.setText(contentTextView!!.text.toString())
            ToastUtils.showToast(
                context,
                anchor.context.getString(R.string.press_and_paste_the_content_to_forward)
            )
        }
    }

    // Popup消失时的回调
    private fun onPopupDismiss(anchorText: TextView) {
        Log.e("---9999--", "AAAAAAAAAAAA")
        (context as Activity).runOnUiThread {
            anchorText.visibility = GONE
            popupWindowText!!.dismiss()
        }
    }

    fun bindContent(content: String, position: Int, textStateList: SparseArray<Int>) {
        if (TextUtils.isEmpty(content)) {
            contentTextView!!.visibility = GONE
        } else {
            contentTextView!!.visibility = VISIBLE
        }

        expandOrCollapse!!.visibility = GONE
        // The listener is added before the text is set and runs after the next layout, when
        // lineCount reflects the new content.
        contentTextView!!.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed at once so the measurement runs once per bind; every bind adds a fresh
                // listener.
                contentTextView!!.viewTreeObserver.removeOnPreDrawListener(this)
                val lineCount = contentTextView!!.lineCount
                // For example, 5 lines stores stateNone and hides the toggle, while 6 lines folds
                // to 5 and stores stateCollapsed.
                if (lineCount <= expandThreshold) {
                    expandOrCollapse!!.visibility = GONE
                    textStateList.put(position, stateNone)
                    contentTextView!!.setBackgroundResource(R.color.white)
                } else if (lineCount > expandThreshold) {
                    contentTextView!!.maxLines = collapsedLines
                    expandOrCollapse!!.visibility = VISIBLE
                    expandOrCollapse!!.text = "全文"
                    contentTextView!!.setBackgroundResource(R.color.white)
                    textStateList.put(position, stateCollapsed)
                }
                // Returning true lets the pending frame draw instead of cancelling it.
                return true
            }
        })

        // Resets any fold left from earlier content in this view; without it lineCount would be
        // capped at 5 and the toggle could never appear.
        contentTextView!!.maxLines = Int.MAX_VALUE
        contentTextView!!.text = content

        expandOrCollapse!!.setOnClickListener {
            toggleExpand(textStateList, position)
        }

        contentTextView!!.setOnLongClickListener {
            onContentLongClick()
        }

        textView!!.visibility = View.GONE
    }

    // 切换展开/收起
    private fun toggleExpand(textStateList: SparseArray<Int>, position: Int) {
        // Positions that were never measured return stateDefault, and like stateNone they fall
        // through both branches, so the click does nothing.
        val state = textStateList.get(position, stateDefault)
        if (state == stateCollapsed) {
            contentTextView!!.maxLines = Int.MAX_VALUE
            expandOrCollapse!!.text = "收起"
            textStateList.put(position, stateExpanded)
        } else if (state == stateExpanded) {
            contentTextView!!.maxLines = collapsedLines
            expandOrCollapse!!.text = "全文"
            textStateList.put(position, stateCollapsed)
        }
    }

    // 长按内容时的处理
    private fun onContentLongClick(): Boolean {
        textView!!.visibility = VISIBLE
        showCopyPopup(contentTextView!!, textView!!)
        // Returning false leaves the long press unconsumed.
        return false
    }

}
