package com.my.amali.data.ai

import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Text to speech through Fish Audio: POST /v1/tts with the key, model, voice id and speech rate of the
 * turn's settings, answered with PCM 16-bit mono that [speak] hands on in [AudioChunk]s as it arrives.
 */
class FishAudioTts : TextToSpeechEngine {

    @Volatile
    private var call: HttpURLConnection? = null

    override fun speak(text: String, options: EngineOptions): Flow<AudioChunk> = flow {
        val api = options.settings.api
        val request = JSONObject().put("text", text).put("format", "pcm").put("sample_rate", SAMPLE_RATE)
            .put("prosody", JSONObject().put("speed", options.settings.speechRate.toDouble()))
        if (api.fishVoiceId.isNotBlank()) request.put("reference_id", api.fishVoiceId)
        val speech = GroqLLM.open(api.fishBaseUrl, "/v1/tts", api.fishAudioKey)
        call = speech
        try {
            speech.requestMethod = "POST"
            speech.doOutput = true
            speech.setRequestProperty("Content-Type", "application/json")
            speech.setRequestProperty("model", ModelCatalog.resolveForRequest(ModelCatalog.Provider.FISH_AUDIO, api.ttsModel))
            speech.outputStream.use { it.write(request.toString().toByteArray()) }
            GroqLLM.checkStatus(speech)
            speech.inputStream.use { input ->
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

    private companion object {
        const val SAMPLE_RATE = 44_100

        /** About 90 ms of sound. */
        const val CHUNK_BYTES = 8192
    }
}
