/*
 * Clamps the requested percentage and passes it unscaled to the hub, then builds an outcome that
 * also carries the hub's maximum volume.
 */
package com.my.amali.data.ai

import unnamed.Props

/** Устанавливает громкость в процентах через hub. */
class VolumeToolHandler(
    private val tools: AmaliaTools,
) : ToolHandler {

    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        // Uses 50 as the fallback, and values are clamped to 0-100.
        val percent = args.int("percent", 50).coerceIn(0, 100)
        // Runs in the caller's context, with no dispatcher switch.
        val raw = tools.hub.setVolume(percent)
        return raw.asToolOutcome(
            "volume_percent",
            true,
            "Громкость изменена.",
            arrayOf(Props("max", tools.hub.getMaxVolume())),
            percent,
        )
    }
}
