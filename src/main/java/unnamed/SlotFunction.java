package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 for the slider thumb and track slots (state, Composer, changed flags).
 */
public interface SlotFunction extends Function3<Object, Object, Object, Object> {
}
