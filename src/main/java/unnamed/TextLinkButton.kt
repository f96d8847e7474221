package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A text button that reads as a link, as the onboarding's Back (ComposeSlotLambda tag 1), in compiled form: it runs with
 * the composer it is handed. A [color] of 0 keeps the button's own text colour.
 */
fun TextLinkButton(text: String, onClick: () -> Unit, modifier: Modifier?, color: Long, composer: Composer, changed: Int) =
    (@Composable {
        TextButton(onClick, modifier ?: Modifier) {
            Text(text, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
        }
    } as (Composer, Int) -> Unit)(composer, changed)
