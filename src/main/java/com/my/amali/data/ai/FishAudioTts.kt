package com.my.amali.data.ai

import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Text to speech through Fish Audio: POST /v1/tts with the key, model and voice id of the settings,
 * answered with PCM 16-bit mono that [speak] hands on in [AudioChunk]s as it arrives. Fish Audio's
 * list of models, whose ids are the voice ids, comes from [listModels].
 */
class FishAudioTts(
    private val baseUrl: suspend () -> String,
    private val apiKey: suspend () -> String,
    private val model: suspend () -> String,
    private val voiceId: suspend () -> String?,
) {

    @Volatile
    private var call: HttpURLConnection? = null

    fun speak(text: String, options: EngineOptions): Flow<AudioChunk> = flow {
        val request = JSONObject().put("text", text).put("format", "pcm").put("sample_rate", SAMPLE_RATE)
        voiceId()?.takeIf { it.isNotBlank() }?.let { request.put("reference_id", it) }
        val speech = openSpeechCall(baseUrl(), "/v1/tts", apiKey())
        call = speech
        try {
            speech.requestMethod = "POST"
            speech.doOutput = true
            speech.setRequestProperty("Content-Type", "application/json")
            speech.setRequestProperty("model", model())
            speech.outputStream.use { it.write(request.toString().toByteArray()) }
            speech.bodyOrThrow().use { input ->
                val buffer = ByteArray(CHUNK_BYTES)
                do {
                    var filled = 0
                    while (filled < buffer.size) {
                        val read = input.read(buffer, filled, buffer.size - filled)
                        if (read < 0) break
                        filled += read
                    }
                    // A chunk holds whole 16-bit samples only.
                    if (filled >= 2) emit(AudioChunk(buffer.copyOf(filled and 1.inv()), SAMPLE_RATE))
                } while (filled == buffer.size)
            }
        } finally {
            call = null
        }
    }.flowOn(Dispatchers.IO)

    /** Breaks off the speech that is being fetched. */
    fun cancelSpeech() {
        call?.disconnect()
    }

    /** Fish Audio's models (voices) as id to title, fetched with [key] or the key of the settings. */
    suspend fun listModels(key: String? = null): Map<String, String> = withContext(Dispatchers.IO) {
        val list = openSpeechCall(baseUrl(), "/model?page_size=100", key ?: apiKey())
        val items = JSONObject(list.bodyOrThrow().bufferedReader().use { it.readText() }).getJSONArray("items")
        (0 until items.length()).map(items::getJSONObject).associate { it.getString("_id") to it.optString("title") }
    }

    private companion object {
        const val SAMPLE_RATE = 44_100

        /** About 90 ms of sound. */
        const val CHUNK_BYTES = 8192
    }
}
