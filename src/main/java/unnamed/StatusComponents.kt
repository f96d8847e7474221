/*
 * Builds three glass-styled composables. GlassIconTile stacks an optional shadow, the glass
 * surface and a light tint wash behind one centred icon. statusBanner picks one accent colour from
 * enabled and passes it to the banner's surface, its tile and its subtitle. PermissionResult shows
 * a rationale text above a button that opens the notification settings, and remembers that
 * button's callback per view model.
 */
package unnamed

import androidx.compose.foundation.background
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
import androidx.compose.material.icons.automirrored.rounded.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.my.amali.R

/** A square glass tile holding one icon in [tint]; [border] and [shadow] switch the glass rim and its shadow. */
@Composable
fun GlassIconTile(icon: ImageVector, contentDescription: String?, tint: Color, size: Dp, border: Boolean = true, shadow: Boolean = true, modifier: Modifier = Modifier) {
    // One shape is shared by the shadow, the surface and the tint wash, so all three keep the same
    // corners.
    val shape = RoundedCornerShape(ComponentDimens.tileCorner)
    // Earlier modifiers draw underneath, so the shadow sits under the glass and the 14% tint wash
    // sits over it. border false passes borderAlpha 0 to hide the rim; true passes null, which
    // leaves glassSurface's own rim.
    Box(
        modifier
            .size(size)
            .then(if (shadow) Modifier.glassShadow(0.34f, shape) else Modifier)
            .glassSurface(shape, color = tint, tint = tint, borderAlpha = if (border) null else 0f)
            .background(tint.copy(alpha = 0.14f), shape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is 55% of the tile's size: a 42.dp tile gets a 23.1.dp icon.
        Icon(icon, contentDescription, Modifier.size(size * 0.55f), tint = tint)
    }
}

/** A glass banner at the top of a page: an icon tile, a title and a status line, tinted by [enabled]. */
@Composable
fun statusBanner(icon: ImageVector, title: String, subtitle: String, enabled: Boolean, modifier: Modifier?) {
    // enabled picks primary, otherwise error, so a disabled state shows in the error colour.
    val accent = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
    // The horizontal padding comes before glassSurface and acts as an outer margin; cardPadding
    // comes after it and insets the content inside the glass.
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(Dimens.horizontalPadding)
            .glassSurface(ComponentDimens.cardShape, color = accent).padding(Dimens.cardPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile gets no content description, since the title beside it carries the meaning.
        GlassIconTile(icon, null, accent, 42.dp)
        Spacer(Modifier.width(Dimens.spaceMedium))
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
            Text(subtitle, style = MaterialTheme.typography.labelMedium, color = accent)
        }
    }
}

/** The notification page's card: why notifications help, and the button to the system's notification settings. */
@Composable
fun PermissionResult(viewModel: DeviceStatusMonitor) {
    Text(
        stringResource(R.string.permission_notifications_rationale),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(Dimens.spacing))
    // Keyed on viewModel, the callback stays the same object across recompositions and is rebuilt
    // only when the view model changes.
    val openSettings = remember(viewModel) { LocationToggleCallback(viewModel, 2) }
    ActionButton(stringResource(R.string.permission_open_settings), openSettings, Modifier.fillMaxWidth(), Icons.AutoMirrored.Rounded.OpenInNew)
}
