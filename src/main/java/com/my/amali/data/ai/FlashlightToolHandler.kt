/*
 * Reads `enabled`, asks the hub to switch the flashlight to it, and wraps the hub's raw reply as
 * an outcome keyed `flashlight`.
 */
package com.my.amali.data.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Включает или выключает фонарик через hub. */
class FlashlightToolHandler(
    private val tools: AmaliaTools,
) : ToolHandler {

    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        val enabled = args.bool("enabled")
        // Suspends the caller while the hub call runs on Dispatchers.Default.
        val raw = withContext(Dispatchers.Default) { tools.hub.setFlashlight(enabled) }
        return raw.asToolOutcome(
            "flashlight",
            enabled,
            "Фонарик переключён.",
        )
    }
}
