package com.my.amali.data.ai

/**
 * Возвращает последние `limit` разговоров из истории; ответ обрезается до 8000 символов.
 */
class GetRecentConversationsHandler(private val tools: AmaliaTools) : ToolHandler {
    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        // Defaults to 5 and is clamped, e.g. 0 becomes 1 and 50 becomes 20.
        val limit = args.int("limit", 5).coerceIn(1, 20)
        val provider = tools.recentConversationsProvider ?: return ToolOutcome.failed("История ещё не подключена.")
        // The cap bounds the reply even at 20 long conversations.
        return ToolOutcome.raw(provider.invoke(limit).take(8000))
    }
}
