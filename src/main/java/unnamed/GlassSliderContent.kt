/*
 * Draws a labelled slider inside a column: a header with the label, an optional subtitle and a
 * tinted badge showing valueText, then a spacer and a Material 3 slider coloured with accentColor.
 * The slider is controlled: value, onValueChange and valueRange pass straight through, so the
 * caller owns the state and must update value for the thumb to move. The thumb and track come from
 * GlassSliderThumb and SliderTrackLambda objects.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.GlassSliderContent(
    accentColor: Color,
    value: Float,
    onValueChange: (Float) -> Unit,
    enabled: Boolean,
    onValueChangeFinished: (() -> Unit)?,
    valueRange: ClosedFloatingPointRange<Float>,
    label: String,
    subtitle: String?,
    valueText: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all the width left after the badge, so long labels wrap
        // instead of pushing the badge off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Null, empty and whitespace-only subtitles are all skipped, so no blank line is
            // drawn.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The badge uses accentColor at 14% alpha behind text in full accentColor, so the value
        // stays readable on its own tint.
        Box(
            modifier = Modifier
                .background(
                    color = accentColor.copy(alpha = 0.14f),
                    shape = RoundedCornerShape(ComponentDimens.cornerRadius),
                )
                .padding(horizontal = Dimens.spacing, vertical = 3.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = valueText,
                color = accentColor,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
    Spacer(modifier = Modifier.height(Dimens.spacing))
    // The name is fully qualified so the Material 3 slider is used; the faint inactive track and
    // the dimmed disabled thumb are derived from onSurface.
    androidx.compose.material3.Slider(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        onValueChangeFinished = onValueChangeFinished,
        valueRange = valueRange,
        colors = SliderDefaults.colors(
            thumbColor = accentColor,
            activeTrackColor = accentColor,
            inactiveTrackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.10f),
            disabledThumbColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.30f),
        ),
        thumb = { GlassSliderThumb(accentColor, label, valueText)(it) },
        track = { SliderTrackLambda(accentColor)(it) },
    )
}
