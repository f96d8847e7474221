package unnamed;

import kotlin.reflect.KMutableProperty0;

/** Kotlin's KMutableProperty0.Setter, as PropertyReference.getSetter types it. */
public interface SetterAccessor extends KMutableProperty0.Setter<Object> {
}
