package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.my.amali.R

/**
 * Draws a clickable header that toggles expanded, showing an icon, a done-versus-total summary and
 * an arrow, with the ToolActions list below it shown and hidden by animation. The caller owns the
 * expanded state, so toggling here recomposes the arrow and the list together.
 */
@Composable
fun AnimatedVisibilityScope.ToolSummary(
    label: String,
    expanded: MutableState<Boolean>,
    tint: Color,
    doneCount: Int,
    totalCount: Int,
    actions: List<Any?>,
) {
    Column {
        // Clip comes before clickable so the press ripple keeps the rounded corners, and padding
        // comes after so the padded area is still part of the click target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardShapes.cornerRadius))
                .clickable { expanded.value = !expanded.value }
                .padding(horizontal = 2.dp, vertical = 4.dp)
                .semantics { contentDescription = label },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon with no description of its own, since the row already carries one.
            Icon(
                imageVector = Icons.Rounded.Tune,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = tint,
            )
            Spacer(Modifier.width(Dimens.spacingSmall))
            // With every action done the "ok" string gets only the total; otherwise the partial
            // string gets the total and those not done, so total 3 and done 1 passes (3, 2).
            Text(
                text = if (doneCount == totalCount)
                    stringResource(R.string.assistant_actions_ok, totalCount)
                else
                    stringResource(R.string.assistant_actions_partial, totalCount, totalCount - doneCount),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            // The arrow points up while expanded and down while collapsed, following the same
            // state that the click flips.
            Icon(
                imageVector = if (expanded.value)
                    Icons.Rounded.KeyboardArrowUp
                else
                    Icons.Rounded.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.75f),
            )
        }
        // The list animates in and out with expanded, and ToolActions stays composed only while it
        // is visible or animating out.
        AnimatedVisibility(visible = expanded.value) {
            ToolActions(actions = actions)
        }
    }
}
