/*
 * Clamps the requested percentage, scales it to the hub's 0-255 range, sets it on
 * Dispatchers.Default, and reports both values in the outcome.
 */
package com.my.amali.data.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Props

/** Процент `0-100` → сырая яркость `0-255` для hub. */
class BrightnessToolHandler(
    private val tools: AmaliaTools,
) : ToolHandler {

    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        // Uses 50 as the fallback for `percent`, and out-of-range values are clamped, so 150
        // becomes 100.
        val percent = args.int("percent", 50).coerceIn(0, 100)
        // Integer division truncates, so 50 gives 127, 1 gives 2 and 100 gives 255.
        val raw255 = percent * 255 / 100
        val raw = withContext(Dispatchers.Default) { tools.hub.setBrightness(raw255) }
        return raw.asToolOutcome(
            "brightness_percent",
            true,
            "Яркость установлена.",
            arrayOf(Props("system_level", raw255)),
            percent,
        )
    }
}
