package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** The draw bodies of material3's HorizontalDivider and VerticalDivider: one line of the given thickness and colour. */
object DividerLines {
    @JvmStatic
    fun horizontal(thickness: Float, color: Long, scope: DrawScope): Any = with(scope) {
        val width = Dp(thickness).toPx()
        drawLine(Color(color.toULong()), Offset(0f, width / 2), Offset(size.width, width / 2), width)
    }

    @JvmStatic
    fun vertical(thickness: Float, color: Long, scope: DrawScope): Any = with(scope) {
        val width = Dp(thickness).toPx()
        drawLine(Color(color.toULong()), Offset(width / 2, 0f), Offset(width / 2, size.height), width)
    }
}
