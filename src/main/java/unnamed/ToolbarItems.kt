package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** One action of a toolbar (ComposableWrapperLambda kinds 0 and 1): its label, an optional icon and what a tap does. */
class ToolbarItemModel(val label: String, val icon: ImageVector?, val onClick: () -> Unit)

/** The toolbar composables under the R8-merged holder's name. */
object ClipboardConstants {
    /** One item: a text button with its icon. */
    @JvmStatic
    @Composable
    fun ToolbarItem(item: ToolbarItemModel) {
        TextButton(onClick = item.onClick) {
            item.icon?.let { Icon(it, null) }
            Text(item.label)
        }
    }

    /** The items in a row. */
    @JvmStatic
    @Composable
    fun ToolbarItems(items: List<ToolbarItemModel>) {
        Row {
            items.forEach { ToolbarItem(it) }
        }
    }
}
