/*
 * Hands a normalized language code to the settings-change provider under the key "language" and
 * relays its reply.
 */
package com.my.amali.data.ai

/** Переключает язык UI/ответов Амали. */
class ChangeLanguageHandler(private val tools: AmaliaTools) : ToolHandler {
    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        val provider = tools.settingsChangeProvider ?: return ToolOutcome.failed("Настройки ещё не подключены.")
        // Example: " EN " becomes "en".
        val code = args.string("language").lowercase().trim()
        return ToolOutcome.raw(provider.invoke("language", code))
    }
}
