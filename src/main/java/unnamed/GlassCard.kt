/*
 * Wraps caller content in a full-width rounded column that has a shadow and a glass surface, and
 * draws a faint divider inset by the content padding. Both composables take their colours from the
 * current MaterialTheme.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("GlassCard")
fun GlassCard(

    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    padding: Dp = Dimens.cardPadding,
    strong: Boolean = false,
    color: Color = MaterialTheme.colorScheme.primary,
    content: @Composable ColumnScope.() -> Unit
) {
    // One shape is built and passed to both the shadow and the surface so that their corners
    // match.
    val shape = RoundedCornerShape(cornerRadius)
    // Padding comes last, so it insets only the content. The strong flag raises the shadow value
    // from 0.34 to 0.62 and is also passed on to the surface.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .glassShadow(if (strong) 0.62f else 0.34f, shape)
            .glassSurface(shape, color = color, strong = strong)
            .padding(padding)
    )
    { content() }
}

@Composable
fun GlassDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier.padding(horizontal = Dimens.contentPadding),
        thickness = 0.7f.dp,
        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)
    )
}
