package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a filled circle of radius 0.35 in the given color.
 */
object CircleDrawer : DrawBlock {
    override fun draw(scope: DrawScope, color: Color) {
        // The radius is in the unit space that callers scale to the particle, and the circle is
        // centred on the origin, since callers draw it with a zero size.
        scope.drawCircle(color = color, radius = 0.35f)
    }
}
