package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared body for two suspend lambdas, selected by [kind]:
 * kind 0 emits a fallback value to the collector after an upstream failure,
 * any other kind runs the loader passed as the first argument.
 */
class FlowCollectLambda(private val kind: Byte) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(receiver: Any?, value: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = receiver as FlowCollector<Any?>
                collector.emit(Fallbacks.emptyState())
                // Kind 0 yields Unit; only the loader branch returns a result.
                Unit
            }
            else -> {
                // Any non-zero kind expects a StateLoader receiver; any other receiver throws
                // ClassCastException. The second argument is ignored.
                val loader = receiver as StateLoader
                loader.load()
            }
        }
    }
}
