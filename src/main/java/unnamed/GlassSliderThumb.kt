/*
 * Draws a slider thumb as a 24 dp circle with a glow, a gradient from the theme's secondary color
 * to the given color, and a faint white outline. The instance is used where a composable taking
 * the slider state is expected, but the state itself is never read. The label and content
 * description reach accessibility services through semantics on the Box.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal class GlassSliderThumb(val color: Color, val label: String, val contentDescription: String) : @Composable
    (SliderState) -> Unit {
    @Composable
    override fun invoke(state: SliderState) {
        val modifier = Modifier.size(24.dp)
        val gradientColors: Array<Color> = arrayOf<Color>(
            MaterialTheme.colorScheme.secondary,
            color
        )
        val modifier1 = modifier.glassGlow(color, 0.45f, 1.7f)
            .background(
                Brush.linearGradient(
                    gradientColors.toList()
                ), CircleShape
            )
            .border(1.dp, Color.White.copy(alpha = 0.42f), CircleShape)
        // Keyed on label and contentDescription, so the semantics object is rebuilt only when
        // either one changes between recompositions.
        val properties = remember(label, contentDescription) {
            SliderLabelSemantics(label, contentDescription, 2)
        }
        Box(modifier1.semantics(properties = properties))
    }
}
