/*
 * Builds a draw-behind layer from two gradients: a diagonal linear fade of the primary colour from
 * the top-left corner, and a radial glow of the secondary colour near the bottom-right. The class
 * is a function of CacheDrawScope, so an instance can be passed straight to drawWithCache. There,
 * the brushes are built from the current size inside the cache block.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class GradientBackgroundDrawer(
    val primaryColor: Color,
    val primaryAlpha: Float,
    val secondaryColor: Color,
    val secondaryAlpha: Float
) : (CacheDrawScope) -> DrawResult {

    /** The glass shadow of glassShadow: the style's shadow colour, lit by its glass colour. */
    constructor(elevation: Float, style: GlassStyle, shadowAlpha: Float) :
        this(style.shadowColor, shadowAlpha, style.baseColor, shadowAlpha * elevation * 0.5f)

    override operator fun invoke(scope: CacheDrawScope): DrawResult {
        // The primary colour drops to 22% of its alpha 42% of the way along the line, then reaches
        // full transparency at its end.
        val linear = Brush.linearGradient(
            0f to primaryColor.copy(alpha = primaryAlpha),
            0.42f to primaryColor.copy(alpha = primaryAlpha * 0.22f),
            1f to Color.Transparent,
            start = Offset.Zero,
            end = Offset(scope.size.width * 0.9f, scope.size.height * 1.4f)
        )
        val radial = Brush.radialGradient(
            colors = listOf(secondaryColor.copy(alpha = secondaryAlpha), Color.Transparent),
            center = Offset(scope.size.width * 0.82f, scope.size.height * 1.05f),
            radius = 0.85f * kotlin.math.max(scope.size.width, scope.size.height)
        )
        // The linear fade is painted first, so the radial glow lies over it.
        return scope.onDrawBehind {
            drawRect(linear)
            drawRect(radial)
        }
    }
}
