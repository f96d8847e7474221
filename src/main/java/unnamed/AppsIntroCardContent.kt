/*
 * Shows a card with a round search icon beside two lines of text. The title switches between a
 * scanning message and a selected-of-total count, and a fixed description sits below it. The
 * public function wraps the private content in a glass card and passes its values through. The
 * content is a ColumnScope extension, so it can only be called inside a column scope such as the
 * card's body.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.my.amali.R

/**
 * Lays out a single row. The text column has weight 1f, so it takes the width left after the 38 dp
 * chip and the spacer.
 */
@Composable
private fun ColumnScope.AppsIntroCardContent(
    isScanning: Boolean,
    selectedCount: Int,
    totalCount: Int,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .paletteChip(CircleShape, 1f),
            contentAlignment = Alignment.Center,
        ) {
            // The content description is null, so accessibility services skip the icon and read
            // only the text beside it.
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = null,
                modifier = Modifier.size(19.dp),
                tint = iconAccent(),
            )
        }
        Spacer(modifier = Modifier.width(Dimens.spaceM))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = if (isScanning) {
                    stringResource(R.string.apps_scanning)
                } else {
                    stringResource(R.string.apps_selected_count, selectedCount, totalCount)
                },
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.apps_intro_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The apps intro card (SettingsContentLambda kind 0): the header on a glass card. */
@Composable
fun showAppsIntroCard(selectedCount: Int, totalCount: Int, isScanning: Boolean, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier. This function takes (selectedCount,
    // totalCount, isScanning), but the content takes (isScanning, selectedCount, totalCount), so
    // keep the order straight when editing either one.
    GlassCard(modifier = modifier ?: Modifier, cornerRadius = CardShapes.card) {
        AppsIntroCardContent(isScanning, selectedCount, totalCount)
    }
}
