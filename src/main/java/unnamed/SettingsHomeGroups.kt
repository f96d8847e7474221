package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.GraphicEq
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Key
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings

/** The settings home's section helpers. */
typealias GlassSections = AmaliaScaffold

/** The settings home's appearance group: appearance, language, wave and AI providers, each with its current value. */
fun SettingsScreenContentGroup(
    onAppearance: () -> Unit,
    onLanguage: () -> Unit,
    onWave: () -> Unit,
    onApi: () -> Unit,
    state: State<Any?>,
): @Composable ColumnScope.() -> Unit = {
    val settings = state.value as UserSettings
    SettingsRow(Icons.Rounded.Palette, stringResource(R.string.settings_appearance), stringResource(R.string.settings_appearance_desc), onAppearance, null, settings.visualTheme.name)
    GlassDivider()
    val language = settings.selectedLanguage
    SettingsRow(Icons.Rounded.Language, stringResource(R.string.settings_language), stringResource(R.string.settings_language_desc), onLanguage, null,
        if (language.isSystem) stringResource(R.string.language_follow_system) else language.nativeName)
    GlassDivider()
    SettingsRow(Icons.Rounded.GraphicEq, stringResource(R.string.settings_wave), stringResource(R.string.settings_wave_desc), onWave)
    GlassDivider()
    SettingsRow(Icons.Rounded.Key, stringResource(R.string.settings_api), stringResource(R.string.settings_api_desc), onApi, null, settings.aiProfile.name)
}

/** The device group: device, apps and notifications, drawn by the first commit's rows (ComposeContentLambda kind 6). */
fun SettingsDeviceGroup(onDevice: () -> Unit, onApps: () -> Unit, onNotifications: () -> Unit): @Composable ColumnScope.() -> Unit = {
    ComposeContentLambda(onDevice, onApps, onNotifications, 6).invoke(currentComposer, 0)
}

/** The privacy group: permissions, and privacy with the retention period (ComposeContentLambda kind 7). */
fun SettingsPrivacyGroup(onPermissions: () -> Unit, onPrivacy: () -> Unit, state: State<Any?>): @Composable ColumnScope.() -> Unit = {
    ComposeContentLambda(onPermissions, onPrivacy, state, 7).invoke(currentComposer, 0)
}

/** The about group: one row that opens the about page. */
@Suppress("UNUSED_PARAMETER")
fun AboutSection(onAbout: () -> Unit, kind: Int): @Composable ColumnScope.() -> Unit = {
    SettingsRow(Icons.Rounded.Info, stringResource(R.string.settings_about), stringResource(R.string.about_description), onAbout)
}

/** A settings screen without a back button. */
typealias AppScaffold = AmaliaScaffold

/** A titled screen whose content gets the bars' padding. */
@Composable
fun AmaliaScaffold.appScreen(title: String, modifier: Modifier, subtitle: String?, content: @Composable (PaddingValues) -> Unit) =
    amaliaScreen(title, subtitle, null, null, modifier) { padding, _, _ -> content(padding) }
