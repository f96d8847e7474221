/*
 * Forces a fresh read from the data store and pairs the resulting state with true. Any failure
 * except cancellation becomes a ReadException that carries the coordinator's current retry count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException

class StoreRetryLambda(
    private val coordinator: DataStoreImpl<Any?>,
) : suspend () -> Pair<androidx.datastore.core.State<Any?>, Boolean> {
    /**
     * A failure becomes a ReadException with the current retry count. Both outcomes report isLoading
     * = true.
     */
    override suspend fun invoke(): Pair<androidx.datastore.core.State<Any?>, Boolean> = runCatching<androidx.datastore.core.State<Any?>> { coordinator.fetch(forceRefresh = true) }
        .fold(
            onSuccess = { Pair(it, true) },
        ) { error ->
            if (error is kotlin.coroutines.cancellation.CancellationException) throw error
            // Cancellation is rethrown just before this, so the coroutine still stops; only other
            // errors are wrapped here.
            Pair(ReadException(error, coordinator.retryCounter().count()), true)
        }
}
