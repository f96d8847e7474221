package com.my.amali.data.ai

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.my.amali.domain.entity.UserApiSettings
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The [SpeechToTextEngine] of Provider GROQ_STT. Microphone frames pass through [SpeechGate]; the
 * speech is sent as WAV to the provider's OpenAI-compatible /audio/transcriptions call, as a
 * [SttEvent.Partial] while it goes on and as the [SttEvent.Final] once the silence time of the
 * settings has passed after it. Base URL, key, model and silence time are the turn's settings;
 * [baseUrl] gives the saved one for [preconnect].
 */
class GroqSpeechToText(private val baseUrl: suspend () -> String) : SpeechToTextEngine {

    private var bufferBytes = 0

    @Volatile
    private var record: AudioRecord? = null

    override suspend fun initialize() {
        bufferBytes = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING).coerceAtLeast(FRAME_SAMPLES * 8)
    }

    /** Resolves the provider's host ahead of the first utterance. */
    override suspend fun preconnect() {
        val url = baseUrl()
        withContext(Dispatchers.IO) { runCatching { InetAddress.getByName(URL(url).host) } }
    }

    override fun transcribe(options: EngineOptions): Flow<SttEvent> = channelFlow {
        if (bufferBytes == 0) initialize()
        val api = options.settings.api
        val silenceMs = (api.sttSilenceSeconds * 1000).toInt()
        val microphone =
            AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, CHANNEL, ENCODING, bufferBytes)
        record = microphone
        try {
            microphone.startRecording()
            val gate = SpeechGate()
            val speech = ByteArrayOutputStream()
            val frame = ShortArray(FRAME_SAMPLES)
            var heard = false
            var quietMs = 0
            var partialAt = 0
            var partial: Job? = null
            while (!heard || quietMs < silenceMs) {
                // A cancelled turn stops here: a send into a channel with room would not notice it.
                ensureActive()
                val read = microphone.read(frame, 0, frame.size)
                if (read <= 0) break
                val samples = frame.copyOf(read)
                val chunk = AudioChunk(pcmBytes(samples), SAMPLE_RATE)
                val level = chunk.level()
                send(SttEvent.Level(level))
                if (gate.isSpeech(samples, level)) {
                    heard = true
                    quietMs = 0
                } else if (heard) {
                    quietMs += chunk.durationMs
                }
                if (!heard) continue
                speech.write(chunk.data)
                // One partial call at a time, each on the speech heard so far.
                if (partial?.isActive != true && speech.size() - partialAt >= PARTIAL_BYTES) {
                    val sofar = speech.toByteArray()
                    partialAt = sofar.size
                    partial = launch { send(SttEvent.Partial(transcribeWav(api, sofar))) }
                }
            }
            partial?.join()
            if (heard) send(SttEvent.Final(transcribeWav(api, speech.toByteArray())))
        } finally {
            record = null
            microphone.stop()
            microphone.release()
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun close() {
        record?.stop()
    }

    private fun transcribeWav(api: UserApiSettings, pcm: ByteArray): String {
        val boundary = "amali-" + System.nanoTime()
        val sttModel = ModelCatalog.resolveForRequest(ModelCatalog.Provider.GROQ_STT, api.sttModel)
        val call = GroqLLM.open(api.groqBaseUrl, "/audio/transcriptions", api.groqKey)
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        val head = "--$boundary\r\nContent-Disposition: form-data; name=\"model\"\r\n\r\n$sttModel\r\n" +
            "--$boundary\r\nContent-Disposition: form-data; name=\"response_format\"\r\n\r\njson\r\n" +
            "--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"speech.wav\"\r\n" +
            "Content-Type: audio/wav\r\n\r\n"
        call.outputStream.use {
            it.write(head.toByteArray())
            it.write(wav(pcm))
            it.write("\r\n--$boundary--\r\n".toByteArray())
        }
        GroqLLM.checkStatus(call)
        val answer = call.inputStream.bufferedReader().use { it.readText() }
        return JSONObject(answer).optString("text").trim()
    }

    private fun pcmBytes(samples: ShortArray): ByteArray {
        val bytes = ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        bytes.asShortBuffer().put(samples)
        return bytes.array()
    }

    /** A 44-byte RIFF header (PCM, mono, 16-bit) before [pcm]. */
    private fun wav(pcm: ByteArray): ByteArray = ByteBuffer.allocate(44 + pcm.size).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(pcm.size).put(pcm)
        .array()

    private companion object {
        const val SAMPLE_RATE = 16_000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT

        /** About SpeechGate.WINDOW_MS / SpeechGate.WINDOW_FRAMES: 32 ms. */
        const val FRAME_SAMPLES = 512

        /** A partial is asked for after each further second of speech. */
        const val PARTIAL_BYTES = SAMPLE_RATE * 2
    }
}
