package com.my.amali.data.ai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The providers of the settings page and their model lists: built in, then as the provider reports them. */
object ModelCatalog {
    enum class Provider(val displayName: String, val consoleUrl: String, val defaultModel: String, val builtIn: List<String>) {
        GROQ("Groq", "console.groq.com/keys", "llama-3.3-70b-versatile", listOf("llama-3.3-70b-versatile", "llama-3.1-8b-instant")),
        GROQ_STT("Groq Whisper", "console.groq.com/keys", "whisper-large-v3-turbo", listOf("whisper-large-v3-turbo", "whisper-large-v3")),
        FISH_AUDIO("Fish Audio", "fish.audio/app/api-keys", "s1", listOf("s1", "speech-1.6", "speech-1.5")),
    }

    private val fetched = MutableStateFlow<Map<Provider, List<String>>>(emptyMap())

    /** The lists the providers reported, by provider. */
    val lists: StateFlow<Map<Provider, List<String>>> = fetched.asStateFlow()

    fun models(provider: Provider): List<String> = fetched.value[provider] ?: provider.builtIn

    /** The model a request names: the chosen id, or the provider's default when none is chosen. */
    fun resolveForRequest(provider: Provider, modelId: String): String = modelId.trim().ifEmpty { provider.defaultModel }

    /**
     * Asks the provider for its list with the key: Groq's OpenAI-style `GET {base}/models` (data[].id), Fish Audio's
     * `GET {base}/model` (items[]._id). The list replaces the built-in one.
     */
    suspend fun refresh(provider: Provider, apiKey: String, baseUrl: String): List<String> = withContext(Dispatchers.IO) {
        val fish = provider == Provider.FISH_AUDIO
        val connection = GroqLLM.open(baseUrl, if (fish) "/model" else "/models", apiKey)
        val ids = try {
            GroqLLM.checkStatus(connection)
            val root = Json.parseToJsonElement(connection.inputStream.bufferedReader().use { it.readText() }).jsonObject
            root[if (fish) "items" else "data"]!!.jsonArray.mapNotNull {
                it.jsonObject[if (fish) "_id" else "id"]?.jsonPrimitive?.contentOrNull
            }
        } finally {
            connection.disconnect()
        }
        fetched.update { it + (provider to ids) }
        ids
    }
}
