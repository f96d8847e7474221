/*
 * Renders a card whose look follows one flag, enabled: when true it shows the title, a status
 * label and a check tile that fades in; when false it shows a description and an action button
 * that calls onAction. The same flag picks the accent color, the border and the accessibility
 * state, so the visible content and what a screen reader hears stay in step.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

@Composable
fun PermissionCard(
    icon: ImageVector,
    title: String,
    description: String,
    enabled: Boolean,
    actionText: String,
    statusLabel: String,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Primary marks the enabled state and secondary the disabled one; this one accent tints the
    // surface, the icon tile, the status text and the check tile.
    val accent = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
    val shape = RoundedCornerShape(ComponentDimens.cardCorner)

    // The 0.42 border alpha is passed only when enabled; a disabled card passes null.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .glassSurface(shape = shape, tint = accent, borderAlpha = if (enabled) 0.42f else null)
            .padding(Dimens.spaceLarge)
            .semantics {
                // The card exposes one semantic node: the title, plus a state that is the status
                // label when enabled and the description otherwise, matching the text on screen.
                contentDescription = title
                stateDescription = if (enabled) statusLabel else description
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon sits on a 42dp tile filled with the accent at 14% alpha; the icon's own
            // contentDescription is null because the card's semantics already name it.
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(RoundedCornerShape(ComponentDimens.tileCorner))
                    .background(accent.copy(alpha = 0.14f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(21.dp), tint = accent)
            }
            Spacer(Modifier.width(Dimens.spaceMedium))
            // weight(1f) gives the text column the row's leftover width, which pushes the check
            // tile to the end of the row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = title, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurface)
                if (enabled) Text(text = statusLabel, style = MaterialTheme.typography.labelMedium, color = accent)
            }
            // The check tile fades in over 200 ms and out over 140 ms as enabled changes.
            AnimatedVisibility(enabled, enter = fadeIn(tween(200)), exit = fadeOut(tween(140))) {
                GlassIconTile(icon = Icons.Rounded.CheckCircle, contentDescription = null, tint = accent, size = 34.dp, border = false, shadow = false)
            }
        }

        // Only a disabled card shows the action button, so onAction can be triggered only while
        // enabled is false.
        if (!enabled) {
            Spacer(Modifier.height(Dimens.spaceMedium))
            Text(text = description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(Dimens.spaceLarge))
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSmall), verticalAlignment = Alignment.CenterVertically) {
                ActionButton(text = actionText, onClick = onAction, modifier = Modifier.weight(1f))
            }
        }
    }
}
