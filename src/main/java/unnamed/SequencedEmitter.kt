/*
 * Inside a DataStore write scope, stamps each emission with the next number from the store's
 * shared counter and sends the label. When notify is set, it also posts an event carrying the
 * label, its hash and that number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.WriteScope
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

internal class SequencedEmitter<T>(
    private val holder: Ref.IntRef,
    private val store: DataStoreImpl<Any?>,
    private val label: T,
    private val notify: Boolean
) {
    suspend fun WriteScope<Any?>.emit() {
        // Each emission takes the next sequence number from the store's shared counter.
        holder.value = (store.sequencer().counter.value as AtomicInteger).incrementAndGet()
        send(label)

        if (notify) {
            // A null label is posted with hash 0.
            store.events.post(Data(label, label?.hashCode() ?: 0, holder.value))
        }
    }
}
