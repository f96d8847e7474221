package com.my.amali.data.ai

import kotlin.math.sqrt

/**
 * Кадр аудио PCM 16-bit little-endian: [data] — сырые байты, [sampleRate] — частота дискретизации.
 */
data class AudioChunk(
    /** Сырые сэмплы PCM 16-bit LE. */
    val data: ByteArray,
    /** Частота дискретизации, Гц. */
    val sampleRate: Int,
) {
    /** Число 16-bit сэмплов = [data].size / 2. */
    val sampleCount: Int
        get() = data.size / 2

    /** Длительность в мс = [sampleCount] * 1000 / [sampleRate]. */
    val durationMs: Int
        get() = if (sampleRate <= 0) 0 else sampleCount * 1000 / sampleRate

    // Массив сравнивается по содержимому.
    override fun equals(other: Any?): Boolean =
        other is AudioChunk && other.sampleRate == sampleRate && data.contentEquals(other.data)

    /**
     * The hash is built from the array content, matching equals, so equal chunks hash alike.
     */
    override fun hashCode(): Int = 31 * data.contentHashCode() + sampleRate

    /**
     * Нормированный уровень громкости: RMS-амплитуда / [MAX_AMPLITUDE], зажатая в [0f,1f].
     * Пустой кадр → 0f.
     */
    fun level(): Float {
        val n = sampleCount
        if (n == 0) return 0f
        // Прореживание: уровень считается не более чем по ~MAX_LEVEL_SAMPLES сэмплам.
        val step = if (n > MAX_LEVEL_SAMPLES) n / MAX_LEVEL_SAMPLES else 1

        // Суммарная энергия по 16-bit LE сэмплам (short из 2 байт).
        var sumSq = 0.0
        var counted = 0
        var i = 0
        while (i < n) {
            // The low byte is masked so sign extension cannot corrupt the upper bits. The high
            // byte keeps its sign.
            val lo = data[i * 2].toInt() and 0xff
            val hi = data[i * 2 + 1].toInt()
            // A trailing odd byte is never read, because sampleCount rounds down.
            val sample = (((hi shl 8) or lo).toShort()).toDouble()
            sumSq += sample * sample
            counted++
            i += step
        }
        if (counted == 0) return 0f
        val rms = sqrt(sumSq / counted)
        // For example, an RMS of 4000 gives 0.5. Anything at 8000 or above gives 1.
        return (rms / MAX_AMPLITUDE.toDouble()).coerceIn(0.0, 1.0).toFloat()
    }

    private companion object {
        /** RMS-амплитуда, соответствующая уровню 1. */
        const val MAX_AMPLITUDE = 8000f
        /** Примерное число сэмплов, по которым считается уровень. */
        const val MAX_LEVEL_SAMPLES = 256
    }

    override fun toString(): String = "AudioChunk(bytes=${data.size}, sampleRate=$sampleRate, durationMs=$durationMs)"
}
