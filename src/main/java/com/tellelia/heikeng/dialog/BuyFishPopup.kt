/*
 * Builds and shows a full-screen popup where the user types a quantity, sees the matching amount
 * and submits it. showBuyFishPopup inflates the layout, fills its labels from the string arguments
 * and attaches PriceTextWatcher to the edit box. It also wires the close and submit buttons to
 * listener objects that all share one QMUIFullScreenPopup builder. Typing goes through
 * PriceTextWatcher into tvPrice, and submitting hands the raw text to the StringCallback before
 * dismissing. Focus and the keyboard are requested 500 ms later, after show() has run.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringCallback
import com.torverio.base.widget.DelEditText
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import coil.Coil
import coil.request.ImageRequest

object BuyFishPopup {

    /**
     * 显示回鱼数量输入弹窗
     */
    fun showBuyFishPopup(
        context: Context?,
        buyTime: String?,
        price: String?,
        imgUrl: String?,
        name: String?,
        userId: String?,
        anchorView: View?,
        choiceData: StringCallback
    ) {
        val builder = QMUIPopups.fullScreenPopup(context)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val container = QMUIFrameLayout(context)
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = layoutInflater.inflate(R.layout.item_huiyu, null)

        // 视图初始化
        val etName = contentView.findViewById<DelEditText>(R.id.et_name)
        val buttonSubmit = contentView.findViewById<QMUIRoundButton>(R.id.but_submit)
        val imgClose = contentView.findViewById<ImageView>(R.id.img_close)
        val tvPrice = contentView.findViewById<TextView>(R.id.tv_price)
        val tvBuyTime = contentView.findViewById<TextView>(R.id.tv_seat)
        val tvPriceTips = contentView.findViewById<TextView>(R.id.tv_price_tips)
        val imgAvatar = contentView.findViewById<QMUIRadiusImageView>(R.id.img_avatar)
        val tvUserName = contentView.findViewById<TextView>(R.id.tv_name)
        val tvFishType = contentView.findViewById<TextView>(R.id.tv_fish)

        // 加载头像
        Coil.imageLoader(imgAvatar.context).enqueue(
            ImageRequest.Builder(imgAvatar.context).data(imgUrl).target(imgAvatar).build()
        )

        // 配置文本
        tvUserName.text = name
        // String concatenation turns a null argument into the text "null", so a missing userId
        // shows as null斤 and a missing price as null元/斤.
        tvFishType.text = userId + "斤"
        tvBuyTime.text = "钓位：$buyTime"
        tvPriceTips.text = price + "元/斤"

        etName.addTextChangedListener(PriceTextWatcher(etName, tvPrice, price))

        // 注册点击事件
        imgClose.onClick { CloseIconListener(builder).invoke(it) }
        // Each click builds a fresh listener around the shared builder; only submit passes a value
        // on, and both end by dismissing.
        buttonSubmit.onClick { SubmitClickListener(etName, context, choiceData, builder).invoke(it) }

        // 延迟聚焦编辑框并弹出键盘
        Handler().postDelayed({ focusAndShowKeyboard(etName) }, 500)

        // 释放 QMUISkinValueBuilder.acquire() 取得的对象
        skinValueBuilder.release()
        val containerParams = FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context), FrameLayout.LayoutParams.WRAP_CONTENT)
        container.addView(contentView, containerParams)

        builder.addView(container)
        builder.onDismiss { onBuyPopupDismissed() }
        builder.closeBtn(false)
        builder.animStyle(3)
        builder.show(anchorView)
    }

    /**
     * 聚焦编辑框并显示键盘
     */
    private fun focusAndShowKeyboard(etName: DelEditText) {
        // requestFocus is ignored for a view that is not focusable, so focusability is forced on
        // first.
        etName.isFocusable = true
        etName.isFocusableInTouchMode = true
        etName.requestFocus()
        val imm = etName.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etName, 0)
    }

    /**
     * 输入数量变化监听器（按单价计算金额）
     */
    private class PriceTextWatcher(
        private val etName: DelEditText,
        private val tvPrice: TextView,
        private val unitPrice: String?
    ) : TextWatcher {
        /**
         * Last trimmed text handled; appending a space to "5" leaves it equal and skips
         * recomputation.
         */
        private var editText = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * The text is read from etName rather than the editable argument, then trimmed. Example:
         * quantity "2.5" at unit price "10" gives 2.5 × 10 = 25.0, which
         * DecimalFormatter.formatRoundDown formats before 元 is appended.
         */
        override fun afterTextChanged(editable: Editable?) {
            val newTextStr = etName.text.toString().trim()

            // 过滤重复输入
            if (!TextUtils.isEmpty(editText) && editText == newTextStr) {
                return
            }

            editText = newTextStr

            if (TextUtils.isEmpty(newTextStr)) {
                tvPrice.text = "0元"
                return
            }

            // A lone minus sign is stored but leaves tvPrice with its previous amount until a
            // digit follows.
            if (editText == "-") {
                return
            }

            // 空单价处理
            if (TextUtils.isEmpty(unitPrice)) {
                tvPrice.text = "0元"
                return
            }

            // Any parse failure, such as "1.2." or a non-numeric unit price, resets the amount
            // to 0元.
            try {
                // 处理负数金额
                if (editText.startsWith("-")) {
                    val counts = editText.substring(1, editText.length).toDouble()
                    val price = counts * unitPrice!!.toDouble()
                    val textPrice = DecimalFormatter.formatRoundDown(price)
                    tvPrice.text = "-${textPrice}元"
                } else {
                    val counts = editText.toDouble()
                    val price = counts * unitPrice!!.toDouble()
                    val textPrice = DecimalFormatter.formatRoundDown(price)
                    tvPrice.text = "${textPrice}元"
                }
            } catch (e: Exception) {
                tvPrice.text = "0元"
            }
        }
    }

    /**
     * 关闭图标点击监听器
     */
    private class CloseIconListener(
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            popup.dismiss()
        }
    }

    /**
     * 提交按钮点击监听器
     */
    private class SubmitClickListener(
        private val etName: DelEditText,
        private val context: Context?,
        private val choiceData: StringCallback?,
        private val popup: QMUIFullScreenPopup
    ) : Function1<View, Unit> {
        override fun invoke(it: View) {
            val buyNum = etName.text.toString()
            // The check uses the untrimmed text, so spaces alone pass; the entry goes to
            // choiceData unparsed, and the popup closes only after the callback returns.
            if (TextUtils.isEmpty(buyNum)) {
                Toast.makeText(context, "请输入回鱼数量", Toast.LENGTH_SHORT).show()
                return
            }
            choiceData?.onValue(buyNum)
            popup.dismiss()
        }
    }

    /**
     * 弹窗关闭回调
     */
    private fun onBuyPopupDismissed() {
    }
}
