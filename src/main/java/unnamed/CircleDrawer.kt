package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a filled circle of radius 0.35 in the given color.
 */
object CircleDrawer : DrawBlock {
    override fun draw(scope: DrawScope, color: Color) {
        // The radius is in pixels, not a fraction of the size, and the circle is centered.
        scope.drawCircle(color = color, radius = 0.35f)
    }
}
