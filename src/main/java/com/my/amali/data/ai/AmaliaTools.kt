/*
 * Turns device responses into tool replies for an LLM, and keeps the table of tools it may call.
 * AmaliaTools stores each tool name in insertion order with its handler and parameter list. That
 * one table feeds both the JSON declarations sent with a chat request and the dispatch in call().
 * The handlers receive this AmaliaTools instance, so they can reach its hub and the provider
 * slots, which stay null until set from outside. Device handlers pass the hub's DeviceResponse
 * through asToolOutcome, which turns success, panel and error results into the JSON or failure
 * text the model reads.
 */
package com.my.amali.data.ai

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import unnamed.InstalledApp
import unnamed.ControlMode
import unnamed.DeviceResponse
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.WifiPanelResult

/** The reason a device action that failed without naming one gives (the tools' reply, the device page's message). */
const val DEVICE_ACTION_UNAVAILABLE = "Действие невозможно на этом устройстве."

/** Переводит [DeviceResponse] в [ToolOutcome]. */
internal fun DeviceResponse.asToolOutcome(
    successKey: String,
    requested: Boolean,
    appliedHint: String,
    extraPairs: Array<out Pair<String, Any?>> = arrayOf(),
    successValueOverride: Any? = null,
): ToolOutcome =
    when (this) {
        is SuccessResult -> {
            // A caller's override always wins over the system value. For example, the volume
            // handlers pass "down" or "up", so v is that string whatever the hub returned.
            val v = successValueOverride ?: this.value
            // Система вернула прежнее значение (false): успех не подтверждаем.
            // Только если значение не переопределено вызывающим (successValueOverride == null).
            if (v == false && successValueOverride == null) {
                // This branch is taken only for a literal false with no override. For example, if
                // set_wifi gets SuccessResult(false), the model receives the hint followed by the
                // failure sentence instead of status ok.
                ToolOutcome.failed("$appliedHint Не удалось применить: система вернула прежнее значение.")
            } else ToolOutcome.json(
                "status" to "ok",
                successKey to v,
                "control_level" to mode.name.lowercase(),
                "user_action_required" to false,
                "note" to (note ?: appliedHint),
                *extraPairs,
            )
        }
        // При уровне контроля SCREEN действие должен завершить пользователь.
        is WifiPanelResult -> ToolOutcome.json(
            "status" to "ok",
            successKey to (successValueOverride ?: requested),
            "control_level" to mode.name.lowercase(),
            "user_action_required" to (mode == ControlMode.SCREEN),
            "note" to note,
            *extraPairs,
        )
        is ErrorResult -> {
            // An empty or whitespace-only message such as "  " is replaced by
            // DEVICE_ACTION_UNAVAILABLE, so the model never receives a blank failure reason.
            ToolOutcome.failed(message.ifBlank { DEVICE_ACTION_UNAVAILABLE })
        }
    }

/**
 * The tools the LLM is offered: each name with its handler and the JSON schema of the arguments the
 * handler reads. The providers reach the stores; a tool whose provider is missing says so.
 */
class AmaliaTools(val context: Context, val hub: DeviceHub = DeviceHub(context)) {
    /** Applies a setting (`language`, `auto_listen`) and says what changed. */
    var settingsChangeProvider: (suspend (String, String) -> String)? = null
    /**
     * Like the other providers, this stays null until the owner assigns it after construction. The
     * handlers that need it reach it through this instance when they run.
     */
    var clearHistoryProvider: (suspend () -> String)? = null
    var recentConversationsProvider: (suspend (Int) -> String)? = null
    var searchHistoryProvider: (suspend (String) -> String)? = null
    var installedAppsProvider: (suspend () -> List<InstalledApp>)? = null
    /** Spoken alias to package name. */
    var appAliasesProvider: (suspend () -> Map<String, String>)? = null

    /**
     * required defaults to true. Only parameters built with false, such as step, limit and city,
     * are left out of the schema's required list.
     */
    private class Param(val name: String, val type: String, val description: String, val required: Boolean = true)

    /**
     * params keeps the order it was given in, and that order is the order of the schema's
     * properties.
     */
    private class Tool(val handler: ToolHandler, val description: String, vararg val params: Param)

    /**
     * One instance is shared by set_wifi, set_bluetooth, set_flashlight and set_auto_listen, so
     * all four declare the same boolean argument.
     */
    private val enabled = Param("enabled", "boolean", "true — включить, false — выключить.")

