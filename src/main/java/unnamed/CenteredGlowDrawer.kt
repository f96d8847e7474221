/*
 * Builds a cached draw-behind pass that paints a radial glow centred in the node, fading from the
 * colour at the given alpha to transparent.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.DrawResult
import kotlin.math.max

class CenteredGlowDrawer(private val radiusFraction: Float, private val color: Color, private val alpha: Float) : Function1<CacheDrawScope, DrawResult> {
    override operator fun invoke(scope: CacheDrawScope): DrawResult {
        // Radius scales from the longer side: a 200 by 100 area with radiusFraction 1.5 gives 200
        // * 1.5 / 2 = 150.
        val radius = max(scope.size.width, scope.size.height) * radiusFraction / 2f
        val list: List<Color> = listOf(color.copy(alpha), Color.Transparent)
        val centerX = scope.size.width / 2f
        val centerY = scope.size.height / 2f
        val brush = Brush.radialGradient(
            list,
            Offset(centerX, centerY),
            radius
        )
        return scope.onDrawBehind(
            DrawBehindCommand(
                1.toByte(),
                radius,
                brush
            )
        )
    }
}
