/*
 * Produces a text-only AI reply as a suspending function of a coroutine scope. It derives engine
 * options from the view model's current settings, adds the loaded attachments and the first stored
 * settings value, and asks the orchestrator for a response with no history. It then collects the
 * streamed output into the shared builder, and any exception becomes a failed Result.
 */
package unnamed

import com.my.amali.data.ai.AIOrchestrator
import com.my.amali.data.ai.EngineOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Text-only response: streams the orchestrator's output into the accumulated builder.
// ──────────────────────────────────────────────────────────
class TextResponseCoroutine(
    private val view: ChatViewModel,
    private val text: String,
    private val accumulated: StringBuilder
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return kotlin.runCatching {
            val content: StringBuilder = accumulated
            val orchestrator: AIOrchestrator = ChatViewModel.orchestrator()
            val context: List<Nothing> = emptyList()
            val opt: EngineOptions = EngineOptions.from(
                settings = view.settings.value
            )
            val acc = view.loadAttachments()
            val state =
                SettingsRepository.getInstance().valuesFlow.first()

            val options: EngineOptions = opt.copy(
                attachments = acc,
                state = state
            )

            val responseFlow = orchestrator.textOnlyResponse(
                prompt = text,
                history = context,
                options = options
            )

            // Collect suspends until the response flow completes, and each emission is written
            // into the content builder.
            responseFlow.collect(CollectorDispatch(content, 1))
        }
    }
}
