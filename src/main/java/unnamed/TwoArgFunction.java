package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 for composable content (Composer, changed flags).
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
