package unnamed;

import kotlin.reflect.KMutableProperty;

/** Kotlin's KMutableProperty.Setter, as PropertyReference.getBaseSetter types it. */
public interface PropertySetter extends KMutableProperty.Setter<Object> {
}
