/*
 * Holder whose only accessor returns the weekday-name map that DeviceStatusMonitor's companion
 * supplies. The public marker constructor just delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class WeekdayNamesHolder {
    public WeekdayNamesHolder(DefaultConstructorMarker marker) {
        this();
    }

    public final Map<Integer, String> getWEEKDAY_NAMES() {
        return DeviceStatusMonitor.Companion.getWeekdayNames();
    }

    private WeekdayNamesHolder() {
    }
}
