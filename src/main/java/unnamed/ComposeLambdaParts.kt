@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/*
 * What ComposeLambda's kinds call under other names: the apps page's alias dialog for an installed app, and the
 * library bodies and file classes that its merged kinds name.
 */

/** The alias dialog of an installed app: the aliases that point at it, with add and remove. */
@Suppress("UNCHECKED_CAST")
@Composable
fun showAliasDialog(app: AppInfo, aliases: List<*>, onDismiss: () -> Unit, onAdd: (String) -> Unit, onRemove: (String) -> Unit) =
    AliasDialog(AppListItem(app.packageName, app.label, app.isSystem, aliases as List<String>), aliases, onDismiss, onAdd, onRemove)

object WindowInsetsPadding_androidKt {
    fun imePadding(modifier: Modifier) = modifier.imePadding()
}

object LazyLayoutKt {
    /** LazyLayout's content under its saveable state holder: the item provider, prefetch and the subcompose layout. */
    fun a(prefetchState: LazyLayoutPrefetchState, modifier: Modifier, measurePolicy: LazyLayoutMeasurePolicy, itemProvider: State<*>, holder: SaveableStateHolder, composer: Composer, changed: Int) =
        libraryLambda("androidx.compose.foundation.lazy.layout.LazyLayoutKt", "LazyLayout\$lambda\$1", prefetchState, modifier, measurePolicy, itemProvider, holder, composer, changed)
}

object TextFieldCursorKt {
    /** Modifier.cursor's composed body: the blinking cursor drawn at the selection. */
    fun b(brush: Brush, state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping, modifier: Modifier, composer: Composer, changed: Int) =
        libraryLambda("androidx.compose.foundation.text.TextFieldCursorKt", "cursor\$lambda\$0", brush, state, value, offsetMapping, modifier, composer, changed) as Modifier
}
