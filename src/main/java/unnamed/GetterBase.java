package unnamed;

import kotlin.reflect.KProperty;

/** Kotlin's KProperty.Getter, as PropertyReferenceBase.getBaseGetter types it. */
public interface GetterBase extends KProperty.Getter<Object> {
}
