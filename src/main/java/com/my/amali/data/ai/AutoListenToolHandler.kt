package com.my.amali.data.ai

/**
 * Включает или выключает автоматическое слушание: передаёт значение `enabled`
 * в [AmaliaTools.settingsChangeProvider] по ключу `auto_listen`.
 */
class AutoListenToolHandler(
    private val tools: AmaliaTools,
) : ToolHandler {

    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        // Without a provider, fail before reading arguments.
        val sink = tools.settingsChangeProvider
            ?: return ToolOutcome.failed("Настройки ещё не подключены.")
        val enabled = args.bool("enabled")
        // The value is sent as the string "true" or "false".
        return ToolOutcome.raw(sink.invoke("auto_listen", enabled.toString()))
    }
}
