/*
 * Runs a whole voice turn through AIOrchestrator against a local StubServer that serves both the
 * transcription and the speech endpoints. The shadow microphone plays a scripted recording, and
 * the transcript and reply come back from the stub. The audio events are then replayed through
 * AudioPlayer into a ShadowAudioTrack listener so their bytes can be compared. Two more tests
 * check that a refused speech key keeps the typed reply and that a refused transcription key fails
 * the transcription.
 */
package com.my.amali.data.ai

import android.media.AudioRecord
import com.my.amali.domain.entity.UserApiSettings
import com.my.amali.domain.entity.UserSettings
import com.my.amali.stubs.StubServer
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class VoiceTurnTest {

    /**
     * The stub accepts voice-key, and options built with any other key get HTTP 401 from it.
     */
    private val server = StubServer.startLocal("voice-key")
    private val played = ByteArrayOutputStream()
    private val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, bytes, _ -> played.write(bytes) }
    /**
     * Transcription reaches the stub through this URL lambda.
     */
    private val stt = GroqSpeechToText { server.url() }
    private val orchestrator = AIOrchestrator(AmaliaTools(RuntimeEnvironment.getApplication()), stt, FishAudioTts())

    /**
     * Both base URLs lead to the stub, and 0.5 s is the silence the transcription waits for after
     * speech.
     */
    private fun options(groqKey: String = "voice-key", fishKey: String = "voice-key") = EngineOptions.from(
        UserSettings(
            api = UserApiSettings(
                groqKey = groqKey, sttSilenceSeconds = 0.5f, fishAudioKey = fishKey, fishVoiceId = "en",
                groqBaseUrl = server.url(), fishBaseUrl = server.url(),
            )
        )
    )

    /**
     * The microphone source and the speaker listener are set up for each test instance and removed
     * again in stop.
     */
    init {
        speakIntoTheMicrophone()
        ShadowAudioTrack.addAudioDataListener(speaker)
    }

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        ShadowAudioTrack.removeAudioDataListener(speaker)
        server.close()
    }

    @Test
    fun voiceTurnRunsFromTheMicrophoneToTheSpeaker() = runBlocking {
        // The channel is unlimited, so send inside onEach never suspends and the whole turn is
        // collected before playback.
        val audio = Channel<AudioChunk>(Channel.UNLIMITED)
        val events = orchestrator.processVoiceCommand(emptyList(), options())
            .onEach { if (it is AiResponse.Audio) audio.send(it.chunk) }
            .toList()
        audio.close()
        val levels = events.filterIsInstance<AiResponse.Level>().map { it.level }
        // The levels must include both the room tone below 0.05 and the speech above 0.5.
        assertTrue(levels.any { it < 0.05f } && levels.any { it > 0.5f })
        // The first partial holds the first second of speech; the transcript all of it and 0.5 s of silence.
        val heard = "2.0 seconds of audio, 1 speech segment"
        // The stub answers with a description of the audio it received, so 1.0 against 2.0 seconds
        // shows that a partial is sent mid-recording and the final transcript afterwards.
        assertEquals("1.0 seconds of audio, 1 speech segment", events.filterIsInstance<AiResponse.PartialTranscript>().first().text)
        assertTrue(AiResponse.Transcript(heard) in events)
        assertTrue(events.filterIsInstance<AiResponse.ReplyDelta>().last().fullText.contains(heard))
        val spoken = events.filterIsInstance<AiResponse.Audio>().map { it.chunk }
        // The reply's speech arrives in more than one chunk, all at 44.1 kHz.
        assertTrue(spoken.size > 1 && spoken.all { it.sampleRate == 44_100 })
        assertEquals(AiResponse.Speaking(false), events.last())
        // The channel was closed above, so play ends when the collected chunks run out, and the
        // track must receive exactly their bytes joined in order.
        AudioPlayer().play(audio.receiveAsFlow())
        assertArrayEquals(spoken.map { it.data }.reduce(ByteArray::plus), played.toByteArray())
    }

    @Test
    fun refusedSpeechKeyKeepsTheTypedReplyAndSetsTheVoiceError() = runBlocking {
        val events = orchestrator.processTextCommand("what time is it", emptyList(), options(fishKey = "wrong-key")).toList()
        assertTrue(events.filterIsInstance<AiResponse.ReplyDelta>().last().fullText.contains("what time is it"))
        assertTrue(events.none { it is AiResponse.Audio })
        // The speech failure is kept in lastVoiceError while lastError stays null.
        assertTrue(orchestrator.lastVoiceError!!.contains("HTTP 401"))
        assertNull(orchestrator.lastError)
    }

    @Test
    fun refusedTranscriptionKeyFailsTheTranscription() = runBlocking {
        // Calls the transcriber directly with a wrong key, and the failure surfaces as an
        // EngineException that carries the HTTP status.
        val error = runCatching { stt.transcribe(options(groqKey = "wrong-key")).toList() }.exceptionOrNull()
        assertTrue(error is EngineException && error.message!!.contains("HTTP 401"))
    }
}

/**
 * The microphone: 0.5 s of room tone, 1.5 s of speech (a 64 ms breath every 400 ms, as a voice's syllables part, so
 * the gate never takes it for steady noise), then room tone for ever (16 kHz); [inRealTime] as fast as a
 * device's, and [opened] sees the AudioRecord read.
 */
fun speakIntoTheMicrophone(inRealTime: Boolean = false, opened: (AudioRecord) -> Unit = {}) {
    // time counts samples across all reads and recorders, so each read continues the script where
    // the previous one stopped.
    var time = 0
    val source = object : ShadowAudioRecord.AudioRecordSource {
        override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
            // At 16 kHz there are 16 samples per millisecond, so a 320-sample read sleeps 20 ms.
            if (inRealTime) Thread.sleep(size / 16L)
            for (i in 0 until size) {
                // Speech spans samples 8000 to 32000 (0.5 s to 2.0 s), and within each 6400-sample
                // (400 ms) cycle the first 1024 samples (64 ms) stay at room tone.
                val amplitude = if (time in 8_000 until 32_000 && time % 6_400 >= 1_024) 6000 else 300
                buffer[offset + i] = (amplitude * sin(2 * PI * 220 * time++ / 16_000.0)).toInt().toShort()
            }
            return size
        }
    }
    // Every AudioRecord is given this one source after opened has seen it.
    ShadowAudioRecord.setSourceProvider { record -> opened(record); source }
}
