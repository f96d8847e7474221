package unnamed;

import kotlin.reflect.KProperty0;

/**
 * Kotlin's KProperty0.Getter: the getter of a property without receiver.
 */
public interface PropertyGetter extends KProperty0.Getter<Object> {
}
