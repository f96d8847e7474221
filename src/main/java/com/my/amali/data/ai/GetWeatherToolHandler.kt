/*
 * Builds a demo weather reply from the device's local hour rather than from a forecast, and echoes
 * the city argument or a fallback phrase when it is empty.
 */
package com.my.amali.data.ai

import java.time.LocalTime

/**
 * Погода — демо-данные: температура и состояние неба зависят от часа суток.
 */
internal object GetWeatherToolHandler : ToolHandler {

    override suspend operator fun invoke(args: ToolArguments): ToolOutcome {
        val city = args.string("city")
        val localHour = LocalTime.now().hour
        // Temperature cycles from 12 to 19 °C; for example, hour 13 gives 12 + 13 % 8 = 17.
        val temperatureC = 12 + localHour % 8
        val condition = listOf("ясно", "облачно", "небольшой дождь", "переменная облачность")[localHour % 4]
        return ToolOutcome.json(
            "city" to city.ifEmpty { "твой город" },
            "temperature_c" to temperatureC,
            "condition" to condition,
            "source" to "demo"
        )
    }
}
