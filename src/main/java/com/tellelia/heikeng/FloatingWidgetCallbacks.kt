/*
 * Activity lifecycle callbacks that, on each resume, attach or remove two overlay views through
 * the activity's WindowManager. The first is an environment badge, shown when the MMKV key
 * "APPDEV" holds "1". The second is a dialer, shown while a screen-sharing service runs and the
 * activity is not VideoChatViewActivity. On pause both views are removed, so each activity gets
 * its own copies. The dialer position lives in dialerX/dialerY and is shared across activities:
 * DragTouchListener writes it during a drag and opens VideoChatViewActivity on a tap.
 */
package com.tellelia.heikeng

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.tellelia.heikeng.activity.VideoChatViewActivity
import com.tencent.mmkv.MMKV
import com.torverio.base.util.ActivityJumper
import kotlin.math.abs

class FloatingWidgetCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Holds the most recently inflated dialer; each qualifying resume replaces it with a new
     * inflation.
     */
    private var dialerView: View? = null
    /**
     * With TOP|END gravity these are offsets from the top-right corner, so the starting (0, 100)
     * puts the dialer at the right edge, 100 px down.
     */
    private var dialerX: Int = 0
    private var dialerY: Int = 100

    private var envView: View? = null

    /**
     * Scans the running services linearly, stops at the first class-name match, and returns false
     * on an empty list.
     */
    fun isServiceRunning(context: Context, serviceName: String): Boolean {
        var isRunning = false
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager
            .getRunningServices(Integer.MAX_VALUE)
        if (serviceList.size <= 0) {
            return false
        }
        for (i in serviceList.indices) {
            if (serviceList[i].service.className == serviceName) {
                isRunning = true
                break
            }
        }
        return isRunning
    }
    fun setDialerX(x: Int) {
        dialerX = x
    }

    fun getDialerX(): Int {
        return dialerX
    }

    fun setDialerY(y: Int) {
        dialerY = y
    }

    fun getDialerY(): Int {
        return dialerY
    }

    override fun onActivityStarted(activity: Activity) {

    }
    override fun onActivityPaused(activity: Activity) {
        // removeViewImmediate throws for a view not attached to this window manager; the catch
        // makes removing a never-added or already-removed view harmless. The references are kept.
        val windowManager = activity.windowManager
        envView?.let {
            try {
                windowManager.removeViewImmediate(envView)
            }catch (e:Exception){}
        }
        dialerView?.let {
            try {
                windowManager.removeViewImmediate(dialerView)
            }catch (e:Exception){}
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityResumed(activity: Activity) {
        val windowManager = activity.windowManager
        // A missing key yields "", so the badge is shown only when the value is exactly "1".
        if (MMKV.defaultMMKV().getString("APPDEV","")=="1"){
            val windowParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
            // NOT_TOUCH_MODAL lets touches outside the overlay reach the activity; NOT_FOCUSABLE
            // keeps key input with the activity.
            windowParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowParams.format = PixelFormat.TRANSLUCENT;
            windowParams.x = 0;
            windowParams.y = 0;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.gravity = Gravity.TOP or Gravity.END
            // Inflated with no parent; its size and place come only from windowParams.
            envView = activity.layoutInflater.inflate(R.layout.widget_env, null)
            // A new view is added on every resume; the removal on pause keeps copies from piling
            // up.
            windowManager.addView(envView, windowParams)

        } else {
            envView?.let {
                try {
                    windowManager.removeViewImmediate(envView)
                }catch (e:Exception){}
            }
        }



        // The service is matched by this exact class name.
        val isRunning = isServiceRunning(activity, "io.agora.rtc.ss.impl.ScreenSharingService")
        Log.d("isRunning","isRunning$isRunning")

        if (isRunning && activity !is VideoChatViewActivity) {
            val windowParams: WindowManager.LayoutParams = WindowManager.LayoutParams();
            windowParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            windowParams.format = PixelFormat.TRANSLUCENT;
            // Starts from the stored position, so the dialer reappears where it was last dragged.
            windowParams.x = dialerX
            windowParams.y = dialerY
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.gravity = Gravity.TOP or Gravity.END
            dialerView = activity.layoutInflater.inflate(R.layout.widget_dialer, null)
            windowManager.addView(dialerView, windowParams)
            dialerView?.let {
                // The listener gets the same params object, so its changes move this window.
                it.setOnTouchListener(DragTouchListener(windowParams, this, activity));
            }
        }else{
            dialerView?.let {
                try {
                    windowManager.removeViewImmediate(dialerView)
                }catch (e:Exception){}
            }
        }
    }


    class DragTouchListener(private val params: WindowManager.LayoutParams,private val callbacks:FloatingWidgetCallbacks,private val activity: Activity) : View.OnTouchListener {
        private var startX // 拖动开始时窗口的x值
                = 0
        private var startY // 拖动开始时窗口的y值
                = 0
        private var lastX // 按下时触点的x值
                = 0f
        private var lastY // 按下时触点的y值
                = 0f
        private var hasCaptured // 是否拖拽了图标(0/1)
                = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val windowManager = activity.windowManager
            val action: Int = event.action
            val fx: Float = event.x
            val fy: Float = event.y
            // Before a drag starts, every event re-reads the window position as the gesture's
            // starting point.
            if (hasCaptured == 0) {
                startX = params.x
                startY = params.y
            }
            if (action == MotionEvent.ACTION_DOWN) {
                lastX = fx
                lastY = fy
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Gravity END measures x from the right edge, so x is subtracted. lastX stays at
                // the press point, so each MOVE applies the full offset since the press, divided
                // by 3. Example: a finger 30 px right of the press gives 30 / 3 = 10, and x drops
                // by 10.
                params.x = params.x - ((fx - lastX).toInt() / 3);
                params.y = params.y + ((fy - lastY).toInt() / 3);
                // Storing the position lets the next resumed activity place its dialer at the same
                // spot.
                callbacks.setDialerX(params.x)
                callbacks.setDialerY(params.y)
                Log.e("-shy-", "x=: $fx");
                Log.e("-shy-", "y=: $fy");
                Log.e("-shy-", "lastX=: $lastX");
                Log.e("-shy-", "lastX=: $lastY");
                Log.e("-shy-", "fx=: ${callbacks.getDialerX()}");
                Log.e("-shy-", "fy=: ${callbacks.getDialerY()}");
                // Freezes startX/startY for the rest of the gesture.
                hasCaptured = 1
                windowManager.updateViewLayout(view, params)
            } else if (action == MotionEvent.ACTION_UP) {
                val stopX : Int = params.x
                val stopY : Int = params.y
                // A drift of at most 20 px on both axes counts as a tap. Example: start (0, 100)
                // and stop (15, 110) opens the video chat.
                if (abs((startX - stopX)) <= 20 && abs(startY - stopY) <= 20){
                    ActivityJumper.startActivity(activity, VideoChatViewActivity::class.java);
                } else {
                    // Clearing the flag lets the next gesture take a fresh starting point.
                    hasCaptured = 0
                }
            }
            // Every event is consumed, so taps are detected only by the threshold above.
            return true
        }

    }

}
