/*
 * Runs one of two DataStore jobs as a suspend function object, chosen by the kind byte. Kind 0
 * loads the current value into a shared ref and records the store's version, writing the held
 * value instead if the read throws CorruptionException. Kind 1 transforms the fetched data in a
 * given context and writes the result only if it changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import kotlin.jvm.internal.Ref
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * first and second have no fixed type; invoke casts them back by kind, so only the two
 * constructors below may fill them.
 */
class DataStoreUpdateCoroutine private constructor(
    private val kind: Byte,
    private val store: DataStoreImpl<Any?>,
    private val first: Any?,
    private val second: Any?,
) : suspend () -> Any? {

    constructor(dataRef: Ref.ObjectRef<Any?>, store: DataStoreImpl<Any?>, versionRef: Ref.IntRef) :
        this(0, store, dataRef, versionRef)

    constructor(store: DataStoreImpl<Any?>, context: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(1, store, context, transform)

    override suspend fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val dataRef = first as Ref.ObjectRef<Any?>
                val versionRef = second as Ref.IntRef
                try {
                    // The version is read only after execute returns, so a failed read leaves
                    // versionRef to the catch branch.
                    dataRef.value = store.runner.value.execute(ValueSeed(3, null, 1))
                    versionRef.value = store.counterSource().read()
                } catch (e: CorruptionException) {
                    // on a failed read, write the held value and take the version from that write
                    versionRef.value = store.writeValue(dataRef.value, true)
                }
                return Unit
            }
            else -> {
                val context = first as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val transform = second as suspend (Any?) -> Any?
                val state = store.fetch(true) as Data<Any?>

                @Suppress("UNCHECKED_CAST")
                val updateFile: suspend CoroutineScope.() -> Any? = { transform(state.value) }

                val mDataStoreUpdate = withContext(context, updateFile)
                // If the value's hash no longer matches the snapshot taken at fetch, the transform
                // changed it in place and the check throws IllegalStateException; a null value
                // counts as hash 0.
                check((state.value?.hashCode() ?: 0) == state.hashSnapshot) {
                    "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
                }

                // Equal by equals means no write happens, and the value is returned as is.
                if (state.value == mDataStoreUpdate) {
                    return mDataStoreUpdate
                }

                store.writeValue(mDataStoreUpdate, true)
                return mDataStoreUpdate
            }
        }
    }
}
