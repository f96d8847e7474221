package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 for the text and item callbacks.
 */
public interface UnaryFunction extends Function1<Object, Object> {
}
