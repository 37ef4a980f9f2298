/*
 * Shows a full-screen start/end time picker built around TimeDayAddHourView and reports the chosen
 * range as two "date hour:minute" strings. Local variables are first seeded from the wheel's
 * getters. When stringTime or endTime is given, they are overwritten from it, and the wheel's
 * choiceTimeRightData callback then updates them as columns change. Confirm joins the current
 * values and passes them to choiceCallData. Cancel and the ll area only dismiss.
 */
package com.tellelia.heikeng.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tellelia.heikeng.R
import com.tellelia.heikeng.callback.StringPairCallback
import com.tellelia.heikeng.callback.TwoStringCallback
import com.tellelia.heikeng.view.TimeDayAddHourView
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object TimeRangePopup {
    /**
     * A non-empty stringTime or endTime must contain a space, with a colon after it, or get(1)
     * throws. For example, "day 08:30" yields the date "day", hour "08" and minute "30".
     */
    fun showTimePicker(
        mContext: Context,
        stringTime: String?,
        endTime: String?,
        mView: View,
        choiceCallData: StringPairCallback
    ) {
        // These locals are captured and reassigned by the wheel callback and read by the confirm
        // click, so they always hold the latest selection.
        var time = ""
        var timeTo = ""
        var timeTwo = ""
        var timeThree = ""
        var timeEnd = ""
        var timeEndTo = ""
        var minuteStart = ""
        var minuteEnd = ""
        val builder = QMUIPopups.fullScreenPopup(mContext)
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val contentView = QMUIFrameLayout(mContext)
        val itemView =
            (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_data_chose,
                null
            )

        val llcontinue = itemView.findViewById<LinearLayout>(R.id.ll)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = itemView.findViewById<TextView>(R.id.tv_sure)
        val wheel_view = itemView.findViewById<TimeDayAddHourView>(R.id.wheel_view)
        // Reading the defaults before any setStartTime/setEndTime call means a range that is not
        // preset keeps the wheel's initial selection.
        time = wheel_view.getTimeOne()
        timeTo = wheel_view.getTimeOneTo()
        timeTwo = wheel_view.getTimeTwo()
        timeThree = wheel_view.getTimeThree()
        timeEnd = wheel_view.getTimeEnd()
        timeEndTo = wheel_view.getTimeEndTo()
        minuteStart = wheel_view.getMinuteStart()
        minuteEnd = wheel_view.getMinuteEnd()
        wheel_view.enableCascade()
        // 起止时间格式为 "日期 时:分"
        if (stringTime != null && !TextUtils.isEmpty(stringTime)) {
            val stringBuffer = stringTime.split(" ")
            timeTo = stringBuffer.get(0)
            val stringbufferTime = stringBuffer.get(1).split(":")
            timeTwo = stringbufferTime.get(0)
            minuteStart = stringbufferTime.get(1)
            // The wheel receives the raw date and the "hh:mm" part, so its display starts in step
            // with timeTo, timeTwo and minuteStart.
            wheel_view.setStartTime(
                stringBuffer.get(0),
                stringBuffer.get(1)
            )
        }

        if (endTime != null && !TextUtils.isEmpty(endTime)) {
            val stringBuffer = endTime.split(" ")
            timeEndTo = stringBuffer.get(0)
            val stringbufferTime = stringBuffer.get(1).split(":")
            timeThree = stringbufferTime.get(0)
            minuteEnd = stringbufferTime.get(1)
            wheel_view.setEndTime(
                stringBuffer.get(0),
                stringBuffer.get(1)
            )
        }


        // Each type code updates one slot: "2", "3", "6" and "7" set the start hour, end hour,
        // start minute and end minute. "1" and "4" are the date columns, and any other code is
        // ignored. For a matched code, a null value makes value!! throw.
        wheel_view.choiceTimeRightData = (object : TwoStringCallback {
            override fun onTwoValues(type: String?, value: String?) {
                if (type == "1") {
                    time = value!!
                    // The output uses timeTo rather than time, so after the date column changes
                    // the wheel is queried again for the matching value.
                    timeTo = wheel_view.getTimeOneTo()
                    Log.e("-shy-", "timeTo=: " + timeTo)
                }
                if (type == "2") {
                    timeTwo = value!!
                }
                if (type == "3") {
                    timeThree = value!!
                }
                if (type == "4") {
                    timeEnd = value!!
                    timeEndTo = wheel_view.getTimeEndTo()
                }

                if (type == "6") {
                    minuteStart = value!!
                }
                if (type == "7") {
                    minuteEnd = value!!
                }
            }
        })
        tvSure.onClick {
            Log.e("-shy-", "time= " + time)
            if (choiceCallData != null) {
                // The output follows the same "date hour:minute" shape that is parsed above. For
                // example, timeTo "day", timeTwo "08" and minuteStart "30" give "day 08:30", so a
                // result can be passed back in as stringTime or endTime.
                choiceCallData.onStringPair(
                    timeTo + " " + timeTwo + ":" + minuteStart,
                    timeEndTo + " " + timeThree + ":" + minuteEnd
                )
            }
            builder?.dismiss()
        }
        tvCancel.onClick {
            builder?.dismiss()
        }
        // Tapping ll also goes through builder.dismiss() but never reports a value, the same as cancel.
        llcontinue.onClick {
            builder?.dismiss()
        }
        skinValueBuilder.release()
        val width = QMUIDisplayHelper.getScreenWidth(mContext)
        // The item is sized to the whole screen, unlike the wrap-content popups. A tap on ll
        // outside the picker controls therefore reaches its dismiss handler.
        val height = QMUIDisplayHelper.getScreenHeight(mContext)

        contentView.addView(
            itemView,
            FrameLayout.LayoutParams(width, height)
        )
        // 弹出弹窗
        builder
            .addView(contentView)
            .onDismiss {
            }
            .closeBtn(false)
            .animStyle(0)
            .show(mView)
    }

}
