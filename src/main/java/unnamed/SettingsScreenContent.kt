/*
 * Lays out the settings screen as one scrolling column: a strong glass card on top, then four
 * titled glass groups for appearance, device, privacy and about. Each navigation callback handed
 * to the class goes unchanged to the group that shows its row. The theme state goes to the top
 * card and to the appearance and privacy groups.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.my.amali.R

/**
 * Holds the callbacks and state so the screen can be called as a function with the scaffold's
 * padding.
 */
class SettingsScreenContent(
    val themeState: State<Any?>,
    val onAppearance: () -> Unit,
    val onLanguage: () -> Unit,
    val onWave: () -> Unit,
    val onApi: () -> Unit,
    val onDevice: () -> Unit,
    val onApps: () -> Unit,
    val onNotifications: () -> Unit,
    val onPermissions: () -> Unit,
    val onPrivacy: () -> Unit,
    val onAbout: () -> Unit
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(values),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GlassCard(cornerRadius = CardShapes.card, strong = true) { SettingsContentLambda(themeState, 2)(this) }
            // Each section title is emitted directly before its group, and the column keeps that
            // order.
            GlassSections.sectionTitle(stringResource(R.string.settings_appearance), null)
            GlassSections.glassGroup(content = SettingsScreenContentGroup(onAppearance, onLanguage, onWave, onApi, themeState))
            GlassSections.sectionTitle(stringResource(R.string.settings_device), null)
            GlassSections.glassGroup(content = SettingsDeviceGroup(onDevice, onApps, onNotifications))
            GlassSections.sectionTitle(stringResource(R.string.settings_privacy), null)
            GlassSections.glassGroup(content = SettingsPrivacyGroup(onPermissions, onPrivacy, themeState))
            GlassSections.sectionTitle(stringResource(R.string.settings_about), null)
            GlassSections.glassGroup(content = AboutSection(onAbout, 22))
            // The trailing spacer keeps the last group from ending flush with the bottom of the
            // scroll.
            Spacer(Modifier.height(96.dp))
        }
    }
}
