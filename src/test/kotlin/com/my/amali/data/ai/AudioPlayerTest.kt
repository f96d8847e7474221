/*
 * Plays AudioChunk flows through AudioPlayer under Robolectric, where ShadowAudioTrack listeners
 * capture what was written to the track. One test checks that stopImmediately ends a play whose
 * source never finishes. The other checks that the pitch given to the constructor reaches the
 * track's playback params.
 */
package com.my.amali.data.ai

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    private val written = ByteArrayOutputStream()
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, bytes, _ ->
        synchronized(written) { written.write(bytes) }
    }

    /**
     * Builds 4000 bytes of little-endian 16-bit samples at 24 kHz, with each low byte zero and
     * each high byte the amplitude.
     */
    private fun chunk(amplitude: Int) = AudioChunk(ByteArray(4000) { if (it % 2 == 0) 0 else amplitude.toByte() }, 24000)

    @After
    fun removeListener() = ShadowAudioTrack.removeAudioDataListener(listener)

    @Test
    fun stopImmediatelyEndsPlayWhileTheReplyIsStillComing() = runBlocking {
        ShadowAudioTrack.addAudioDataListener(listener)
        val player = AudioPlayer()
        val first = CompletableDeferred<Unit>()
        val playing = async {
            player.play(flow {
                emit(chunk(20))
                first.complete(Unit)
                // The flow never completes, so only stopImmediately can end play.
                awaitCancellation()
            })
        }
        first.await()
        player.stopImmediately()
        // withTimeout turns a hung play into a test failure after 5 seconds.
        withTimeout(5_000) { playing.await() }
        // Exactly the one 4000-byte chunk emitted before the stop was written to the track.
        assertEquals(4000, written.size())
    }

    @Test
    fun speechIsPlayedAtTheGivenPitch() = runBlocking {
        var pitch = 0f
        val track = ShadowAudioTrack.OnAudioDataWrittenListener { audioTrack, _, _ -> pitch = audioTrack.playbackParams.pitch }
        ShadowAudioTrack.addAudioDataListener(track)
        try {
            AudioPlayer { 1.5f }.play(flowOf(chunk(20)))
        } finally {
            ShadowAudioTrack.removeAudioDataListener(track)
        }
        assertEquals(1.5f, pitch, 0.001f)
    }
}
