/*
 * Composable body that draws five device rows in a settings card: Wi-Fi, Bluetooth, flashlight,
 * location and notifications, separated by dividers. Status values are read from the deviceStatus
 * and flashlightState MutableState holders, so the block recomposes when they change. Each row's
 * click handler is cached in the composer's remembered slots and rebuilt only when a captured
 * instance changes. The Wi-Fi, Bluetooth and flashlight handlers are LaunchTrigger objects told
 * apart by a byte argument, and location and notifications share LocationToggleCallback the same
 * way. The remembered-slot reads run in a fixed order that must match on every composition.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.BluetoothKt;
import androidx.compose.material.icons.rounded.FlashlightOnKt;
import androidx.compose.material.icons.rounded.LocationOnKt;
import androidx.compose.material.icons.rounded.NotificationsKt;
import androidx.compose.material.icons.rounded.WifiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.my.amali.R;
import com.my.amali.data.model.ControlAccessLevel;
import com.my.amali.data.model.DeviceStatus;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceControlContent implements SuspendFunction2 {
    /**
     * label, subtitle and description go unchanged to the two rows built by ToggleRowForFeature;
     * no other row uses them.
     */
    public final String label;
    public final String subtitle;
    public final String description;
    public final CoroutineScope scope;
    public final DeviceStatusMonitor viewModel;
    /**
     * Holds a DeviceStatus. It is read with getValue during composition, so each read subscribes
     * this block to its updates.
     */
    public final MutableState deviceStatus;
    public final MutableState permissionState;
    /**
     * Holds a Boolean for the flashlight row, kept apart from DeviceStatus, unlike the other rows'
     * values.
     */
    public final MutableState flashlightState;

    public DeviceControlContent(String label, String subtitle, String description, CoroutineScope scope,
        DeviceStatusMonitor viewModel, MutableState deviceStatus, MutableState permissionState,
        MutableState flashlightState) {
        this.label = label;
        this.subtitle = subtitle;
        this.description = description;
        this.scope = scope;
        this.viewModel = viewModel;
        this.deviceStatus = deviceStatus;
        this.permissionState = permissionState;
        this.flashlightState = flashlightState;
    }

    @Override
    public final Object invoke(final Object $composer, final Object $changed) {
        final Composer composer = (Composer) $composer;
        final int changed = (Integer) $changed;
        // When the low two bits of changed equal 2, the caller reported no change and the composer
        // may skip the body. Any other value, or a composer that cannot skip, runs it. When the
        // body is skipped, skipToGroupEnd keeps the slot table in step.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing calls come in pairs: traceEventStart here and traceEventEnd at the end of
            // the executed branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-603854613, changed, -1, "com.my.amali.ui.settings.DeviceControlSettings.<anonymous>.<anonymous>.<anonymous> (DeviceControlSettings.kt:120)");
            }
            final Icons.Rounded rounded = Icons.Rounded.INSTANCE;

            /* Wi-Fi */
            final ImageVector wifiIcon = WifiKt.getWifi(rounded);
            final String wifiTitle = StringResources_androidKt.stringResource(R.string.device_wifi, composer, 0);
            final MutableState deviceStatus = this.deviceStatus;
            final boolean wifiEnabled = ((DeviceStatus) deviceStatus.getValue()).getWifiEnabled();
            final ControlAccessLevel wifiAccess = ((DeviceStatus) deviceStatus.getValue()).getWifiAccess();
            final CoroutineScope scope = this.scope;
            final DeviceStatusMonitor viewModel = this.viewModel;
            // The non-short-circuit | makes both changedInstance calls run on every pass, which
            // keeps the sequence of slot reads the same each time. With || the second call would
            // be skipped whenever the first reported a change.
            final boolean wifiChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
            // rememberedValue returns the next remembered slot, or Composer.Companion.getEmpty()
            // on first composition. The cached callback is reused unless one of the captured
            // instances changed.
            Object wifiCallback = composer.rememberedValue();
            final MutableState permissionState = this.permissionState;
            if (wifiChanged || wifiCallback == Composer.Companion.getEmpty()) {
                // The byte sets this row's handler apart from the Bluetooth (1) and flashlight (2)
                // handlers built from the same class.
                wifiCallback = new LaunchTrigger(scope, viewModel, permissionState, deviceStatus, (byte) 0);
                composer.updateRememberedValue(wifiCallback);
            }
            final String label = this.label;
            final String subtitle = this.subtitle;
            final String description = this.description;
            DeviceControlKtKt.ToggleRowForFeature(wifiIcon, wifiTitle, wifiEnabled, wifiAccess, label, subtitle,
                description, (ValueCallback) wifiCallback, composer, 0);
            GlassCardKt.GlassDivider(null, composer, 0, 1);

            /* Bluetooth */
            final ImageVector bluetoothIcon = BluetoothKt.getBluetooth(rounded);
            final String bluetoothTitle = StringResources_androidKt.stringResource(R.string.device_bluetooth, composer, 0);
            final boolean bluetoothEnabled = ((DeviceStatus) deviceStatus.getValue()).getBluetoothEnabled();
            final ControlAccessLevel bluetoothAccess = ((DeviceStatus) deviceStatus.getValue()).getBluetoothAccess();
            // The same check as the Wi-Fi row is repeated because each row's cached handler sits
            // in its own slot with its own comparisons.
            final boolean bluetoothChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
            Object bluetoothCallback = composer.rememberedValue();
            if (bluetoothChanged || bluetoothCallback == Composer.Companion.getEmpty()) {
                bluetoothCallback = new LaunchTrigger(scope, viewModel, permissionState, deviceStatus, (byte) 1);
                composer.updateRememberedValue(bluetoothCallback);
            }
            DeviceControlKtKt.ToggleRowForFeature(bluetoothIcon, bluetoothTitle, bluetoothEnabled, bluetoothAccess, label,
                subtitle, description, (ValueCallback) bluetoothCallback, composer, 0);
            GlassCardKt.GlassDivider(null, composer, 0, 1);

            /* Flashlight */
            final ImageVector flashlightIcon = FlashlightOnKt.getFlashlightOn(rounded);
            final String flashlightTitle = StringResources_androidKt.stringResource(R.string.device_flashlight, composer, 0);
            final MutableState flashlightState = this.flashlightState;
            // flashlightOn and flashlightChecked read the same state: the first picks the on or
            // off status text, the second drives the switch.
            final boolean flashlightOn = (Boolean) flashlightState.getValue();
            final String flashlightStatus = StringResources_androidKt.stringResource(flashlightOn
                ? R.string.device_status_on : R.string.device_status_off, composer, 0);
            final boolean flashlightChecked = (Boolean) flashlightState.getValue();
            final boolean flashlightChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
            Object flashlightCallback = composer.rememberedValue();
            if (flashlightChanged || flashlightCallback == Composer.Companion.getEmpty()) {
                // flashlightState takes the third position that permissionState has in the Wi-Fi
                // and Bluetooth handlers, and permissionState moves to the fourth position, in
                // place of deviceStatus.
                flashlightCallback = new LaunchTrigger(scope, viewModel, flashlightState, permissionState, (byte) 2);
                composer.updateRememberedValue(flashlightCallback);
            }
            DeviceToggleItem.SwitchItem(flashlightTitle, flashlightStatus, flashlightChecked,
                (ValueCallback) flashlightCallback, null, flashlightIcon, false, composer, 0, 80);
            GlassCardKt.GlassDivider(null, composer, 0, 1);

            /* Location */
            final ImageVector locationIcon = LocationOnKt.getLocationOn(rounded);
            final String locationTitle = StringResources_androidKt.stringResource(R.string.device_location, composer, 0);
            final String locationStatus = StringResources_androidKt.stringResource(
                ((DeviceStatus) deviceStatus.getValue()).getLocationEnabled()
                    ? R.string.device_status_on : R.string.device_status_off, composer, 0);
            final boolean locationEnabled = ((DeviceStatus) deviceStatus.getValue()).getLocationEnabled();
            // The location and notifications handlers capture only the view model, so only its
            // instance is checked.
            final boolean locationChanged = composer.changedInstance(viewModel);
            Object locationCallback = composer.rememberedValue();
            if (locationChanged || locationCallback == Composer.Companion.getEmpty()) {
                // LocationToggleCallback takes byte 1 here and 2 for notifications, so one class
                // serves both status rows.
                locationCallback = new LocationToggleCallback(viewModel, (byte) 1);
                composer.updateRememberedValue(locationCallback);
            }
            DeviceToggleItem.StatusItem(locationTitle, locationStatus, locationEnabled, null, locationIcon,
                (ActionCallback) locationCallback, composer, 0);
            GlassCardKt.GlassDivider(null, composer, 0, 1);

            /* Notifications */
            final ImageVector notificationsIcon = NotificationsKt.getNotifications(rounded);
            final String notificationsTitle = StringResources_androidKt.stringResource(R.string.device_notifications, composer, 0);
            final String notificationsStatus = StringResources_androidKt.stringResource(
                ((DeviceStatus) deviceStatus.getValue()).getHasNotificationPermission()
                    ? R.string.device_status_on : R.string.device_status_off, composer, 0);
            // Both the status text and the row's flag come from getHasNotificationPermission, so
            // this row reflects the permission rather than a separate setting.
            final boolean notificationPermission = ((DeviceStatus) deviceStatus.getValue()).getHasNotificationPermission();
            final boolean notificationsChanged = composer.changedInstance(viewModel);
            Object notificationsCallback = composer.rememberedValue();
            if (notificationsChanged || notificationsCallback == Composer.Companion.getEmpty()) {
                notificationsCallback = new LocationToggleCallback(viewModel, (byte) 2);
                composer.updateRememberedValue(notificationsCallback);
            }
            DeviceToggleItem.StatusItem(notificationsTitle, notificationsStatus, notificationPermission, null,
                notificationsIcon, (ActionCallback) notificationsCallback, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Returns the Unit singleton because the function interface requires a value, even though
        // the block runs for its effect on the composition.
        return UnitValue.INSTANCE;
    }
}
