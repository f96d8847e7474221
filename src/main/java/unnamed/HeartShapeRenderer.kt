/*
 * Draws a closed shape, mirrored about the y axis, in unit space centred on the origin, so callers
 * must scale the scope to the wanted size first. It fills the shape in the given colour, lightens
 * its left half and adds a faint line down the middle.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform

object HeartShapeRenderer : DrawBlock {
    /**
     * The path is built once and shared by every draw. Its control points stay within x ±0.4 and y
     * -0.5 to 0.51, so the shape fits the unit square around the origin.
     */
    val heartPath = Path().apply {
        moveTo(0f, -0.50f)
        cubicTo(0.40f, -0.34f, 0.36f, 0.26f, 0.10f, 0.46f)
        cubicTo(0.04f, 0.51f, 0.02f, 0.40f, 0f, 0.34f)
        cubicTo(-0.02f, 0.40f, -0.04f, 0.51f, -0.10f, 0.46f)
        cubicTo(-0.36f, 0.26f, -0.40f, -0.34f, 0f, -0.50f)
        close()
    }

    override fun draw(scope: DrawScope, color: Color) {
        scope.drawPath(heartPath, color)
        // Highlight on the left half of the shape
        scope.withTransform({ clipRect(left = -0.5f, top = -0.5f, right = 0f, bottom = 0.5f) }) {
            // The highlight is white at a fifth of the caller's alpha, so fainter particles get a
            // fainter highlight.
            drawPath(heartPath, Color.White.copy(alpha = color.alpha * 0.20f))
        }
        scope.drawLine(
            color = color.copy(alpha = color.alpha * 0.35f),
            start = Offset(0f, -0.36f),
            end = Offset(0f, 0.30f),
            strokeWidth = 0.045f,
        )
    }
}
