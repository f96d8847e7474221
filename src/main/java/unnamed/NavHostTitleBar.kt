/*
 * Shows the bottom tab bar, fading and sliding it in only while the current route is one of
 * NavTabs' destinations. The bar's body comes from BottomNavBarContent with the route and the
 * controller. TabItem tints a tab's icon and label by its selection.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/** The bottom bar over the nav host: shown on the tab routes (assistant, history, settings). */
object NavHostTitleBar {
    /**
     * Keyed by the destination objects, so a getValue lookup throws for any destination not listed
     * here.
     */
    val tabIcons: Map<Destination, ImageVector> = mapOf(
        AssistantRole to Icons.Rounded.Mic,
        HistoryRole to Icons.Rounded.History,
        SettingsRole to Icons.Rounded.Settings,
    )

    @Composable
    operator fun invoke(navController: NavHostController, route: String?, modifier: Modifier) {
        // A null route matches no tab, so the bar hides and the body gets an empty string. The
        // slide moves by half the bar's own height.
        AnimatedVisibility(
            visible = NavTabs.items.any { it.destination.route == route },
            modifier = modifier,
            enter = fadeIn() + slideInVertically { it / 2 },
            exit = fadeOut() + slideOutVertically { it / 2 },
        ) { BottomNavBarContent(route ?: "", navController).invoke(this) }
    }

    @Composable
    fun TabItem(icon: ImageVector, label: String, selected: Boolean, onClick: () -> Unit) {
        val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        // Role.Tab marks the item as a tab for accessibility. Padding comes after clickable, so
        // the whole padded cell takes the click.
        Column(
            Modifier.clickable(role = Role.Tab, onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No content description, because the label below already names the tab.
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(24.dp))
            Text(label, style = MaterialTheme.typography.labelSmall, color = color)
        }
    }
}
