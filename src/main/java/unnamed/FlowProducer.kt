/*
 * Runs one of two producer bodies against DataStoreImpl internals, chosen by mode. Mode 0 wires a
 * coordinator job into the host's state flow and relays every collected value to the producer
 * through CollectorDispatch. Any other mode hands an update message to host.produceTo. In both
 * branches the started flag is set just before the suspending call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Message
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class FlowProducer(private val host: DataStoreImpl<Any?>, private val mode: Byte) :
    suspend (Any?) -> Unit {
    private var started: Boolean = false
    private var receiver: Any? = null
    override suspend fun invoke(scope: Any?) {
        this.receiver = scope
        // Mode 0 expects a ProducerScope and any other mode a Message.Update; a receiver of the
        // wrong type fails the cast.
        when (mode) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val producer = this.receiver as ProducerScope<Any?>
                // LAZY leaves the job idle until it is started or joined, so it only runs through
                // the flow hooks below.
                val job = producer.launch(start = CoroutineStart.LAZY, block = CoordinatorTask(host, null, 3.toByte()))
                val flow = host.stateFlow
                    .onStart(MotifStateCoroutine(job, null, 0.toByte()))
                    .onCompletion(JobCancelOnErrorLambda(job, null))
                val collector = CollectorDispatch(producer, 3.toByte())
                this.started = true
                flow.collect(collector)
            }
            else -> {
                val channel = this.receiver as Message.Update<Any?>
                this.started = true
                host.produceTo(channel)
            }
        }
    }

}
