package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.my.amali.R
import com.my.amali.data.model.DeviceStatus

/** The spacing of the settings pages' cards. */
typealias SettingsDimens = Dimens

/** A settings screen: title bar with subtitle and back; the content gets the bars' padding. */
@Composable
fun AmaliaScaffold.settingsScreen(
    title: String,
    modifier: Modifier,
    subtitle: String?,
    onClose: () -> Unit,
    closeContentDescription: String,
    content: @Composable (PaddingValues) -> Unit,
) = amaliaScreen(title, subtitle, onClose, closeContentDescription, modifier) { padding, _, _ -> content(padding) }

/** The screen brightness and the media volume as slider positions (0..1). */
val DeviceStatus.brightnessFraction: Float get() = brightnessPercent / 100f
val DeviceStatus.volumeFraction: Float get() = volumeLevel / 100f

/** A slider row of the device page: the value follows the finger and is written when let go. */
@Composable
fun SliderSettingRow(title: String, valueLabel: String, value: Float, onValueChange: (Float) -> Unit, onValueChangeFinished: () -> Unit) =
    LabeledSlider.row(title, valueLabel, value, onValueChange, onValueChangeFinished = onValueChangeFinished)

/** The battery card of the device page: level, charging, and the battery-optimisation exemption. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ColumnScope.BatteryStatusRow(controller: DeviceController, status: MutableState<DeviceStatus>) {
    SettingsSectionContent(controller, status as MutableState<Any?>)(this, null, null)
}

/** The device page's privacy note: the microphone listens only while the user speaks. */
@Composable
fun PrivacyNote() {
    Text(stringResource(R.string.onboarding_voice_privacy), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** The title of a device action's result: the text the page shows. */
val SuccessResult.title: String get() = note.orEmpty()
val WifiPanelResult.title: String get() = note.orEmpty()
val ErrorResult.title: String get() = message
