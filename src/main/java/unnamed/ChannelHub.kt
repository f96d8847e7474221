/*
 * Bundles a scope, an unbounded channel and a pipeline, and hooks the handler to the end of the
 * scope's Job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

internal class ChannelHub(
    val scope: CoroutineScope,
    handler: CompletionHandler,
    val pipeline: FlowProducer,
) {
    /**
     * With UNLIMITED capacity, sends never suspend, and items wait here until they are received.
     */
    val channel: Channel<Any> = Channel(capacity = Channel.UNLIMITED)
    val buffer = ActivityHolder(2.toByte())

    init {
        // A scope with no Job skips registration, so the callback is never attached.
        val parentJob = scope.coroutineContext[Job]
        parentJob?.invokeOnCompletion(CompletionCallback(handler, this))
    }
}
