package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.domain.entity.AppLanguage
import com.my.amali.domain.entity.UserSettings

/** The key of a motif choice (LazyListBuilder kind 0). */
class ChoiceKeyLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Motif).name
}

/** The key of a language row (LazyListBuilder kind 1). */
class LanguageKeyLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as AppLanguage).name
}

/** The key of a lazy list's item: [keyOf] applied to the element at the index. */
class DataFunction(private val keyOf: (Any?) -> Any, private val items: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}

/** The content type of a lazy list's item: none, as items(list) gives by default. */
class ItemKeyLambda(@Suppress("UNUSED_PARAMETER") items: List<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * A composable lambda instance as the composable function type its caller takes. An `as` to a
 * function type checks the first FunctionN it implements (Function2 here); the erased cast keeps
 * only the JVM check.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda.asContent(): T = this as T

/** The language list's footer: the page's 64 dp tail after the last row. */
object ScreenBody {
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(64.dp)) }
}

/**
 * One row of a settings choice list, as LazyListBuilder hands it to items(): kind 0 a motif chip
 * (ActionThunk kind 3 stores it), kind 1 a language (ActionThunk's language branch stores and applies it).
 */
class ChoiceItemLambda(
    private val items: List<*>,
    private val viewModel: SettingsViewModel,
    private val state: State<*>,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        val settings = state.value as UserSettings
        (@Composable {
            if (kind == 0) {
                val motif = item as Motif
                FilterChip(
                    selected = settings.motif == motif,
                    onClick = { ActionThunk(viewModel, motif, 3)() },
                    label = { Text(motif.name) },
                )
            } else {
                val language = item as AppLanguage
                val onSelect = { ActionThunk(viewModel, language, 6)() }
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = settings.selectedLanguage == language, onClick = onSelect)
                    Text(
                        if (language.isSystem) stringResource(R.string.language_follow_system) else language.nativeName,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
