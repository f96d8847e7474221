@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger

internal class SequencedEmitter<T>(
    private val holder: CounterHolder,
    private val store: DeferredStore,
    private val label: T,
    private val notify: Boolean
) {
    suspend fun FileStorage.emit() {
        // Each emission takes the next sequence number from the store's shared counter.
        holder.value = (store.sequencer().counter.value as AtomicInteger).incrementAndGet()
        send(label)

        if (notify) {
            // A null label posts hash 0. The event carries the same sequence number just stored in
            // holder.
            store.events.post(EmittedValue(label, label?.hashCode() ?: 0, holder.value))
        }
    }
}
