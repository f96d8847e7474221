/*
 * Runs one of two suspend bodies on a DataStoreImpl, picked by the kind byte: 0 returns or
 * refreshes the holder's state, and any other value awaits the loader and then forwards updates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.conflate

internal class ConflateCollectLambda(
    private val `this$0`: DataStoreImpl<Any?>,
    private val `$kind`: Byte
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        return when (`$kind`.toInt()) {
            0 -> {
                val pollCache = `this$0`.holder
                if (pollCache.current() is EmptyState) {
                    pollCache.current()
                } else {
                    try {
                        `this$0`.refresh()
                    } catch (error: Throwable) {
                        // A failed refresh comes back as a value, so poll is skipped.
                        return ErrorResult(error, -1)
                    }
                    `this$0`.poll(false)
                }
            }
            else -> {
                (`this$0`.loader.codepoints as CompletableDeferred<*>).await()
                // Conflating lets a slow collector skip straight to the latest update.
                `this$0`.dataSource().updates.conflate().collect(CollectorDispatch(`this$0`, 4))
                Unit
            }
        }
    }
}
