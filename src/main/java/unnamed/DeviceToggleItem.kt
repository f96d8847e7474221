/*
 * Builds the switch and status rows of the device and privacy pages on one shared layout,
 * DeviceToggleItem.Row. Row lays out the icon, the title and the subtitle, and leaves a trailing
 * slot to its caller. The top-level DeviceToggleItem, SwitchItem and toggleItem put a Switch in
 * that slot. StatusItem puts a filled or hollow dot there and makes the whole row clickable.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A click callback of a settings row. */
interface ActionCallback : () -> Unit

/** A settings row with an icon, a title, a status line and a switch. */
@Composable
fun DeviceToggleItem(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Any?, icon: ImageVector) {
    DeviceToggleItem.Row(title, subtitle, icon, Modifier) {
        // The callback's return value is dropped, because Switch expects a Unit callback.
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
    }
}

/** The rows of the device and privacy pages: a switch row and a status row that opens a screen. */
object DeviceToggleItem {
    @JvmStatic
    @Composable
    fun SwitchItem(
        title: String,
        status: String,
        checked: Boolean,
        onCheckedChange: ValueCallback,
        modifier: Modifier? = null,
        icon: ImageVector,
        disabled: Boolean = false,
    ) {
        // A null modifier falls back to the empty Modifier.
        Row(title, status, icon, modifier ?: Modifier) {
            // Switch's enabled is the inverse of disabled, so a disabled row still shows its state
            // but ignores taps.
            Switch(checked = checked, onCheckedChange = { onCheckedChange(it) }, enabled = !disabled)
        }
    }

    /** The same switch row under the name the privacy and appearance pages use. */
    @JvmStatic
    @Composable
    fun toggleItem(title: String, status: String, checked: Boolean, onCheckedChange: ValueCallback, modifier: Modifier? = null, icon: ImageVector, disabled: Boolean = false) = SwitchItem(title, status, checked, onCheckedChange, modifier, icon, disabled)

    @JvmStatic
    @Composable
    fun StatusItem(title: String, status: String, enabled: Boolean, modifier: Modifier?, icon: ImageVector, onClick: ActionCallback) {
        // clickable is applied before Row adds its padding, so the tap area covers the padding
        // too.
        Row(title, status, icon, (modifier ?: Modifier).clickable { onClick() }) {
            // The dot only shows the state and handles no taps of its own; taps go to the row's
            // clickable.
            Text(
                if (enabled) "●" else "○",
                color = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
            )
        }
    }

    @Composable
    internal fun Row(title: String, subtitle: String, icon: ImageVector, modifier: Modifier, trailing: @Composable () -> Unit) {
        Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description; the title next to it carries the meaning.
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column the width left after the icon, the spacer and the
            // trailing content, so the trailing content keeps its place.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurface)
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            trailing()
        }
    }
}
