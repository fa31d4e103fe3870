/*
 * Runs a blocking Callable for a suspending caller. If the database is open and already in a
 * transaction, the callable runs at once on the caller's thread. Otherwise it runs in a
 * GlobalScope job on a chosen dispatcher, and its result or exception is passed back through a
 * cancellable continuation. Cancelling the caller cancels both the CancellationSignal and that
 * job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // TransactionElement is internal in room-ktx
package androidx.room

import android.os.Build
import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a [Callable] for a suspending caller on the database's query or transaction dispatcher.
 */
class CoroutinesRoom {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            cancellationSignal: CancellationSignal,
            callable: Callable<R>
        ): R {
            // Running directly here skips any dispatch, so the callable runs on the thread that
            // already holds the open transaction.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // prefer the dispatcher carried by the caller's context
            val context = coroutineContext[TransactionElement]?.transactionDispatcher
                ?: if (inTransaction) db.transactionExecutor.asCoroutineDispatcher() else db.queryExecutor.asCoroutineDispatcher()
            // The caller stays suspended until the launched job resumes the continuation with
            // either the result or the thrown exception.
            return suspendCancellableCoroutine { continuation ->
                val job = GlobalScope.launch(context) {
                    try {
                        val result = callable.call()
                        continuation.resume(result)
                    } catch (exception: Throwable) {
                        continuation.resumeWithException(exception)
                    }
                }
                continuation.invokeOnCancellation {
                    // CancellationSignal.cancel is only called on API 16 and above; the job is
                    // cancelled on every version.
                    if (Build.VERSION.SDK_INT >= 16) {
                        cancellationSignal.cancel()
                    }
                    job.cancel()
                }
            }
        }
    }
}
