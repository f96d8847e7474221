/*
 * Builds a lookup table, indexed by Lifecycle.Event ordinal, that maps ON_START to 1, ON_STOP to
 * 2, ON_RESUME to 3 and ON_PAUSE to 4 for use as switch labels.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Sized to every event, so events not listed keep the default 0.
        int[] mapping = new int[Lifecycle.Event.values().length];
        // each lookup is guarded in case the constant is missing at runtime
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = mapping;
    }
}
