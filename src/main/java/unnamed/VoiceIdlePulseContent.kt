/*
 * Supplies the AnimatedContent body for a boolean voice state. True shows the animated waveform
 * with the given scale, settings and tint. False shows the idle icon at the given size, gently
 * pulsing.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.my.amali.domain.entity.WaveSettings

class VoiceIdlePulseContent(
    private val scale: Float,
    private val settings: WaveSettings,
    private val tint: Color,
    private val size: Dp,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(booleanValue: Boolean) {
        val tintColor = tint
        if (booleanValue) {
            AmaliaWaveform(scale, settings, tintColor)
        } else {
            // Idle icon slowly pulses between two scales
            val transition = rememberInfiniteTransition("voiceIdle")
            // Each sweep between 0.955 and 1.035 lasts 10000 ms and Reverse plays it back, so one
            // full pulse takes 20 seconds at constant speed.
            val interruptions: Float by transition.animateFloat(
                0.955f,
                1.035f,
                infiniteRepeatable(
                    tween(10000, easing = LinearEasing),
                    RepeatMode.Reverse
                ),
                "voiceIdlePulse"
            )
            Icon(
                VoiceIcons.idle,
                null,
                Modifier.size(size).scale(interruptions),
                tintColor
            )
        }
    }
}
