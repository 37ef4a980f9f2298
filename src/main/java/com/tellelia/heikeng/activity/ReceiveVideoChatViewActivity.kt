/*
 * Receives a video call by joining a fixed channel on the Agora RTC engine and showing one remote
 * user's video in a container. onCreate checks microphone then camera permission, chaining through
 * onRequestPermissionsResult whenever one has to be requested, and startAgoraCall creates the
 * engine, enables video and joins only once both are granted. Engine callbacks arrive off the UI
 * thread and are moved onto it before they touch views. The remote container holds at most one
 * SurfaceView, tagged with its user's uid, which the offline and mute callbacks compare against.
 * onDestroy leaves the channel and destroys the engine.
 */
package com.tellelia.heikeng.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tellelia.heikeng.R
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class ReceiveVideoChatViewActivity : AppCompatActivity() {
    /**
     * Null until startAgoraCall runs and again after onDestroy; the !! uses below assume the call
     * has already started.
     */
    private var rtcEngine: RtcEngine? = null

    /**
     * Every callback here switches to the UI thread with runOnUiThread because it changes views.
     */
    private val eventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserOffline(uid: Int, reason: Int) {

            // Only the user whose view is shown going offline clears the remote view.
            runOnUiThread {
                val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
                // The tag holds the boxed uid set in addRemoteVideoView, so it compares equal to
                // the Int uid; an empty container gives a null tag and nothing is cleared.
                if (container.getChildAt(0)?.tag == uid) clearRemoteViews()
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {

            runOnUiThread { addRemoteVideoView(uid) }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {

            runOnUiThread {
                setRemoteVideoMuted(uid, muted)
            }
        }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts a request and
     * returns false, and the answer arrives later in onRequestPermissionsResult under the same
     * requestCode.
     */
    private fun checkPermission(permission: String, requestCode: Int): Boolean {
        Log.i(TAG, "checkSelfPermission $permission $requestCode")
        return if (ContextCompat.checkSelfPermission(this, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission), requestCode
            )
            false
        } else {
            true
        }
    }

    private fun startAgoraCall() {
        // The engine has to exist first because configureVideo and joinChannel both dereference
        // it.
        createRtcEngine()
        configureVideo()
        joinChannel()
    }

    private fun createRtcEngine() {
        // Any creation failure is logged and then rethrown as a RuntimeException, so the activity
        // stops instead of running without an engine.
        rtcEngine = try {
            RtcEngine.create(baseContext, getString(R.string.agora_app_id), eventHandler)
        } catch (e: Exception) {
            Log.e(TAG, Log.getStackTraceString(e))
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }
    }

    private fun joinChannel() {
        var token: String? = getString(R.string.agora_access_token)
        // An empty token resource means joining without a token, which is passed to the engine as
        // null.
        if (token!!.isEmpty()) {
            token = null // default, no token
        }
        rtcEngine!!.joinChannel(token, "demoChannel1", "Extra Optional Data", 0)
    }

    private fun leaveChannel() {
        rtcEngine?.leaveChannel()
    }

    private fun clearRemoteViews() {
        // Clearing the remote view also shows the tip text again, undoing what addRemoteVideoView
        // hid.
        val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
        container.removeAllViews()
        findViewById<TextView>(R.id.quick_tips_when_use_agora_sdk).visibility = View.VISIBLE
    }

    private fun setRemoteVideoMuted(uid: Int, muted: Boolean) {
        val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
        // If the child is missing, is not a SurfaceView, or carries a different uid, the mute
        // change is ignored.
        val surfaceView = container.getChildAt(0) as? SurfaceView ?: return
        val tag = surfaceView.tag
        if (tag != null && tag as Int == uid) {
            surfaceView.visibility =
                if (muted) View.GONE else View.VISIBLE
        }
    }

    private fun addRemoteVideoView(uid: Int) {
        val container = findViewById<View>(R.id.remote_video_view_container) as FrameLayout
        // Only the first remote user to join gets a view; later joiners are ignored while one is
        // shown.
        if (container.childCount >= 1) {
            return
        }
        val surfaceView = RtcEngine.CreateRendererView(baseContext)
        container.addView(surfaceView)
        rtcEngine!!.setupRemoteVideo(
            VideoCanvas(
                surfaceView,
                2,
                uid
            )
        )
        // This uid tag is what onUserOffline and setRemoteVideoMuted match against to find the
        // right view.
        surfaceView.tag = uid // for mark purpose
        findViewById<TextView>(R.id.quick_tips_when_use_agora_sdk).visibility = View.GONE
    }

    private fun configureVideo() {
        rtcEngine!!.enableVideo()
        // Outgoing video is encoded at 640x360 and 15 fps and is locked to portrait orientation.
        rtcEngine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    private fun showToast(msg: String) {
        runOnUiThread {
            Toast.makeText(
                applicationContext,
                msg,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_video_chat_view)
        // The && stops at the first missing permission, so the camera is checked here only when
        // audio is already granted; otherwise the chain continues in onRequestPermissionsResult.
        if (checkPermission(
                Manifest.permission.RECORD_AUDIO,
                22
            ) && checkPermission(Manifest.permission.CAMERA, 23)
        ) {
            startAgoraCall()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        //结束通话
        leaveChannel()
        // The channel is left just above before RtcEngine.destroy releases the engine, and the
        // field is cleared afterwards so later calls find no engine.
        RtcEngine.destroy()
        rtcEngine = null
    }

    fun onEncCallClicked(view: View) {

        // Finishing leads to onDestroy, which leaves the channel and destroys the engine.
        finish()
    }

    fun onSwitchCameraClicked(view: View) {
        rtcEngine!!.switchCamera()
    }

    fun onLocalAudioMuteClicked(view: View) {
        val iv = view as ImageView
        // The selected state doubles as the mute flag: selecting tints the icon with colorPrimary
        // and mutes, and deselecting clears the tint and unmutes.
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
        rtcEngine!!.muteLocalAudioStream(iv.isSelected)
    }

    fun onLocalVideoMuteClicked(view: View) {
        // Same toggle as the audio button, but it mutes or unmutes the local video stream.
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
        rtcEngine!!.muteLocalVideoStream(iv.isSelected)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // getOrNull avoids an index error when grantResults is empty.
        Log.i(TAG, "onRequestPermissionsResult " + grantResults.getOrNull(0) + " " + requestCode)
        when (requestCode) {
            22 -> {
                // An empty result array, as when the request is interrupted, counts as a denial: a
                // toast is shown and the activity finishes.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("No permission for android.permission.RECORD_AUDIO")
                    finish()
                    return
                }
                // With audio granted, the chain moves on to the camera, whose answer comes back
                // under request code 23.
                checkPermission(Manifest.permission.CAMERA, 23)
            }
            23 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast("No permission for android.permission.CAMERA")
                    finish()
                    return
                }
                // Both permissions are now granted, so the engine is created and the channel
                // joined.
                startAgoraCall()
            }
        }
    }

    companion object {
        private val TAG = ReceiveVideoChatViewActivity::class.java.simpleName
    }
}
