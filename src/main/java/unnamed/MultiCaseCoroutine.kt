/*
 * Runs one of several suspend tasks chosen by kind, casting owner, argument and extra to the types
 * that case expects. Kinds 0 to 5 cover a chat search, loading a repository list, speech engine
 * preconnection, a conversation update, a queued DataStore update and seeking a navigation
 * transition. Any other kind registers a window listener that feeds the calling producer scope
 * until it closes. The file-level suppression lets the code reach library members that are
 * otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.window.layout.adapter.WindowBackend
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiCaseCoroutine(
    @JvmField
    val kind: Byte,
    @JvmField
    val owner: Any?,
    @JvmField
    val argument: Any?,
    @JvmField
    val extra: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when(kind.toInt()) {
            0 -> {
                val searchIndex = (owner as ChatSearchViewModel).searchIndex
                val filter = extra as String
                // A query such as "  Hello " becomes "hello"; a blank query skips the search but
                // the case still returns Unit.
                val query = (argument as String).trim().lowercase(Locale.ROOT)
                if (query.isNotEmpty()) {
                    withContext(searchIndex.dispatcher) {
                        searchIndex.search(query, filter)
                    }
                }
                Unit
            }
            1 -> {
                val viewModel = owner as ChatSearchViewModel
                // Any exception, including a failed List cast, falls back to an empty list.
                runCatching {
                    val repository = viewModel.repository
                    withContext(Dispatchers.IO) {
                        repository.loadAll()
                    } as List<*>
                }.getOrDefault(emptyList<Any?>())
            }
            2 -> {
                val viewModel = extra as ChatViewModel
                // Exceptions from preconnect are discarded.
                runCatching {
                    viewModel.appContainer().sttEngine.preconnect()
                }
                Unit
            }
            3 -> {
                val d = argument as String
                val e = extra as () -> Unit
                val repository = (owner as ConversationViewModel).conversationRepository
                repository.update(ContentDescriptionSetter(d, 23.toByte()))
                // The callback runs only after update returns.
                e.invoke()
                Unit
            }
            4 -> {
                val coordinator = argument as DataStoreImpl<Any?>
                val block = extra as suspend CoroutineScope.() -> Any?
                val job = CompletableDeferred<Any?>()
                val current = coordinator.contextSource.current()
                val rc = updateMessage(block, job, current, scope.coroutineContext)
                val queue = coordinator.queue

                // Hands the request to the queue and starts its worker if none is running yet.
                val sendResult = queue.channel.trySend(rc)
                if (sendResult.isClosed) {
                    throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(sendResult.isSuccess)
                // The worker is launched only when the pending count rises from zero, so requests
                // that arrive while others are pending don't start another worker.
                if ((queue.pending.count as AtomicInteger).getAndIncrement() == 0) {
                    queue.scope.launch {
                        queue.processRequests()
                    }
                }
                // Suspends until job is completed and returns its value.
                job.await()
            }
            5 -> {
                val c = owner as SeekableTransitionState<NavBackStackEntry>
                val entries = argument as State<List<*>>
                val e = extra as MutableFloatState

                // Targets the second-to-last back stack entry, so a size of 3 gives index 1; fewer
                // than two entries makes the index out of range.
                val previous = entries.value[entries.value.size - 2] as NavBackStackEntry
                c.seekTo(e.floatValue, previous)
                Unit
            }
            else -> {
                val holder = argument as ActivityHolder
                val context = extra as Context
                // This case works only when scope is a ProducerScope, for example inside a channel
                // producer.
                val producer = scope as ProducerScope<Any?>

                val listener = ChannelListener(producer)
                (holder.registry as WindowBackend).register(context, RequestOptions(), listener)

                // Stays suspended until the producer closes, then unregisters the same listener.
                producer.awaitClose {
                    (holder.registry as WindowBackend).unregister(listener)
                }
                Unit
            }
        }
    }
}
