package com.my.amali.data.ai

/**
 * Gates audio frames by speech onset: learns an ambient noise floor from recent
 * frame energies and accepts a frame as speech when its RMS reaches a multiple of that floor.
 */
class SpeechGate {

    /**
     * Ring buffer of recent frame RMS values; cursor is the next slot to overwrite and filled
     * counts valid slots, capped at WINDOW_FRAMES.
     */
    private val window = DoubleArray(WINDOW_FRAMES)
    private var cursor = 0
    private var filled = 0

    var threshold: Double = 0.0
        private set

    /**
     * Ready after 15 of the 31 window slots hold samples.
     */
    val isReady: Boolean get() = filled >= MIN_FRAMES_FOR_READY

    /**
     * Feed a PCM frame; returns true if the frame looks like speech.
     * Before the gate is ready the frame is learned as ambient noise and not emitted.
     */
    fun isSpeech(frame: ShortArray, level: Float): Boolean {
        if (frame.isEmpty()) return false
        val rms = rms(frame)
        push(rms)
        // The frame is pushed first, so quiet frames still train the floor but are never reported
        // as speech.
        if (level <= SILENCE_LEVEL) return false
        if (!isReady) {
            // Not clamped by MIN_FLOOR while calibrating.
            threshold = noiseFloor() * SPEECH_RATIO
            return false
        }
        // The clamp stops a near-zero floor from passing every frame: a floor of 0 gives 80 * 2.2
        // = 176.
        val floor = noiseFloor().coerceAtLeast(MIN_FLOOR)
        threshold = floor * SPEECH_RATIO
        return rms >= threshold
    }

    /**
     * The quietest recent frame energy — the room tone this gate calibrates against, so a
     * room that grows louder raises it within the window.
     */
    private fun noiseFloor(): Double {
        if (filled == 0) return MIN_FLOOR
        var windowMin = Double.MAX_VALUE
        // Only filled slots are scanned, so unwritten zeros never become the minimum.
        for (i in 0 until filled) if (window[i] < windowMin) windowMin = window[i]
        return windowMin
    }

    private fun push(energy: Double) {
        window[cursor] = energy
        cursor = (cursor + 1) % WINDOW_FRAMES
        if (filled < WINDOW_FRAMES) filled++
    }

    private fun rms(frame: ShortArray): Double {
        var sum = 0.0
        for (s in frame) sum += s.toDouble() * s.toDouble()
        // Frame [3, -4] gives sqrt((9 + 16) / 2) ≈ 3.54; empty frames are rejected earlier.
        return kotlin.math.sqrt(sum / frame.size)
    }

    companion object {
        const val WINDOW_MS = 1000
        val WINDOW_FRAMES = 31
        val MIN_FRAMES_FOR_READY = (WINDOW_FRAMES / 2).coerceAtLeast(1)
        const val MIN_FLOOR = 80.0
        const val SILENCE_LEVEL = 0.02f
        const val SPEECH_RATIO = 2.2
    }
}
