/*
 * Draws the wave settings page as one scrolling column: a glass card whose preview redraws the
 * waveform from the current WaveSettings and the test amplitude, then the shape, reaction and talk
 * sections, then a reset button. Each slider or switch shows the value it was given and sends
 * changes to a callback object built from the view model and a selector byte. The wave callbacks
 * are keyed on the settings snapshot too, while the talk switches read UserSettings from
 * settingsState. That state must hold a UserSettings, or the cast fails.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.my.amali.R
import com.my.amali.domain.entity.UserSettings
import com.my.amali.domain.entity.WaveSettings
import java.util.Locale

/**
 * Wave settings body (ComposeLambda's wave kind): the preview, then the shape, reaction and talk settings, from the
 * current WaveSettings, the view model, the test progress and the user settings.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WaveSettingsBody(settings: WaveSettings, vm: SettingsViewModel, testSpikeProgress: MutableFloatState, settingsState: State<*>) {
    // Scrolling comes before the padding, so the scroll area spans the full width and only the
    // content inside it is inset by the screen padding.
    val inner = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.screenPadding)
    Column(
        modifier = inner,
        verticalArrangement = Arrangement.spacedBy(Dimens.mediumSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(Dimens.smallSpacing))
        // A new WavePreviewContent is built on each recomposition with the current settings. The
        // shared MutableFloatState is passed whole, and its float is read only inside the preview.
        GlassCard(cornerRadius = CardShapes.glass) { WavePreviewContent(settings, testSpikeProgress)(this) }
        AmaliaScaffold.sectionTitle(stringResource(R.string.settings_wave_section_shape), null)
        // Each slider callback holds the settings object it was built with. Keying it
        // on settings rebuilds it after every update, so a change never starts from an
        // older snapshot. spikeCount is an integer but the slider works in floats; the
        // range 5–31 bounds what the user can pick.
        LabeledSlider.row(
            stringResource(R.string.settings_wave_count), settings.spikeCount.toString(), settings.spikeCount.toFloat(),
            remember(vm, settings) { WaveSettingsAction(vm, settings, 3.toByte()) } as (Float) -> Unit,
            null, 5.0f..31.0f, null, stringResource(R.string.settings_wave_count_desc),
        )
        // The label shows the width rounded to whole dp, while the slider itself moves over the
        // exact float in 2 to 8.
        LabeledSlider.row(
            stringResource(R.string.settings_wave_width), "${CircadianPhaseLabels.roundToWhole(settings.spikeWidth)} dp", settings.spikeWidth,
            remember(vm, settings) { WaveSettingsAction(vm, settings, 4.toByte()) } as (Float) -> Unit,
            null, 2.0f..8.0f, null, stringResource(R.string.settings_wave_width_desc),
        )
        LabeledSlider.row(
            stringResource(R.string.settings_wave_gap), "${CircadianPhaseLabels.roundToWhole(settings.spikeGap)} dp", settings.spikeGap,
            remember(vm, settings) { WaveSettingsAction(vm, settings, 5.toByte()) } as (Float) -> Unit,
            null, 1.0f..10.0f, null, stringResource(R.string.settings_wave_gap_desc),
        )
        // The height slider runs from 16 to 80. The preview box below keeps at least 56dp even
        // when this value is smaller.
        LabeledSlider.row(
            stringResource(R.string.settings_wave_height), "${CircadianPhaseLabels.roundToWhole(settings.maxHeight)} dp", settings.maxHeight,
            remember(vm, settings) { WaveSettingsAction(vm, settings, 6.toByte()) } as (Float) -> Unit,
            null, 16.0f..80.0f, null, stringResource(R.string.settings_wave_height_desc),
        )
        // Locale.US keeps the decimal point on every device locale, and %.1f keeps one decimal, so
        // a radius of 0.5 reads "0.5 dp".
        LabeledSlider.row(
            stringResource(R.string.settings_wave_radius), String.format(Locale.US, "%.1f dp", settings.cornerRadius), settings.cornerRadius,
            remember(vm, settings) { WaveSettingsAction(vm, settings, 7.toByte()) } as (Float) -> Unit,
            null, 0.0f..8.0f, null, stringResource(R.string.settings_wave_radius_desc),
        )
        AmaliaScaffold.sectionTitle(stringResource(R.string.settings_wave_section_react), null)
        // Sensitivity is a multiplier from 0.5 to 4 with one decimal shown, so 1.5 reads "×1.5".
        LabeledSlider.row(
            stringResource(R.string.settings_wave_sensitivity), String.format(Locale.US, "×%.1f", settings.sensitivity), settings.sensitivity,
            remember(vm, settings) { WaveSettingsAction(vm, settings, 0.toByte()) } as (Float) -> Unit,
            null, 0.5f..4.0f, null, stringResource(R.string.settings_wave_sensitivity_desc),
        )
        // Smoothing is kept as a fraction from 0.05 to 0.6 and is shown times 100, so 0.25 reads
        // "25%".
        LabeledSlider.row(
            stringResource(R.string.settings_wave_smoothing), "${CircadianPhaseLabels.roundToWhole(settings.smoothing * 100f)}%", settings.smoothing,
            remember(vm, settings) { WaveSettingsAction(vm, settings, 1.toByte()) } as (Float) -> Unit,
            null, 0.05f..0.6f, null, stringResource(R.string.settings_wave_smoothing_desc),
        )
        // The filled switch takes a Boolean callback, selector 2, and is keyed on the settings
        // snapshot like the sliders.
        SettingsRows.switchRow(
            stringResource(R.string.settings_wave_filled), stringResource(R.string.settings_wave_filled_desc), settings.filled,
            remember(vm, settings) { WaveSettingsAction(vm, settings, 2.toByte()) } as (Boolean) -> Unit,
        )
        AmaliaScaffold.sectionTitle(stringResource(R.string.settings_wave_section_talk), null)
        // These switches read the user settings instead of WaveSettings, which makes this
        // composable follow settingsState. Their callbacks hold no settings snapshot, so they are
        // remembered per view model only.
        SettingsRows.switchRow(
            stringResource(R.string.voice_auto_listen), stringResource(R.string.voice_auto_listen_desc), (settingsState.value as UserSettings).autoListen,
            remember(vm) { AiSettingsHandler(vm, 14.toByte()) } as (Boolean) -> Unit,
        )
        SettingsRows.switchRow(
            stringResource(R.string.voice_wake_word), stringResource(R.string.voice_wake_word_desc), (settingsState.value as UserSettings).wakeWordEnabled,
            remember(vm) { AiSettingsHandler(vm, 15.toByte()) } as (Boolean) -> Unit,
        )
        Spacer(Modifier.height(Dimens.smallSpacing))
        // The reset callback uses selector 5 and is remembered per view model. The button stays
        // enabled whatever the current values are.
        ActionButton(stringResource(R.string.settings_wave_reset), remember(vm) { SettingsActionHandler(vm, 5.toByte()) }, Modifier.fillMaxWidth(), null, false)
        Spacer(Modifier.height(Dimens.bottomSpacing))
    }
}

/** Wave settings preview: caption, waveform box and size summary. */
class WavePreviewContent(
    private val waveSettings: WaveSettings,
    private val amplitude: MutableFloatState,
) {

    /**
     * The method takes the card's ColumnScope so it can run as the card's content, and it lays out
     * its own centred Column inside it.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemGap),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.settings_wave_preview),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            // The preview box is never shorter than 56dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (waveSettings.maxHeight.dp < 56.dp) 56.dp else waveSettings.maxHeight.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The amplitude is read here, so a change in the test progress recomposes the
                // preview box.
                AmaliaWaveform(
                    amplitude = amplitude.floatValue,
                    settings = waveSettings,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            // The summary fills the string resource with the spike count and the total width in
            // dp, rounded to an integer.
            Text(
                text = stringResource(
                    R.string.settings_wave_size,
                    waveSettings.spikeCount,
                    CircadianPhaseLabels.roundToInt(waveSettings.totalWidthDp),
                ),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

