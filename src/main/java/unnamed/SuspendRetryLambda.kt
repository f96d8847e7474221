/*
 * Wraps one DataStoreImpl read as a suspend call chosen by mode. Mode 0 polls the owner and
 * returns a failure as a ReadException, and any other mode reads data through the state's update
 * and wraps it in Data with its hash. Both use the owner's retry counter when reset is true, and
 * the constructor's count otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Data
import androidx.datastore.core.ReadException

internal class SuspendRetryLambda(
    private val owner: DataStoreImpl<Any?>,
    private val count: Int,
    private val mode: Byte,
) {
    suspend operator fun invoke(reset: Boolean): Any = when (mode.toInt()) {
        0 -> run {
            var currentRetry = count
            val value = try {
                owner.poll(reset)
            } catch (error: Throwable) {
                // On a reset call, report the retry count read from the owner
                if (reset) currentRetry = owner.retryCounter().current()
                // The error is returned as a value rather than rethrown, so the Pair holds a
                // ReadException in place of the result.
                ReadException<Any?>(error, currentRetry)
            }
            Pair(value, reset)
        }
        else -> run {
            val state = owner.stateStore.value
            val event = state.update { readData() }
            var currentRetry = count
            if (reset) currentRetry = owner.retryCounter().current()
            // A null event gets hash 0, so with reset false and count 3 the result is Data(null,
            // 0, 3).
            Data(event, event?.hashCode() ?: 0, currentRetry)
        }
    }
}
