package com.tellelia.heikeng.activity

import android.Manifest
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.tellelia.heikeng.App
import com.tellelia.heikeng.R
import com.tellelia.heikeng.base.BaseActivity
import com.tellelia.heikeng.binding.ActivityVideoChatViewBinding
import com.tellelia.heikeng.viewmodel.VideoChatViewModel
import com.torverio.base.dialog.TipDialogHelper
import com.torverio.base.util.CommonUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.ss.ScreenSharingClient
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import kotlinx.coroutines.launch
import com.eazypermissions.coroutinespermission.PermissionManager
import com.eazypermissions.common.model.PermissionResult

class VideoChatViewActivity :
    BaseActivity<VideoChatViewModel, ActivityVideoChatViewBinding>(),
    ScreenSharingClient.IStateListener {
    private var mRtcEngine: RtcEngine? = null

    var qmuiProgressDialog: TipDialogHelper? = null

    @JvmField
    var tv_title: TextView? = null

    var mSSClient : ScreenSharingClient ?= null

    /**
     * Each callback posts its view work with runOnUiThread, because views may only be touched on
     * the UI thread.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread { showRemoteVideo(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            // The shown user going offline clears the single remote view and brings the tips text
            // back; other users going offline leave it untouched.
            runOnUiThread {
                val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
                if (container.getChildAt(0)?.tag == uid) clearRemoteVideo()
            }
        }

        override fun onError(err: Int) {
            super.onError(err)
        }

        override fun onUserMuteVideo(
            uid: Int,
            muted: Boolean
        ) {
            runOnUiThread { updateRemoteMute(uid, muted) }
        }
    }

    private var uid: Int? = null
    private var channel: String? = null
    private var token: String? = null
    private var appid: String? = null

    companion object {
        private val TAG =
            VideoChatViewActivity::class.java.simpleName
    }

    private fun initRtcEngine() {
        try {
            mRtcEngine = RtcEngine.create(
                baseContext,
                appid ?: getString(R.string.agora_app_id),
                mRtcEventHandler
            )
        }catch (e : Exception){
            Log.e(TAG, Log.getStackTraceString(e))
            // Engine creation failure is rethrown so the activity stops here, rather than reaching
            // the later mRtcEngine!! calls with a null engine.
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }
    }

    private fun clearRemoteVideo() {
        val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
        container.removeAllViews()

        val tipMsg = findViewById<View>(R.id.quick_tips_when_use_agora_sdk) as TextView
        tipMsg.visibility = View.VISIBLE
    }

    private fun updateRemoteMute(uid: Int, muted: Boolean) {
        val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
        val surfaceView = container.getChildAt(0) as? SurfaceView ?: return
        val tag = surfaceView.tag
        // The tag is the uid set in showRemoteVideo, so mute events from any other user leave the
        // shown view untouched.
        if (tag != null && tag as Int == uid) {
            surfaceView.visibility = if (muted) View.GONE else View.VISIBLE
        }
    }

    private fun showRemoteVideo(uid: Int) {
        val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
        // Only one remote user is rendered; later joiners are ignored until clearRemoteVideo
        // empties the container.
        if (container.childCount >= 1) {
            return
        }
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        container.addView(surfaceView)
        mRtcEngine!!.setupRemoteVideo(VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, uid))
        // Kept on the view so updateRemoteMute can match mute events to this user.
        surfaceView.tag = uid

        val tipMsg = findViewById<View>(R.id.quick_tips_when_use_agora_sdk) as TextView
        tipMsg.visibility = View.GONE
    }


    private fun initScreenSharing() {
        // The progress tip is shown only when the sharing service is not already running; onMsg
        // type 1002 dismisses it.
        if (!CommonUtils.hasServiceRunning(this, "io.agora.rtc.ss.impl.ScreenSharingService")) {
            qmuiProgressDialog = TipDialogHelper()
            qmuiProgressDialog?.showTip(context(), "初始化...")
        }
        mSSClient = ScreenSharingClient.getInstance()
        mSSClient?.setListener(this)
        mSSClient?.start(
            App.getApp(),
            appid ?: resources.getString(R.string.agora_app_id),
            token,
            channel,
            uid!!,
            VideoEncoderConfiguration(
                videoDimensions(),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
            )
        )
    }

    override fun onError(code: Int) {}

    override fun onTokenWillExpire() {}

    override fun binding(): ActivityVideoChatViewBinding {
        return ActivityVideoChatViewBinding.inflate(layoutInflater)
    }

    override fun init(bundle: Bundle?) {
        super.init(bundle)
    }

    override fun listeners() {
        super.listeners()

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Same view that showRemoteVideo hides and clearRemoteVideo shows again.
        tv_title = findViewById<TextView>(R.id.quick_tips_when_use_agora_sdk)
        // Defaults to 0 when the extra is missing, so the later uid!! in initScreenSharing does
        // not throw.
        uid = intent.getIntExtra("uid", 0)
        channel = intent.getStringExtra("channel")
        token = intent.getStringExtra("token")
        appid = intent.getStringExtra("appid")
        // Engines are created only when the result is PermissionGranted; any other result only shows a toast
        // asking for the recording permission.
        lifecycleScope.launchWhenCreated {
            val result = PermissionManager.requestPermissions(
                this@VideoChatViewActivity,
                22,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )

            if (result is PermissionResult.PermissionGranted) {
                initEngines()
            } else toast("请在设置中开启录音/麦克风权限")
        }

    }


    private fun configureEngine() {
        mRtcEngine!!.enableVideo()
        mRtcEngine!!.enableAudio()
        mRtcEngine?.setEnableSpeakerphone(true)

        val configuration = VideoEncoderConfiguration(
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        )
        mRtcEngine!!.setVideoEncoderConfiguration(configuration)
    }

    private fun videoDimensions(): VideoEncoderConfiguration.VideoDimensions {
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        // Half the screen in each direction, e.g. a 1080x2340 display gives 540x1170.
        return VideoEncoderConfiguration.VideoDimensions(
            displayMetrics.widthPixels / 2,
            displayMetrics.heightPixels / 2
        )
    }

    /**
     * Screen sharing is stopped before finishing the activity.
     */
    fun onEncCallClicked(view: View) {
        mSSClient?.stop(App.getApp())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mRtcEngine != null) {
            RtcEngine.destroy()
            mRtcEngine = null
        }
    }

    fun onSwitchCameraClicked(view: View) {
        mRtcEngine!!.switchCamera()
    }

    /**
     * The selected state is the mute flag: selected tints the button and mutes the local video
     * stream, a second click reverses both.
     */
    fun onLocalVideoMuteClicked(view: View) {
        val iv = view as ImageView
        if (iv.isSelected) {
            iv.isSelected = false
            iv.clearColorFilter()
        } else {
            iv.isSelected = true
            iv.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY
            )
        }
        mRtcEngine!!.muteLocalVideoStream(iv.isSelected)
    }

    fun onLocalAudioMuteClicked(view: View) {
        onBackPressed()
    }

    /**
     * Order matters: configureEngine dereferences mRtcEngine, so initRtcEngine must run first.
     */
    private fun initEngines() {
        initRtcEngine()
        configureEngine()
        initScreenSharing()
    }

    override fun onMsg(msg: String?, type: Int) {
        // Launched in lifecycleScope so the view updates run on the main thread.
        lifecycleScope.launch {
            when(type){
                1001 -> {
                    tv_title?.text = "与客服通话中..."
                }
                1002->{
                    qmuiProgressDialog?.dismissDialog()
                    vm.loadInfo()
                }
            }
        }
    }

    @Subscribe(tags = [Tag("SW_onUserJoined")])
    fun onUserJoined(uid : String){
        toast(uid)
    }

    @Subscribe(tags = [Tag("SW_onUserJoined")])
    fun onRxMsg(msg : String){
        Log.d("HELLOWORLD",msg)
    }

    override fun vmClass(): Class<VideoChatViewModel> {
        return VideoChatViewModel::class.java
    }

    override fun isRxbus(): Boolean {
        return true
    }

    override fun title(): String {
        return "在线客服"
    }
}
