package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 for composable content with a scope (scope, Composer, changed flags).
 */
public interface ComposableFunction3 extends Function3<Object, Object, Object, Object> {
}
