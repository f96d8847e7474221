package com.my.amali.data.ai

/** Уменьшает громкость на шаг «step» в процентах (по умолчанию 10, в пределах 1..50). */
internal class VolumeDownHandler(private val tools: AmaliaTools) : ToolHandler {
    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        // The step is clamped to 1..50 before use, so 0 becomes 1 and 80 becomes 50.
        val step = args.int("step", 10).coerceIn(1, 50)
        // A negative argument lowers the volume by that many percent.
        val r = tools.hub.computeInBackground(-step)
        return r.asToolOutcome("volume_direction", true,
            "Громкость уменьшена.", arrayOf("step_percent" to step), successValueOverride = "down")
    }
}
