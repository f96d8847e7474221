/*
 * Reports the local time, ISO date and full weekday name from the system clock.
 */
package com.my.amali.data.ai

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Текущие системные время, дата (ISO) и день недели. */
object GetCurrentTimeHandler : ToolHandler {
    override suspend fun invoke(args: ToolArguments): ToolOutcome {
        // One clock reading feeds all three fields, so the date and weekday cannot disagree across
        // midnight.
        val now = LocalDateTime.now()
        val time = now.format(DateTimeFormatter.ofPattern("HH:mm:ss"))
        val date = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // The pattern without an explicit locale names the day in the JVM default locale.
        val weekday = now.format(DateTimeFormatter.ofPattern("EEEE"))
        return ToolOutcome.json(
            "time" to time,
            "date" to date,
            "weekday" to weekday,
        )
    }
}
