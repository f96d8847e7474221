/*
 * Sets the system screen brightness through Settings.System and reports whether the write
 * succeeded, first switching brightness mode to manual when automatic brightness is on.
 */
package unnamed

import android.provider.Settings
import kotlinx.coroutines.CoroutineScope

class BrightnessWriter(private val controller: DeviceStatusMonitor, private val brightness: Int
) {

    suspend fun write(scope: CoroutineScope): Boolean = with(scope) {
        if (!controller.canModifySystemSettings()) return@with false
        if (controller.isAutoBrightnessEnabled()) {
            runCatching {
                Settings.System.putInt(controller.context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            }
        }
        // The level is clamped to 5..255, so 300 is written as 255 and 0 as 5; an exception here
        // yields false.
        runCatching {
            Settings.System.putInt(
                controller.context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                brightness.coerceIn( 5, 255)
            )
        }.getOrDefault(false)
    }
}
