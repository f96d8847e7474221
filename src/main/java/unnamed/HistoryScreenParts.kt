package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The conversation detail's screen: the design's titled screen with back, plus the actions at the end of its bar. */
@Composable
fun amaliaScreen(
    title: String,
    modifier: Modifier,
    subtitle: String?,
    onBack: () -> Unit,
    backLabel: String,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Box(modifier) {
        AmaliaScaffold.amaliaScreen(title = title, subtitle = subtitle, onBack = onBack, backDescription = backLabel) { padding, _, _ ->
            content(padding)
        }
        Row(Modifier.align(Alignment.TopEnd).padding(Dimens.small), verticalAlignment = Alignment.CenterVertically, content = actions)
    }
}

/** The detail screen's day keys: "day-2026349". */
object DayKeys {
    fun prefixedKey(key: Int, prefix: String): String = prefix + key
}

/** The glass and palette surfaces (GlassKt) in the form the detail screen calls them. */
object GlassSurfaces {
    @Composable
    fun glassSurface(modifier: Modifier, shape: RoundedCornerShape, tinted: Boolean = false): Modifier =
        modifier.glassSurface(shape, selected = tinted)

    @Composable
    fun paletteChip(modifier: Modifier, shape: RoundedCornerShape, alpha: Float): Modifier = modifier.paletteChip(shape, alpha)
}

object AccentColors {
    @Composable
    fun iconAccent(): Color = unnamed.iconAccent()
}

/** material3's search-bar shape step: the outline of the collapsed or the expanded shape, by the bar's progress. */
@OptIn(ExperimentalMaterial3Api::class)
object SearchBarKt {
    fun y(collapsed: Shape, expanded: Shape, density: Density, state: SearchBarState, query: MutableState<String>, path: Path, size: Size, layoutDirection: LayoutDirection) {
        path.addOutline((if (state.progress < 0.5f) collapsed else expanded).createOutline(size, layoutDirection, density))
    }

    /** The initial SearchBarState of rememberSearchBarState (its saveable's factory, run by its name in the library). */
    fun v(initialValue: SearchBarValue, animationSpecForExpand: Any?, animationSpecForCollapse: Any?) = libraryLambda(
        "androidx.compose.material3.SearchBarKt", "rememberSearchBarState\$lambda\$27\$lambda\$26", initialValue, animationSpecForExpand, animationSpecForCollapse
    )
}
