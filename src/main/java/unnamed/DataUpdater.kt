/*
 * Lets DataStore initializers change the stored value before initialization ends. updateData holds
 * the mutex, refuses to run once the shared started flag is true, applies the transform to the
 * shared current value, and writes and records the result only when it changed. The flag and the
 * value are Ref holders shared with the caller, so successive initializers start from each other's
 * results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

@Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
class DataUpdater(
    @JvmField val scope: Mutex,
    @JvmField val started: Ref.BooleanRef,
    @JvmField val initialValue: Ref.ObjectRef<Any?>,
    @JvmField val strategy: DataStoreImpl<Any?>
) : androidx.datastore.core.InitializerApi<Any?> {

    /**
     * Applies [transform] to the current value under the lock and writes the result
     * only when it differs from the current value.
     */
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        val mutex = scope
        val completed = started
        val current = initialValue
        val writer = strategy
        // The unlock sits in finally, so a throwing transform, a failed write or the state check
        // still releases the lock.
        mutex.lock(null)
        try {
            if (completed.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val transformed = transform(current.value)
            // The comparison uses equals, so a transform that returns an equal copy causes no
            // write.
            if (transformed != current.value) {
                writer.write(transformed, false)
                current.value = transformed
            }
            return current.value
        } finally {
            mutex.unlock(null)
        }
    }
}
