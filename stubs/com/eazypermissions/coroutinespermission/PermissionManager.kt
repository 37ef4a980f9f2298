// Stand-in for eazypermissions' coroutine PermissionManager (com.sagar:coroutinespermission, not
// served): a headless fragment asks Android for the permissions and resumes the caller with the answer.
@file:Suppress("DEPRECATION")

package com.eazypermissions.coroutinespermission

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.eazypermissions.common.model.PermissionResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PermissionManager : Fragment() {
    private val pending = HashMap<Int, CancellableContinuation<PermissionResult>>()
    private val asks = HashMap<Int, Array<String>>()

    /** Asks what was requested while the fragment could not be added at once (its manager was busy). */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        for ((id, p) in asks) requestPermissions(p, id)
        asks.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val cont = pending.remove(requestCode) ?: return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val permanent = denied.filter { !shouldShowRequestPermissionRationale(it) }
        cont.resume(
            when {
                denied.isEmpty() -> PermissionResult.PermissionGranted(requestCode)
                permanent.isNotEmpty() -> PermissionResult.PermissionDeniedPermanently(requestCode, permanent)
                else -> PermissionResult.PermissionDenied(requestCode, denied)
            }
        )
    }

    companion object {
        private const val TAG = "PermissionManager"

        suspend fun requestPermissions(activity: AppCompatActivity, requestId: Int, vararg permissions: String): PermissionResult =
            request(activity, activity.supportFragmentManager, requestId, permissions, activity::shouldShowRequestPermissionRationale)

        suspend fun requestPermissions(fragment: Fragment, requestId: Int, vararg permissions: String): PermissionResult =
            request(fragment.requireContext(), fragment.childFragmentManager, requestId, permissions, fragment::shouldShowRequestPermissionRationale)

        private suspend fun request(
            context: Context, fm: FragmentManager, requestId: Int, permissions: Array<out String>, rational: (String) -> Boolean
        ): PermissionResult {
            val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            if (missing.isEmpty()) return PermissionResult.PermissionGranted(requestId)
            if (missing.any(rational)) return PermissionResult.ShowRational(requestId)
            val f = fm.findFragmentByTag(TAG) as PermissionManager?
                ?: PermissionManager().also {
                    try {
                        fm.beginTransaction().add(it, TAG).commitNow()
                    } catch (busy: IllegalStateException) {
                        fm.beginTransaction().add(it, TAG).commit()
                    }
                }
            return suspendCancellableCoroutine { cont ->
                f.pending[requestId] = cont
                cont.invokeOnCancellation { f.pending.remove(requestId) }
                if (f.isAdded) f.requestPermissions(missing.toTypedArray(), requestId) else f.asks[requestId] = missing.toTypedArray()
            }
        }
    }
}
