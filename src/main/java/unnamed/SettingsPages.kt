package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Eco
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings
import kotlinx.coroutines.CoroutineScope

/** The appearance page's theme icons. */
object AppIcons {
    val liquidGlass: ImageVector get() = Icons.Rounded.AutoAwesome
    val biophilic: ImageVector get() = Icons.Rounded.Eco
}

/** A settings page: the view model's settings collected, under a titled screen with back. */
@Composable
fun SettingsPageScreen(
    title: Int,
    subtitle: Int,
    onBack: Action,
    modifier: Modifier?,
    content: @Composable (SettingsViewModel, State<UserSettings>, PaddingValues) -> Unit,
) {
    val viewModel: SettingsViewModel = viewModel()
    val state = viewModel.settingsState.collectAsState()
    settingsScreen(stringResource(title), modifier, stringResource(subtitle), onBack) { padding -> content(viewModel, state, padding) }
}

/** One theme choice: a glass card with its icon and name, outlined in its colour while chosen. */
@Composable
fun ThemeOptionCard(icon: ImageVector, title: String, color: Color, checked: Boolean, onClick: () -> Unit, modifier: Modifier) {
    GlassCard(modifier = modifier.clickable(onClick = onClick), cornerRadius = CardShapes.card, strong = checked, color = color) {
        Icon(icon, null, Modifier.size(28.dp), tint = if (checked) color else MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(Dimens.small))
        Text(title, style = MaterialTheme.typography.titleSmall, color = if (checked) color else MaterialTheme.colorScheme.onSurface)
    }
}

/** Dark mode: follow the system, always or never. Only the Biophilic theme has a light form, so the choice is enabled there alone. */
@Composable
fun DarkModeSelector(selected: DarkModePref, enabled: Boolean, onSelect: ValueCallback, modifier: Modifier?) {
    AmaliaScaffold.glassGroup((modifier ?: Modifier).selectableGroup()) {
        for (pref in DarkModePref.entries) {
            val label = when (pref) {
                DarkModePref.SYSTEM -> R.string.appearance_dark_system
                DarkModePref.DARK -> R.string.appearance_dark_always
                DarkModePref.LIGHT -> R.string.appearance_dark_never
            }
            SettingsRows.radioRow(stringResource(label), null, selected == pref, { if (enabled) onSelect(pref) })
        }
    }
}

/** The motif as it will look: its particles drawn at the chosen density on a glass card. */
@Composable
fun MotifPreview(motif: Motif, density: Float, modifier: Modifier?) {
    GlassCard(modifier = (modifier ?: Modifier).padding(horizontal = Dimens.horizontalPadding), cornerRadius = CardShapes.card, padding = 0.dp) {
        Column(Modifier.fillMaxWidth().height(120.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            MotifRenderer.MotifLayer(density, motif, Modifier.fillMaxSize())
        }
    }
}

/** A slider setting with its title, value and description (the motif density). */
@Composable
fun SliderSetting(title: String, subtitle: String, valueText: String, value: Float, onValueChange: ValueCallback) =
    LabeledSlider.row(title, valueText, value, { onValueChange(it) }, caption = subtitle)

/** A settings page's frame: title, subtitle and back, the content inside the bars' padding. */
@Composable
fun settingsScreen(
    title: String,
    modifier: Modifier?,
    subtitle: String?,
    onBack: Action,
    backDescription: String? = null,
    @Suppress("UNUSED_PARAMETER") actions: Any? = null,
    content: @Composable (PaddingValues) -> Unit,
) = AmaliaScaffold.amaliaScreen(title, subtitle, { onBack() }, backDescription, modifier ?: Modifier) { padding, _, _ -> content(padding) }

/** The wave page's preview loop, as the LaunchedEffect block that runs it. */
fun waveAnimationEffect(level: MutableFloatState): suspend CoroutineScope.() -> Unit = { WaveAnimationLoop(level).run() }

/** The wave page's restart: composes it again with the caller's arguments. */
class AppPickerSettingsRecomposer(
    private val onBack: Action,
    private val modifier: Modifier?,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        WaveSettingsScreenKt.WaveSettingsScreen(onBack, modifier, composer, changed or 1)
}
