package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 for the app bar slots and the vector property setters.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
