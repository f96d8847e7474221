package com.my.amali.domain.entity

/** The waveform's look; PreferencesMappingCollector clamps each stored value into its drawable range. */
data class WaveSettings(
    val spikeCount: Int = 13,
    val spikeWidth: Float = 4f,
    val spikeGap: Float = 4f,
    val maxHeight: Float = 48f,
    val cornerRadius: Float = 2f,
    val sensitivity: Float = 1.5f,
    val smoothing: Float = 0.25f,
    val filled: Boolean = true,
) {
    /** Width of the whole waveform: every spike plus the gaps between them. */
    val totalWidthDp: Float get() = spikeCount * spikeWidth + (spikeCount - 1) * spikeGap
}
