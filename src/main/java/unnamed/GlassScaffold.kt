package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The glass screens' parts that the merged restart lambdas call. */
object GlassScaffold {
    /** A round glass button holding one icon in [tint]; a click runs [onClick]. */
    @JvmStatic
    @JvmName("glassIconButton")
    @Composable
    fun glassIconButton(icon: ImageVector, contentDescription: String?, onClick: () -> Any?, modifier: Modifier, tint: Color) {
        IconButton(onClick = { onClick() }, modifier = modifier.glassSurface(CircleShape)) {
            Icon(icon, contentDescription, tint = tint)
        }
    }
}
