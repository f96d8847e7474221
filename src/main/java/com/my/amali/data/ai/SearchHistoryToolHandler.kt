/*
 * Passes a trimmed, non-empty search query to the history provider held by the shared tools object
 * and returns its text unchanged.
 */
package com.my.amali.data.ai

internal class SearchHistoryToolHandler(
    private val tools: AmaliaTools
) : ToolHandler {

    override suspend operator fun invoke(args: ToolArguments): ToolOutcome {
        val query = args.string("query").trim()
        if (query.isEmpty()) return ToolOutcome.failed("Пустой запрос поиска.")
        val provider = tools.searchHistoryProvider
            ?: return ToolOutcome.failed("История ещё не подключена.")
        // The provider's result is cut to its first 8000 characters.
        return ToolOutcome.raw(provider.invoke(query).take(8000))
    }
}
