/*
 * Adds to a lifecycle-bound coroutine scope a launcher that starts a job and hands its block to
 * the lifecycle's whenCreated extension.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [CoroutineScope] tied to this [Lifecycle].
 */
abstract class LifecycleCoroutineScope : CoroutineScope {
    internal abstract val lifecycle: Lifecycle

    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenCreated(block)
        }
    }
}
