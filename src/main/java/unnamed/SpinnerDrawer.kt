/*
 * Implements DrawBlock with strokes whose coordinates lie within about half a unit of the origin.
 * Branch strokes use 85% and the dot 90% of the given colour's alpha, so a translucent colour
 * stays translucent.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.sin

// Six spokes through the origin, each with two V-shaped branches, plus a dot at the centre of the draw area.
object SpinnerDrawer : DrawBlock {
    override fun draw(scope: DrawScope, color: Color) {
        // Angles step by 60 degrees, so spokes i and i+3 lie on the same line. Each spoke runs
        // from -0.5 to 0.5 along its direction, a length of 1.
        repeat(6) { i ->
            val angle = i * 60.0f * 3.1415927f / 180.0f
            val dx = cos(angle)
            val dy = sin(angle)
            scope.drawLine(
                color = color,
                start = Offset(-dx * 0.5f, -dy * 0.5f),
                end = Offset(dx * 0.5f, dy * 0.5f),
                strokeWidth = 0.09f,
                cap = StrokeCap.Round,
            )
            // Branches sit only on the positive half of each spoke. For i = 0 (dx 1, dy 0), the
            // branch at r 0.22 starts at (0.22, 0) and ends at (0.37, 0.15) and (0.37, -0.15).
            // tipX serves both as the outward step and as the normal's y part.
            listOf(0.22f, 0.36f).forEach { r ->
                val rx = dx * r
                val ry = r * dy
                val tipLen = 0.15f
                val normalX = -dy * tipLen
                val tipX = dx * tipLen
                val tipY = tipLen * dy
                scope.drawLine(
                    color = color.copy(alpha = color.alpha * 0.85f),
                    start = Offset(rx, ry),
                    end = Offset(rx + normalX + tipX, ry + tipX + tipY),
                    strokeWidth = 0.055f,
                    cap = StrokeCap.Round,
                )
                scope.drawLine(
                    color = color.copy(alpha = color.alpha * 0.85f),
                    start = Offset(rx, ry),
                    end = Offset(rx - normalX + tipX, ry - tipX + tipY),
                    strokeWidth = 0.055f,
                    cap = StrokeCap.Round,
                )
            }
        }
        // No center is given, so drawCircle uses the scope's centre rather than the origin the
        // lines are drawn around.
        scope.drawCircle(
            color = color.copy(alpha = color.alpha * 0.9f),
            radius = 0.075f,
        )
    }
}
