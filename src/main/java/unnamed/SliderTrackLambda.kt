/*
 * Draws a slider track as a full-width 6 dp rounded bar, tinted faintly with onSurface. Inside it
 * sits a filled bar whose width is the slider's position within its range. The fill is a
 * horizontal gradient from the active colour at 65 % alpha to the theme's secondary colour.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SliderTrackLambda(private val activeColor: Color) {
    @Composable
    operator fun invoke(state: SliderState) {
        // A range with equal ends would divide by zero, so it shows an empty fill.
        val fraction = if (state.valueRange.endInclusive == state.valueRange.start)
            0f
        else {
            // For a range of 0..10 and a value of 2.5, this is 0.25, a quarter-width fill.
            val v = (state.value - state.valueRange.start) /
                    (state.valueRange.endInclusive - state.valueRange.start)
            // Keeps the fill within the track if the value lies outside the range.
            v.coerceIn(0f, 1f)
        }

        // CenterStart anchors the fill to the start edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .background(
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                    RoundedCornerShape(CardShapes.cornerRadius)
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .height(6.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                activeColor.copy(alpha = 0.65f),
                                MaterialTheme.colorScheme.secondary
                            )
                        ),
                        shape = RoundedCornerShape(CardShapes.cornerRadius)
                    )
            )
        }
    }
}
