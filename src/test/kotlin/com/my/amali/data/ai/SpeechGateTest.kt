/*
 * Exercises SpeechGate, which decides for each frame of 16-bit samples whether it is speech by
 * comparing the frame's level with a noise floor learned from earlier frames. Frames are 220 Hz
 * sine waves sampled at 16 kHz. Their level comes from AudioChunk.level() after the samples are
 * packed as little-endian bytes.
 */
package com.my.amali.data.ai

import com.my.amali.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class SpeechGateTest {

    /**
     * 320 samples at 16 kHz is 20 ms of audio.
     */
    private fun frame(amplitude: Int, size: Int = 320) =
        ShortArray(size) { (amplitude * sin(2 * PI * 220 * it / 16000.0)).toInt().toShort() }

    private fun level(frame: ShortArray): Float {
        val bytes = ByteArray(frame.size * 2)
        // Writes the low byte first and then the high byte, which is little-endian 16-bit PCM.
        frame.forEachIndexed { i, s -> bytes[2 * i] = s.toByte(); bytes[2 * i + 1] = (s.toInt() shr 8).toByte() }
        return AudioChunk(bytes, 16000).level()
    }

    @Test
    fun learnsRoomToneThenPassesSpeechOnly() {
        val gate = SpeechGate()
        val room = frame(400)
        // During the first MIN_FRAMES_FOR_READY frames, nothing counts as speech while the gate
        // learns the room.
        repeat(SpeechGate.MIN_FRAMES_FOR_READY) { assertFalse(gate.isSpeech(room, level(room))) }
        assertTrue(gate.isReady)
        val voice = frame(6000)
        assertTrue(gate.isSpeech(voice, level(voice)))
        assertFalse(gate.isSpeech(room, level(room)))
        // The app's resources reach the test through the aapt build.
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Амали", context.getString(R.string.app_name))
    }

    @Test
    fun roomToneThatRisesAndStaysIsNoLongerSpeech() {
        val gate = SpeechGate()
        val quiet = frame(400)
        repeat(SpeechGate.WINDOW_FRAMES) { gate.isSpeech(quiet, level(quiet)) }
        val noise = frame(2000)
        // After a full window of louder noise the floor follows it, so the same noise no longer
        // passes, yet a still louder voice does.
        repeat(SpeechGate.WINDOW_FRAMES) { gate.isSpeech(noise, level(noise)) }
        assertFalse(gate.isSpeech(noise, level(noise)))
        val voice = frame(9000)
        assertTrue(gate.isSpeech(voice, level(voice)))
    }

    @Test
    fun quietFramesAndEmptyFramesAreNeverSpeech() {
        val gate = SpeechGate()
        val silent = frame(100)
        repeat(SpeechGate.WINDOW_FRAMES) { gate.isSpeech(silent, level(silent)) }
        // The level passed in decides, not the samples: a loud frame given level 0.01 is not
        // speech, and an empty frame is rejected even at level 1.
        assertFalse(gate.isSpeech(frame(6000), 0.01f))
        assertFalse(gate.isSpeech(ShortArray(0), 1f))
        // With a floor under MIN_FLOOR the threshold is MIN_FLOOR * SPEECH_RATIO.
        gate.isSpeech(frame(3000), 0.5f)
        assertEquals(SpeechGate.MIN_FLOOR * SpeechGate.SPEECH_RATIO, gate.threshold, 1e-9)
    }
}