    /**
     * linkedMapOf keeps insertion order, so declarations list the tools in this order. This
     * property must stay above declarations, because initializers run top to bottom and
     * declarations reads this map.
     */
    private val tools: Map<String, Tool> = linkedMapOf(
        "set_wifi" to Tool(WifiToolHandler(this), "Включить или выключить Wi-Fi.", enabled),
        "set_bluetooth" to Tool(BluetoothToolHandler(this), "Включить или выключить Bluetooth.", enabled),
        "set_flashlight" to Tool(FlashlightToolHandler(this), "Включить или выключить фонарик.", enabled),
        "set_brightness" to Tool(BrightnessToolHandler(this), "Установить яркость экрана.",
            Param("percent", "integer", "Яркость в процентах, 0-100.")),
        "set_volume" to Tool(VolumeToolHandler(this), "Установить громкость мультимедиа.",
            Param("percent", "integer", "Громкость в процентах, 0-100.")),
        "volume_up" to Tool(VolumeUpHandler(this), "Сделать громче.",
            Param("step", "integer", "Шаг в процентах, 1-50, по умолчанию 10.", false)),
        "volume_down" to Tool(VolumeDownHandler(this), "Сделать тише.",
            Param("step", "integer", "Шаг в процентах, 1-50, по умолчанию 10.", false)),
        "get_current_time" to Tool(GetCurrentTimeHandler, "Текущие время, дата и день недели."),
        "get_device_status" to Tool(GetDeviceStatusHandler(this),
            "Состояние устройства: сети, батарея, звук, яркость, разрешения и уровни управления."),
        "get_weather" to Tool(GetWeatherToolHandler, "Погода в городе.",
            Param("city", "string", "Город; можно не указывать.", false)),
        "open_app" to Tool(OpenAppToolHandler(this), "Открыть установленное приложение.",
            Param("name", "string", "Название приложения, как его назвал пользователь, или имя пакета.")),
        "search_history" to Tool(SearchHistoryToolHandler(this), "Найти в истории прошлых разговоров.",
            Param("query", "string", "Что искать.")),
        "get_recent_conversations" to Tool(GetRecentConversationsHandler(this), "Последние разговоры из истории.",
            Param("limit", "integer", "Сколько разговоров, 1-20, по умолчанию 5.", false)),
        "clear_history" to Tool(ClearHistoryHandler(this), "Удалить всю историю разговоров."),
        "change_language" to Tool(ChangeLanguageHandler(this), "Сменить язык интерфейса и ответов.",
            Param("language", "string", "Код языка, например ru или en.")),
        "set_auto_listen" to Tool(AutoListenToolHandler(this),
            "Включить или выключить автоматическое слушание после ответа.", enabled),
    )

    /** The `tools` array of an OpenAI-compatible chat completion request. */
    val declarations: JsonArray = buildJsonArray {
        // Each entry becomes an object with "type": "function" and a nested "function" object that
        // holds the name, the description and the parameter schema.
        for ((name, tool) in tools) addJsonObject {
            put("type", "function")
            putJsonObject("function") {
                put("name", name)
                put("description", tool.description)
                putJsonObject("parameters") {
                    put("type", "object")
                    putJsonObject("properties") {
                        // A tool with no params, such as get_current_time or clear_history, gets
                        // an empty properties object.
                        for (param in tool.params) putJsonObject(param.name) {
                            put("type", param.type)
                            put("description", param.description)
                        }
                    }
                    // For volume_up the properties hold step but required is an empty array, so
                    // the model may omit step. For set_brightness, required is ["percent"].
                    putJsonArray("required") { tool.params.filter { it.required }.forEach { add(it.name) } }
                }
            }
        }
    }

    /** Runs the tool [name] with the JSON object [arguments]: the text for the LLM and whether the tool failed. */
    suspend fun call(name: String, arguments: String): ToolOutcome {
        // An unknown name fails here, before its arguments are parsed.
        val tool = tools[name] ?: return ToolOutcome.failed("Нет такого инструмента: $name.")
        // Malformed text, or JSON that is not an object, such as "[1]" or "null", becomes an empty
        // object, so the handler sees no arguments rather than an exception.
        val args = runCatching { Json.parseToJsonElement(arguments) }.getOrNull() as? JsonObject ?: JsonObject(emptyMap())
        // The handler's outcome is returned unchanged; call adds nothing to it.
        return tool.handler(ToolArguments(args))
    }
}
