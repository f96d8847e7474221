/*
 * Runs the attached clear-history provider and relays its text reply, or fails with a message
 * while no provider is attached.
 */
package com.my.amali.data.ai

/** Очищает сохранённую историю диалогов. */
class ClearHistoryHandler(private val tools: AmaliaTools) : ToolHandler {
    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        val provider = tools.clearHistoryProvider ?: return ToolOutcome.failed("История ещё не подключена.")
        return ToolOutcome.raw(provider.invoke())
    }
}
