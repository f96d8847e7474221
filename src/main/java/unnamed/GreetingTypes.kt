package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Phases of the sky over the day, from the day progress of LocalDayPhase. */
enum class SkyPhase { DEEP_NIGHT, DAWN, MORNING, MIDDAY, AFTERNOON, DUSK, EVENING, NIGHT }

/** The greeting's period; its ordinal picks the pool of phrases (0 night, 1 morning, 2 day, 3 evening). */
enum class GreetingPeriod {
    NIGHT, MORNING, DAY, EVENING;

    companion object {
        fun of(phase: SkyPhase): GreetingPeriod = when (phase) {
            SkyPhase.DEEP_NIGHT, SkyPhase.NIGHT -> NIGHT
            SkyPhase.DAWN, SkyPhase.MORNING -> MORNING
            SkyPhase.MIDDAY, SkyPhase.AFTERNOON -> DAY
            SkyPhase.DUSK, SkyPhase.EVENING -> EVENING
        }
    }
}

/** The voice of the greeting phrases (0 plain, 1 warm, 2 bold). */
enum class GreetingTone {
    PLAIN, WARM, BOLD;

    companion object {
        val DEFAULT = PLAIN
    }
}

/** The hero decoration under the greeting: a plain placeholder, one soft orb in the theme's primary colour. */
@Composable
fun HeroDecoration(seed: Float) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(Modifier.size(72.dp)) {
        drawCircle(Brush.radialGradient(listOf(color.copy(alpha = 0.55f), Color.Transparent)))
    }
}
