package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform

/**
 * Draws a four-pointed sparkle with a smaller, fainter copy rotated by 45 degrees
 * and a white dot at its centre.
 */
object SparkleDrawer : DotPainter {
    /**
     * Spans -0.5 to 0.5 around the origin. Control points at ±0.05 pull each side inward, giving
     * concave edges and sharp tips.
     */
    private val sparklePath = Path().apply {
        // Outer vertical and horizontal sharp points
        moveTo(0f, -0.5f)
        quadraticTo(0.05f, -0.05f, 0.5f, 0f)
        quadraticTo(0.05f, 0.05f, 0f, 0.5f)
        quadraticTo(-0.05f, 0.05f, -0.5f, 0f)
        quadraticTo(-0.05f, -0.05f, 0f, -0.5f)
        close()
    }

    /**
     * The secondary burst and the dot both scale their alpha by the colour's alpha, so a
     * transparent colour hides everything.
     */
    override fun draw(scope: DrawScope, color: Color) = with(scope) {
        // Draw primary burst
        drawPath(sparklePath, color)

        // Draw rotated secondary burst
        withTransform({
            rotate(degrees = 45f, pivot = center)
        }) {
            withTransform({
                // Half size at 45% of the colour's alpha: alpha 1 gives 0.45.
                scale(scaleX = 0.5f, scaleY = 0.5f, pivot = center)
            }) {
                drawPath(sparklePath, color.copy(alpha = color.alpha * 0.45f))
            }
        }

        // Draw white center dot
        drawCircle(
            color = Color.White.copy(alpha = 0.55f * color.alpha),
            radius = 0.06f,
            center = center
        )
    }
}
