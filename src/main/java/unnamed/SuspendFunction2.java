package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2: a composable body called with (Composer, changed flags), not a suspend function.
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
