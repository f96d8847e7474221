package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

internal class ChatSearchJob(
    private val mode: Byte,
    private val host: ChatSearchViewModel,
) {
    suspend operator fun invoke(ensureActive: CoroutineScope) {
        when (mode.toInt()) {
            // Modes 0 and 1 both just refresh the host.
            0, 1 -> host.refresh()
            else -> {
                // Recompute the matches whenever either source flow or the
                // debounced query changes, and hand each result to the host.
                val mixed = combine(
                    host.dataSource.conversations,
                    host.dataSource.allLabelItems,
                    host.queryFlow.debounce(120L),
                    ChatSearchViewModel.FlowCollectLambda(),
                )

                // Suspends for as long as the combined flow keeps emitting.
                mixed.collect(
                    ChatSearchViewModel.CollectLambda(host),
                )
            }
        }
    }
}
