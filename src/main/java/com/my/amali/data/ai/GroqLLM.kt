package com.my.amali.data.ai

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The chat-completions client of Groq and of any custom OpenAI-compatible endpoint: one streamed request
 * (Server-Sent Events) over HttpURLConnection, with the tools offered to the model.
 */
object GroqLLM {
    data class ToolCall(val id: String, val name: String, val arguments: String)

    /** Streams the reply's text; the tool calls of the answer are gathered into [toolCalls] when it ends. */
    fun stream(
        baseUrl: String,
        apiKey: String,
        model: String,
        messages: List<JsonObject>,
        tools: JsonArray?,
        toolCalls: MutableList<ToolCall>,
    ): Flow<String> = flow {
        val body = buildJsonObject {
            put("model", model)
            put("messages", JsonArray(messages))
            if (!tools.isNullOrEmpty()) put("tools", tools)
            put("stream", true)
        }
        val connection = open(baseUrl, "/chat/completions", apiKey)
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            checkStatus(connection)
            // index → id, name, arguments; a streamed call arrives in pieces under one index.
            val calls = sortedMapOf<Int, Array<StringBuilder>>()
            connection.inputStream.bufferedReader().useLines { lines ->
                for (line in lines) {
                    val chunk = handleText(line) ?: continue
                    val choice = chunk["choices"]?.jsonArray?.firstOrNull()?.jsonObject ?: continue
                    val delta = choice["delta"]?.jsonObject ?: continue
                    delta["tool_calls"]?.jsonArray?.forEach { item ->
                        val call = item.jsonObject
                        val parts = calls.getOrPut(call["index"]?.jsonPrimitive?.intOrNull ?: 0) { Array(3) { StringBuilder() } }
                        call["id"]?.jsonPrimitive?.contentOrNull?.let { parts[0].append(it) }
                        val function = call["function"]?.jsonObject
                        function?.get("name")?.jsonPrimitive?.contentOrNull?.let { parts[1].append(it) }
                        function?.get("arguments")?.jsonPrimitive?.contentOrNull?.let { parts[2].append(it) }
                    }
                    val text = delta["content"]?.jsonPrimitive?.contentOrNull
                    if (!text.isNullOrEmpty()) emit(text)
                }
            }
            calls.values.mapTo(toolCalls) { ToolCall(it[0].toString(), it[1].toString(), it[2].toString().ifBlank { "{}" }) }
        } catch (e: IOException) {
            throw EngineException("Нет связи с сервером ИИ (${connection.url.host}): ${e.message}", e)
        } finally {
            connection.disconnect()
        }
    }.flowOn(Dispatchers.IO)

    /** One line of the event stream: the JSON of a `data:` line; null for [DONE], comments and blank lines. */
    fun handleText(line: String): JsonObject? {
        if (!line.startsWith("data:")) return null
        val data = line.removePrefix("data:").trim()
        return if (data == "[DONE]" || data.isEmpty()) null else Json.parseToJsonElement(data).jsonObject
    }

    internal fun open(baseUrl: String, path: String, apiKey: String): HttpURLConnection {
        if (baseUrl.isBlank()) throw EngineException("Не задан адрес сервера ИИ.")
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 60_000
        connection.setRequestProperty("Authorization", "Bearer $apiKey")
        return connection
    }

    /** A refused request ends in an EngineException with the server's own message. */
    internal fun checkStatus(connection: HttpURLConnection) {
        val code = connection.responseCode
        if (code in 200..299) return
        val text = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
        val message = runCatching {
            Json.parseToJsonElement(text).jsonObject["error"]!!.jsonObject["message"]!!.jsonPrimitive.content
        }.getOrElse { text.take(200) }
        throw EngineException(if (code == 401) "Ключ API отклонён (HTTP 401): $message" else "Сервер ИИ ответил HTTP $code: $message")
    }
}
