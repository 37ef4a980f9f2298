/*
 * Runs a block on a fresh PausingDispatcher while a LifecycleController, given the dispatcher's
 * queue and the caller's job, checks the lifecycle against a minimum state; whenCreated fixes that
 * state at CREATED.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> Lifecycle.whenCreated(
    block: suspend CoroutineScope.() -> T
): T = whenStateAtLeast(Lifecycle.State.CREATED, block)

suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    // The controller needs the enclosing Job, so a context without one fails at once.
    val job = coroutineContext[Job]
        ?: error("when[State] methods should have a parent job")

    val dispatcher = PausingDispatcher()
    val controller =
        LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue, job)
    try {
        withContext(dispatcher, block)
    } finally {
        controller.finish()
    }
}
