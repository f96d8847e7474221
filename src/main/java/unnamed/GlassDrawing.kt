package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draw-behind step of CenteredGlowDrawer: kind 1 fills the glow circle of the given radius. */
class DrawBehindCommand(private val kind: Byte, private val radius: Float, private val brush: Brush) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(brush, radius)
    }
}

/**
 * The glow of glassSurface: a radial light of the tint from the top-left corner, glow strong,
 * over radius (a fraction of the longer side), fading into the surface colour.
 */
class RadialGlowDrawer(
    private val tint: Color,
    private val glow: Float,
    private val color: Color,
    private val radius: Float,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val r = maxOf(scope.size.width, scope.size.height) * radius
        val brush = Brush.radialGradient(
            listOf(tint.copy(alpha = glow.coerceIn(0f, 1f)), color.copy(alpha = glow.coerceIn(0f, 1f) * 0.25f), Color.Transparent),
            center = Offset(scope.size.width * 0.2f, 0f),
            radius = r.coerceAtLeast(1f),
        )
        return scope.onDrawBehind { drawRect(brush) }
    }
}

/**
 * The content-draw step of a brush border (kind 0 of BubbleDrawAction): the content, then the
 * border outline at topLeft (packed Offset) of borderSize (packed Size) in the given style.
 */
fun drawBorderContent(brush: Brush, topLeft: Long, borderSize: Long, style: androidx.compose.ui.graphics.drawscope.DrawStyle, scope: androidx.compose.ui.graphics.drawscope.ContentDrawScope) {
    scope.drawContent()
    scope.drawRect(
        brush,
        Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
        androidx.compose.ui.geometry.Size(Float.fromBits((borderSize ushr 32).toInt()), Float.fromBits(borderSize.toInt())),
        style = style,
    )
}
