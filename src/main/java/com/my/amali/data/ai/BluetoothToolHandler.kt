/*
 * Reads the boolean `enabled` argument, asks the hub to set Bluetooth to it, and wraps the hub's
 * raw reply as an outcome keyed `bluetooth`.
 */
package com.my.amali.data.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Включает или выключает Bluetooth через hub. */
class BluetoothToolHandler(
    private val tools: AmaliaTools,
) : ToolHandler {

    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        val enabled = args.bool("enabled")
        // The hub call runs on Dispatchers.Default and suspends the caller until it returns.
        val raw = withContext(Dispatchers.Default) { tools.hub.setBluetooth(enabled) }
        return raw.asToolOutcome(
            "bluetooth",
            enabled,
            "Bluetooth переключён напрямую.",
        )
    }
}
