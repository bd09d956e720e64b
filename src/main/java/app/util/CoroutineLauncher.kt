/*
 * Tasks go to one process-wide scope that nothing here cancels. A task keeps running until it ends
 * or until the caller cancels the Job it got back.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Background work that outlives the screen that starts it. A task is a suspend block with a
 * CoroutineScope receiver: a Kotlin lambda, a class implementing [CoroutineTask], or, from Java,
 * any `Function2<CoroutineScope, Continuation, Object>` such as a compiled suspend lambda.
 */
typealias CoroutineTask = suspend (CoroutineScope) -> Unit

/**
 * The scope has no CoroutineExceptionHandler, so an exception a task does not catch still goes to
 * the thread's default handler.
 */
object CoroutineLauncher {

    // One failed task does not cancel the others.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Runs the block on the IO dispatcher; callers post their results with postValue.
     */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Runs on the same dispatcher as launch, since the scope already uses IO; the name only makes
     * that explicit.
     */
    @JvmStatic
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO, block = block)

    /**
     * Runs a plain (non-suspending) block on the main thread, for views, toasts and notifications.
     */
    @JvmStatic
    fun launchMain(block: CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.Main) { block() }
}
