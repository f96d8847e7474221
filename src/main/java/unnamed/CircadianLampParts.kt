package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The lamp's soft shadow: the glass shadow of the theme. */
@Composable
fun Modifier.softShadow(elevation: Float, shape: RoundedCornerShape): Modifier = glassShadow(elevation, shape)

/** Text that shrinks its font until it fits its lines. */
@Composable
fun AutoSizeText(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, style: TextStyle = TextStyle.Default, color: Color = Color.Unspecified, textAlign: TextAlign = TextAlign.Start) {
    BasicText(text, modifier, style.copy(color = if (color != Color.Unspecified) color else style.color, textAlign = textAlign), maxLines = maxLines, autoSize = TextAutoSize.StepBased())
}
