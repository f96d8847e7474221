/*
 * Reads `enabled`, asks the hub to switch Wi-Fi to it, and wraps the hub's raw reply as an outcome
 * keyed `wifi`.
 */
package com.my.amali.data.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Включает или выключает Wi-Fi через hub. */
class WifiToolHandler(
    private val tools: AmaliaTools,
) : ToolHandler {

    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        val enabled = args.bool("enabled")
        // The hub call runs on Dispatchers.Default while the caller suspends.
        val raw = withContext(Dispatchers.Default) { tools.hub.setWifi(enabled) }
        return raw.asToolOutcome(
            "wifi",
            enabled,
            "Wi-Fi переключён напрямую.",
        )
    }
}
